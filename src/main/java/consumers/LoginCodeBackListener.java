package consumers;

import com.caltevan.base.passenger.EmergencyContactList;
import rx.functions.Action1;

/**
 * Lambdas told apart by index: 3 = the add row under EmergencyContactList's list opens the new contact form.
 */
public final class LoginCodeBackListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public LoginCodeBackListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 3:
                EmergencyContactList.addEmergency((EmergencyContactList) owner);
                break;
            default:
                break;
        }
    }
}

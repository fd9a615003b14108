package actions;

import com.caltevan.base.passenger.AddEmergencyContact;
import rx.functions.Action1;

/**
 * Lambdas told apart by index: 3 = the phone typed in AddEmergencyContact refreshes its ensure button.
 */
public final class StartAddressClickAction implements Action1<String> {

    private final int index;
    private final Object owner;

    public StartAddressClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(String text) {
        switch (index) {
            case 3:
                AddEmergencyContact.onPhoneInputDone((AddEmergencyContact) owner);
                break;
            default:
                break;
        }
    }
}

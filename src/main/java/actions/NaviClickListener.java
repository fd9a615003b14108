package actions;

import com.caltevan.base.passenger.AddEmergencyContact;
import rx.functions.Action1;

/**
 * Lambdas told apart by index: 4 = the share time row of AddEmergencyContact opens the time range picker.
 */
public final class NaviClickListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public NaviClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 4:
                AddEmergencyContact.showTimeRangePicker((AddEmergencyContact) owner);
                break;
            default:
                break;
        }
    }
}

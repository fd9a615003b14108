package actions;

import com.caltevan.base.passenger.AddEmergencyContact;
import rx.functions.Action1;

/**
 * Lambdas told apart by index: 2 = the name typed in AddEmergencyContact refreshes its ensure button.
 */
public final class EndAddressClickAction implements Action1<String> {

    private final int index;
    private final Object owner;

    public EndAddressClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(String text) {
        switch (index) {
            case 2:
                ((AddEmergencyContact) owner).updateEnsureButton();
                break;
            default:
                break;
        }
    }
}

/*
 * Runs EditEmergencyContact.confirmDelete when built with index 1, with the owner cast to that
 * screen; any other index does nothing.
 */
package consumers;

import com.caltevan.base.passenger.EditEmergencyContact;
import rx.functions.Action1;

/**
 * Lambdas told apart by index: 1 = EditEmergencyContact's delete button asks for confirmation.
 */
public final class TitleBackListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public TitleBackListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 1:
                // The owner must be an EditEmergencyContact, or the cast throws
                // ClassCastException.
                EditEmergencyContact.confirmDelete((EditEmergencyContact) owner);
                break;
            default:
                break;
        }
    }
}

package actions;

import com.caltevan.base.passenger.ContactActivity;
import rx.functions.Action1;

/**
 * Lambdas told apart by index: 3 = ContactActivity's add button opens the new passenger form.
 */
public final class ActivityResultCallback implements Action1<Void> {

    private final int index;
    private final Object owner;

    public ActivityResultCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 3:
                ContactActivity.addPassenger((ContactActivity) owner);
                break;
            default:
                break;
        }
    }
}

package listeners;

import android.content.Intent;

import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.passenger.IDCardScanActivity;

import rx.functions.Action1;

/**
 * Click consumers told apart by index: 2 = AddPassengerActivity's scan button opens the ID card scan, whose result
 * comes back through the activity's result launcher.
 */
public final class ClickConsumer implements Action1<Void> {

    private final int index;
    private final Object owner;

    public ClickConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 2: {
                AddPassengerActivity activity = (AddPassengerActivity) owner;
                activity.customStartLauncher(activity.getResultLauncher(), new Intent(activity, IDCardScanActivity.class));
                break;
            }
            default:
                break;
        }
    }
}

package passengerlisteners;

import android.widget.PopupWindow;

import com.caltevan.base.passenger.PassengerActivity;

/**
 * Dismiss lambdas of PassengerActivity's popups told apart by index: 0 = the own-info popup closed; the popup queue
 * may show the next one.
 */
public final class PerfectSelfDismissListener implements PopupWindow.OnDismissListener {

    private final PassengerActivity activity;
    private final int index;

    public PerfectSelfDismissListener(PassengerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDismiss() {
        if (index == 0) {
            activity.popupManager.onPopupDismissed();
        }
    }
}

package passengerlisteners;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import com.caltevan.base.data.enums.PassengerPopupType;
import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.lib.popup.TextPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PassengerActivity's popup queue shows its next popup: UPDATE_SELF is the own-info popup, CHANGE_PASSENGER the
 * notice of changed passengers (kept in the activity's delayPopup). Each reports its dismissal to the queue.
 */
public final class PopupStateListener implements Function1<PassengerPopupType, Unit> {

    private final PassengerActivity activity;

    public PopupStateListener(PassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(PassengerPopupType type) {
        if (activity.isFinishing()) {
            return Unit.INSTANCE;
        }
        if (type == PassengerPopupType.UPDATE_SELF && activity.perfectSelfPopup != null) {
            activity.perfectSelfPopup.showAtLocation(activity.perfectSelfPopup.contentView, Gravity.TOP, 0, 0);
        } else if (type == PassengerPopupType.CHANGE_PASSENGER && activity.getDelayPopup() != null) {
            TextPopup popup = activity.getDelayPopup();
            activity.setDelayPopup(null);
            popup.setOnDismissListener(() -> activity.popupManager.onPopupDismissed());
            popup.togglePopup();
        } else {
            // nothing to show: the queue goes on once this call has marked the type shown
            new Handler(Looper.getMainLooper()).post(() -> activity.popupManager.onPopupDismissed());
        }
        return Unit.INSTANCE;
    }
}

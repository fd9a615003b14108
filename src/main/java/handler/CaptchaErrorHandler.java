/*
 * Receives the changed-passengers text and builds a one-button black-text popup with a "know"
 * button for PassengerActivity. It stores the popup on the activity and reports CHANGE_PASSENGER
 * to the view instead of showing it here.
 */
package handler;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.PassengerPopupType;
import com.caltevan.base.http.StringCallBack;
import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.base.passenger.presenter.PassengerPresenter;
import com.caltevan.lib.popup.TextPopup;

import androidx.core.content.ContextCompat;

/**
 * The notice about changed passengers that came with PassengerActivity's list: kept as the activity's delayed popup
 * and queued (CHANGE_PASSENGER) behind the own-info popup.
 */
public final class CaptchaErrorHandler implements StringCallBack {

    private final PassengerPresenter presenter;

    public CaptchaErrorHandler(PassengerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callBack(String text) {
        // If the presenter's view is any other type, the text is dropped and nothing is queued.
        if (!(presenter.mView instanceof PassengerActivity)) {
            return;
        }
        PassengerActivity activity = (PassengerActivity) presenter.mView;
        TextPopup popup = new TextPopup(activity);
        popup.setContentWithColor(ContextCompat.getColor(activity, R.color.black), text);
        popup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON);
        popup.rightButton.setText(activity.getString(R.string.know));
        // The popup is stored before the view is told about CHANGE_PASSENGER, so it is already set
        // on the activity when the notice arrives.
        activity.setDelayPopup(popup);
        presenter.mView.notifyPendingPopup(PassengerPopupType.CHANGE_PASSENGER);
    }
}

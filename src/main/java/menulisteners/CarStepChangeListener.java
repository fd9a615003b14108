package menulisteners;

import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.lib.widget.TitleView;

/**
 * The privacy menu of PassengerActivity's title: verify the phone first, or switch the mode.
 */
public final class CarStepChangeListener implements TitleView.OnMenuListener {

    private final PassengerActivity activity;
    private final String phone;

    public CarStepChangeListener(PassengerActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onMenu() {
        PassengerActivity.showSecretPhonePopup(activity, phone);
    }
}

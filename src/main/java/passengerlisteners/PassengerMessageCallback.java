package passengerlisteners;

import android.os.Message;

import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.lib.util.MyHandler;

/**
 * PassengerActivity's message handler: message 1 (a second after the solved captcha showed its success; the code is
 * on its way) closes the captcha.
 */
public final class PassengerMessageCallback implements MyHandler.HandlerCallback {

    private final PassengerActivity activity;

    public PassengerMessageCallback(PassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && activity.captchaPopup != null && activity.captchaPopup.isShowing()) {
            activity.captchaPopup.dismiss();
        }
    }
}

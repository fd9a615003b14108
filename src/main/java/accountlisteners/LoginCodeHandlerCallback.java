package accountlisteners;

import android.os.Message;

import com.caltevan.base.account.LoginCode;

/**
 * LoginCode's captcha handler: message 1 (a second after the solved captcha showed its success; the code is on
 * its way) closes the captcha.
 */
public final class LoginCodeHandlerCallback implements com.caltevan.lib.util.MyHandler.HandlerCallback {

    private final LoginCode activity;

    public LoginCodeHandlerCallback(LoginCode activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && activity.captchaPopup != null && activity.captchaPopup.isShowing()) {
            activity.captchaPopup.dismiss();
        }
    }
}

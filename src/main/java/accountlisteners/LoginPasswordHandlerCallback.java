package accountlisteners;

import android.os.Message;

import com.caltevan.base.account.LoginPassword;
import com.caltevan.lib.util.MyHandler;

/**
 * LoginPassword's captcha handler: message 1 (a second after the solved captcha showed its success) closes the
 * captcha and ends the login.
 */
public final class LoginPasswordHandlerCallback implements MyHandler.HandlerCallback {

    private final LoginPassword activity;

    public LoginPasswordHandlerCallback(LoginPassword activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.notifyHideCaptcha();
            activity.notifyLoginResult();
        }
    }
}

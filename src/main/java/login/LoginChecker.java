package login;

import com.caltevan.base.BaseApplication;

/** Whether a user is signed in (a stored user token). */
public final class LoginChecker {

    private LoginChecker() {
    }

    public static boolean isLogin() {
        return BaseApplication.getInstance().isLogin();
    }

    public static boolean check() {
        return isLogin();
    }
}

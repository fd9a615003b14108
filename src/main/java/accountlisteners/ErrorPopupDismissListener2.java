package accountlisteners;

import android.view.View;

import com.caltevan.base.account.LoginPassword;

/**
 * The service phone row of LoginPassword's risk popup: dials the number.
 */
public final class ErrorPopupDismissListener2 implements View.OnClickListener {

    private final LoginPassword activity;
    private final String phone;

    public ErrorPopupDismissListener2(LoginPassword activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        activity.doCall(phone);
    }
}

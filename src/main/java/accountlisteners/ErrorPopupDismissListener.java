package accountlisteners;

import android.view.View;

import com.caltevan.base.account.LoginCode;

/**
 * The service phone row of LoginCode's risk popup: dials the number.
 */
public final class ErrorPopupDismissListener implements View.OnClickListener {

    private final LoginCode activity;
    private final String phone;

    public ErrorPopupDismissListener(LoginCode activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        activity.doCall(phone);
    }
}

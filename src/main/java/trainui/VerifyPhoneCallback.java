package trainui;

import com.caltevan.ticket.expand.train.TrainLoginMobileActivity;
import com.caltevan.ticket.expand.train.widget.IdCardVerifyPopup;

/**
 * The ID card check of a 12306 login (kind 0): the entered code is sent with the same account
 * and password.
 */
public final class VerifyPhoneCallback implements IdCardVerifyPopup.OnPopupListener {

    private final int kind;
    private final TrainLoginMobileActivity activity;
    private final String name;
    private final String password;

    public VerifyPhoneCallback(int kind, TrainLoginMobileActivity activity, String name, String password) {
        this.kind = kind;
        this.activity = activity;
        this.name = name;
        this.password = password;
    }

    @Override
    public void onVerifyCode(String code) {
        if (kind == 0) {
            TrainLoginMobileActivity.login(activity, name, password, code);
        }
    }
}

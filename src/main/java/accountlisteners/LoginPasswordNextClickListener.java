package accountlisteners;

import android.view.View;

import com.caltevan.base.account.LoginPassword;
import com.caltevan.base.account.presenter.LoginPasswordPresenter;

/**
 * Click lambdas told apart by index: 0 = LoginPassword's Next: the server decides whether a slider captcha comes
 * first (code 210) or the password login goes straight on (code 211).
 */
public final class LoginPasswordNextClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public LoginPasswordNextClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                LoginPassword activity = (LoginPassword) owner;
                ((LoginPasswordPresenter) activity.mPresenter).requestSliderCaptcha(activity.phone);
                break;
            }
            default:
                break;
        }
    }
}

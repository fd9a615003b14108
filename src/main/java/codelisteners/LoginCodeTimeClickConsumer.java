package codelisteners;

import com.caltevan.base.account.LoginCode;
import com.caltevan.base.account.presenter.LoginCodePresenter;

import rx.functions.Action1;

/**
 * Click consumers told apart by index: 1 = LoginCode's "重新获取验证码": a new code is asked for unless the
 * countdown of the last one still runs.
 */
public final class LoginCodeTimeClickConsumer implements Action1<Void> {

    private final int index;
    private final Object owner;

    public LoginCodeTimeClickConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 1: {
                LoginCode activity = (LoginCode) owner;
                if (activity.remainingSeconds == 60) {
                    ((LoginCodePresenter) activity.mPresenter).requestSliderCaptcha(activity.phone);
                }
                break;
            }
            default:
                break;
        }
    }
}

package commonlisteners;

import com.caltevan.base.account.LoginPassword;

import rx.functions.Action1;

/**
 * Click consumers told apart by index: 4 = "忘记密码" on LoginPassword starts the reset by code.
 */
public final class HorizontalCalendarClickListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public HorizontalCalendarClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 4:
                LoginPassword.startResetPassword((LoginPassword) owner);
                break;
            case 12: {
                // car: OnlineRunActivity's IM notice bar
                com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
                o.onNoticeClick();
                break;
            }
            default:
                break;
        }
    }
}

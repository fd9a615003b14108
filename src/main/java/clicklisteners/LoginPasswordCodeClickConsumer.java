package clicklisteners;

import com.caltevan.base.account.LoginPassword;

import rx.functions.Action1;

/**
 * Click consumers told apart by index: 3 = "验证码登录" on LoginPassword starts the login by SMS code.
 */
public final class LoginPasswordCodeClickConsumer implements Action1<Void> {

    private final int index;
    private final Object owner;

    public LoginPasswordCodeClickConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 3:
                LoginPassword.startDynamicLogin((LoginPassword) owner);
                break;
            default:
                break;
        }
    }
}

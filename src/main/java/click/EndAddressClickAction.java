package click;

import android.view.View;

import com.caltevan.base.account.SetPassword;

/**
 * Click lambdas told apart by index: 1 = "直接登录" of SetPassword's login question ends the login.
 */
public final class EndAddressClickAction implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public EndAddressClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
                ((SetPassword) owner).notifyLoginResult();
                break;
            default:
                break;
        }
    }
}

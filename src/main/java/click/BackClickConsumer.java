package click;

import android.view.View;

import com.caltevan.base.account.SetPassword;

/**
 * Click lambdas told apart by index: 2 = "不登录，返回" of SetPassword's login question: back to the previous page.
 */
public final class BackClickConsumer implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public BackClickConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 2:
                ((SetPassword) owner).finish();
                break;
            default:
                break;
        }
    }
}

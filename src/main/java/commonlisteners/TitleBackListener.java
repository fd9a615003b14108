/*
 * Passes a title bar back press to LoginPassword.doBack when built with index 3; the owner must
 * then be a LoginPassword, and any other index ignores the press.
 */
package commonlisteners;

import com.caltevan.base.account.LoginPassword;
import com.caltevan.lib.widget.TitleView;

/**
 * Title back lambdas told apart by index: 3 = LoginPassword goes back through doBack.
 */
public final class TitleBackListener implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public TitleBackListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 3:
                ((LoginPassword) owner).doBack();
                break;
            default:
                break;
        }
    }
}

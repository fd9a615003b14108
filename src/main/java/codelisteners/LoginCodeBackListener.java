/*
 * Answers a TitleView back press by index. For index 1 the owner must be a LoginCode, and its
 * doBack runs. Any other index leaves the press unhandled.
 */
package codelisteners;

import com.caltevan.base.account.LoginCode;
import com.caltevan.lib.widget.TitleView;

/**
 * Title back lambdas told apart by index: 1 = LoginCode goes back through doBack.
 */
public final class LoginCodeBackListener implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public LoginCodeBackListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 1:
                ((LoginCode) owner).doBack();
                break;
            default:
                break;
        }
    }
}

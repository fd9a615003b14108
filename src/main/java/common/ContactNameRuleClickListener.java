/*
 * Passes a title bar back press to LoginActivity.doBack when built with index 2; the owner must
 * then be a LoginActivity, and any other index ignores the press.
 */
package common;

import com.caltevan.base.account.LoginActivity;
import com.caltevan.lib.widget.TitleView;

/**
 * Title back lambdas told apart by index: 2 = LoginActivity goes back through doBack.
 */
public final class ContactNameRuleClickListener implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public ContactNameRuleClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 2:
                ((LoginActivity) owner).doBack();
                break;
            default:
                break;
        }
    }
}

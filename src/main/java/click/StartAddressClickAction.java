/*
 * As a title bar back listener with index 2, hands the back press to SetPassword.doBack. The owner
 * is cast to SetPassword only then, and other indexes ignore the press.
 */
package click;

import com.caltevan.base.account.SetPassword;
import com.caltevan.lib.widget.TitleView;

/**
 * Title back lambdas told apart by index: 2 = SetPassword goes back through doBack.
 */
public final class StartAddressClickAction implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public StartAddressClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 2:
                ((SetPassword) owner).doBack();
                break;
            default:
                break;
        }
    }
}

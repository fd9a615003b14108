package listener;

import android.view.View;
import com.caltevan.app.sellers.SellersExamineActivity;

/**
 * Click lambdas of several screens, told apart by index (see /work/coord/app.md, shared lambda classes).
 */
public final class ContactNameRuleClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public ContactNameRuleClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
                SellersExamineActivity.handleBackAction((SellersExamineActivity) owner);
                break;
            default:
                break;
        }
    }
}

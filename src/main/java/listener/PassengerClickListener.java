/*
 * Click handler whose index picks the action: index 0 casts the owner to CommonActivity and passes
 * it to openPassengerIfLoggedIn, and other indexes do nothing.
 */
package listener;

import android.view.View;
import com.caltevan.app.main.CommonActivity;

/**
 * 常用信息：乘车人
 */
public final class PassengerClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public PassengerClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                // The cast happens on the click, so a wrong owner type only fails when the view is
                // tapped.
                CommonActivity.openPassengerIfLoggedIn((CommonActivity) owner);
                break;
            default:
                break;
        }
    }
}

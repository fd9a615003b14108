/*
 * Title-bar back handler that, for index 1, closes SellersBusinessActivity; other indexes do
 * nothing.
 */
package listener;

import com.caltevan.app.sellers.SellersBusinessActivity;
import com.caltevan.lib.widget.TitleView;

/**
 * 商家信息录入：返回
 */
public final class BackActionListener implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public BackActionListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 1:
                {
                    SellersBusinessActivity activity = (SellersBusinessActivity) owner;
                    // Soft keyboards are hidden while the activity's views are still attached, and
                    // only then does the activity finish.
                    activity.hideAllSoftInputs();
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }
}

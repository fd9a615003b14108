package listener;

import android.view.View;

import com.caltevan.app.main.SplashActivity;
import com.caltevan.app.sellers.SellersBusinessActivity;

/**
 * Click lambdas of several screens, told apart by index (see /work/coord/app.md, shared lambda classes).
 */
public final class ChildBirthdayClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public ChildBirthdayClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
                // 闪屏页广告点击
                SplashActivity.gotoMain((SplashActivity) owner);
                break;
            case 2:
                // 商家信息下一步
                SellersBusinessActivity.validateAndNext((SellersBusinessActivity) owner);
                break;
            default:
                break;
        }
    }
}

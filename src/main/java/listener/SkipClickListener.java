/*
 * For index 0, casts owner to SplashActivity and calls its jumpToMain; any other index ignores the
 * click, and any other owner type at index 0 throws ClassCastException.
 */
package listener;

import android.view.View;

import com.caltevan.app.main.SplashActivity;

public final class SkipClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public SkipClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                // 启动广告的跳过
                ((SplashActivity) owner).jumpToMain();
                break;
            default:
                break;
        }
    }
}

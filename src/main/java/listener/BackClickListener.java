package listener;

import android.view.View;
import com.caltevan.app.main.widget.MainLocationPopup;

/**
 * Click lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
 */
public final class BackClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public BackClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 2:
                {
                    // 定位方式弹窗：自动定位
                    MainLocationPopup popup = (MainLocationPopup) owner;
                    popup.dismiss();
                    if (popup.locationListener != null) popup.locationListener.onLocation();
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Click handler whose index picks the behavior: with index 2 it casts the owner to
 * MainLocationPopup and dismisses it, and every other index is ignored.
 */
package listener;

import android.view.View;
import com.caltevan.app.main.widget.MainLocationPopup;

/**
 * 定位方式弹窗的关闭
 */
public final class NaviClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public NaviClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 2:
                // 定位方式弹窗：关闭
                ((MainLocationPopup) owner).dismiss();
                break;
            default:
                break;
        }
    }
}

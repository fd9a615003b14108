/*
 * Click listener that, for index 0, forwards the click to the cancel callback of an
 * UpdateGradePopup; other indexes do nothing.
 */
package callback;

import android.view.View;
import com.caltevan.app.main.widget.UpdateGradePopup;

/**
 * 升级弹窗的取消
 */
public final class PopupDeleteClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public PopupDeleteClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                {
                    // 升级弹窗：取消
                    UpdateGradePopup popup = (UpdateGradePopup) owner;
                    // A popup without a listener ignores the click.
                    if (popup.listener != null) popup.listener.cancel();
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Click listener that, for index 0, forwards the click to the confirm callback of an
 * UpdateGradePopup; every other index ignores the click.
 */
package callback;

import android.view.View;
import com.caltevan.app.main.widget.UpdateGradePopup;

/**
 * 升级弹窗的确认
 */
public final class LocationClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public LocationClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                {
                    // 升级弹窗：立即升级
                    UpdateGradePopup popup = (UpdateGradePopup) owner;
                    // The popup's listener may be unset, so a click without one does nothing.
                    if (popup.listener != null) popup.listener.confirm();
                }
                break;
            default:
                break;
        }
    }
}

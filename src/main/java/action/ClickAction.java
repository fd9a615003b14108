/*
 * Click listener whose behaviour is chosen by the index passed in. Index 3 treats the owner as a
 * MainLocationPopup, closes it and reports a manual choice to its listener if one is set. Other
 * indexes do nothing.
 */
package action;

import android.view.View;
import com.caltevan.app.main.widget.MainLocationPopup;

/**
 * 定位方式弹窗的手动选择
 */
public final class ClickAction implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public ClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 3:
                {
                    // 定位方式弹窗：手动选择
                    MainLocationPopup popup = (MainLocationPopup) owner;
                    popup.dismiss();
                    if (popup.locationListener != null) popup.locationListener.onManual();
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Click handler that, when built with index 1 and a MainSecondPopup as owner, closes the popup and
 * then reports the decline choice to the popup's listener; any other index does nothing.
 */
package listener;

import android.view.View;
import com.caltevan.app.main.widget.MainSecondPopup;

/**
 * 第二次协议的按钮
 */
public final class AgreementToggleListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public AgreementToggleListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
                {
                    // 第二次协议：不同意
                    MainSecondPopup popup = (MainSecondPopup) owner;
                    popup.dismiss();
                    // The popup is dismissed before the callback runs, and a null popupListener
                    // means the click only closes it.
                    if (popup.popupListener != null) popup.popupListener.onLeft();
                }
                break;
            default:
                break;
        }
    }
}

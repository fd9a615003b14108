package listener;

import android.view.View;
import com.caltevan.app.main.widget.MainSecondPopup;

/**
 * Click lambdas of several screens, told apart by index (see /work/coord/app.md, shared lambda classes).
 */
public final class BuyClickHandler implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public BuyClickHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 2:
                {
                    // 第二次协议：同意
                    MainSecondPopup popup = (MainSecondPopup) owner;
                    popup.dismiss();
                    if (popup.popupListener != null) popup.popupListener.onRight();
                }
                break;
            default:
                break;
        }
    }
}

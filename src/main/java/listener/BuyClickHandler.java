package listener;

import android.view.View;
import com.caltevan.app.main.widget.MainSecondPopup;

/**
 * Click lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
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

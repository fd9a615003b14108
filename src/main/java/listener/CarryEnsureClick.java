package listener;

import android.view.View;

import com.caltevan.base.passenger.widget.BaseCarryPopup;

/**
 * Click lambdas of BaseCarryPopup told apart by index: 0 = the ensure button confirms the choice.
 */
public final class CarryEnsureClick implements View.OnClickListener {

    private final BaseCarryPopup popup;
    private final int index;

    public CarryEnsureClick(BaseCarryPopup popup, int index) {
        this.popup = popup;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            popup.ensure();
        }
    }
}

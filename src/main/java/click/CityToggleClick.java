/*
 * With index 1, a click dismisses the BaseCarryPopup passed as owner. The owner is cast only in
 * that case, so other indexes accept any owner and do nothing.
 */
package click;

import android.view.View;

import com.caltevan.base.passenger.widget.BaseCarryPopup;

/**
 * Click lambdas told apart by index: 1 = the close button of BaseCarryPopup.
 */
public final class CityToggleClick implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public CityToggleClick(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
                ((BaseCarryPopup) owner).dismiss();
                break;
            default:
                break;
        }
    }
}

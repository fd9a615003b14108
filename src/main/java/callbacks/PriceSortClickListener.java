package callbacks;

import android.view.View;

import com.caltevan.base.passenger.AddPassengerActivity;

/**
 * Click lambdas told apart by index: 0 = AddPassengerActivity's type row opens the passenger type picker.
 */
public final class PriceSortClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public PriceSortClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                AddPassengerActivity.showPassengerTypePicker((AddPassengerActivity) owner);
                break;
            default:
                break;
        }
    }
}

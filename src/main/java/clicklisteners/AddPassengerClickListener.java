package clicklisteners;

import android.view.View;

import com.caltevan.base.passenger.PassengerActivity;

/**
 * Click lambdas told apart by index: 1 = PassengerActivity's add button opens the new passenger form.
 */
public final class AddPassengerClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public AddPassengerClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
                PassengerActivity.startAddPassenger((PassengerActivity) owner);
                break;
            default:
                break;
        }
    }
}

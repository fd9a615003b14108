package passengerlisteners;

import android.view.View;

import com.caltevan.base.passenger.PassengerActivity;

/**
 * The service phone row of PassengerActivity's risk popup: dials the number.
 */
public final class SafeErrorClickListener implements View.OnClickListener {

    private final PassengerActivity activity;
    private final String phone;

    public SafeErrorClickListener(PassengerActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        activity.doCall(phone);
    }
}

package passengeractions;

import android.view.View;

import com.caltevan.ticket.expand.train.TrainContactActivity;

/**
 * Notice buttons of TrainContactActivity's passengers by kind. 1: "去核验" opens the passenger's
 * information to complete it for the 12306 check.
 */
public final class DeletePassengerListener implements View.OnClickListener {

    private final TrainContactActivity activity;
    private final int position;
    private final int kind;

    public DeletePassengerListener(TrainContactActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.editContact(position);
        }
    }
}

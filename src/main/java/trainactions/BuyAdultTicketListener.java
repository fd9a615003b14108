package trainactions;

import android.view.View;

import com.caltevan.ticket.expand.train.TrainContactActivity;

/**
 * TrainContactActivity: "购买成人票" of the student notice: the passenger is chosen with an adult ticket.
 */
public final class BuyAdultTicketListener implements View.OnClickListener {

    private final TrainContactActivity activity;
    private final int position;

    public BuyAdultTicketListener(TrainContactActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.toggleContactChecked(position, false);
    }
}

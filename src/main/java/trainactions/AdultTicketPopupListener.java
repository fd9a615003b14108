package trainactions;

import android.view.View;

import com.caltevan.ticket.expand.train.TrainContactActivity;

/**
 * TrainContactActivity's "购买成人票" when the trip is outside the student months: the passenger
 * (position) is chosen with an adult ticket. The second argument is the ticket kind index
 * (0: adult).
 */
public final class AdultTicketPopupListener implements View.OnClickListener {

    private final int position;
    private final int kind;
    private final TrainContactActivity activity;

    public AdultTicketPopupListener(int position, int kind, TrainContactActivity activity) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleContactChecked(position, kind != 0);
    }
}

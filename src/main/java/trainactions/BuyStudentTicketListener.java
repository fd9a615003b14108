package trainactions;

import android.view.View;

import com.caltevan.ticket.expand.train.TrainContactActivity;

/**
 * TrainContactActivity: "购买学生票" of the student notice: the passenger is chosen with a student ticket.
 */
public final class BuyStudentTicketListener implements View.OnClickListener {

    private final TrainContactActivity activity;
    private final int position;

    public BuyStudentTicketListener(TrainContactActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.toggleContactChecked(position, true);
    }
}

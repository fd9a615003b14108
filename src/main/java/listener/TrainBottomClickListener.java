/*
 * Maps the three actions of TrainOrderBottom onto TrainOrderActivity. Pay goes to the instance
 * method notifyPay, while book again and book back go to static helpers that take the activity.
 */
package listener;

import com.caltevan.ticket.expand.train.TrainOrderActivity;
import com.caltevan.ticket.expand.train.widget.TrainOrderBottom;

/**
 * The bottom bar of TrainOrderActivity: pay, book again, or book the way back.
 */
public final class TrainBottomClickListener implements TrainOrderBottom.OnBottomListener {

    private final TrainOrderActivity activity;

    public TrainBottomClickListener(TrainOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void payQuick() {
        activity.notifyPay();
    }

    @Override
    public void bookAgain() {
        TrainOrderActivity.startRebuy(activity);
    }

    @Override
    public void bookBack() {
        TrainOrderActivity.startBookBack(activity);
    }
}

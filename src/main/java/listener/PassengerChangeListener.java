package listener;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.expand.train.TrainShiftDetailActivity;
import com.caltevan.ticket.expand.train.presenter.TrainShiftDetailPresenter;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;

/**
 * The passengers of TrainShiftDetailActivity's order: choosing or adding opens the passenger
 * list; a changed count refreshes the seat choice, insurance, coupon and price; a child is added
 * under the 12306 account in use, or as a passenger of this app when there is none.
 */
public final class PassengerChangeListener implements TrainDetailAddPassenger.OnPassengerChangeListener {

    private final TrainShiftDetailActivity activity;

    public PassengerChangeListener(TrainShiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice() {
        activity.openPassengerChoice();
    }

    @Override
    public void onAddPassenger() {
        activity.openPassengerChoice();
    }

    @Override
    public void onChange(int size) {
        activity.updateChoiceSeat(size);
        activity.refreshCoupon();
    }

    @Override
    public void onAddChild() {
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) activity.mPresenter;
        if (presenter.trainDetailItem != null && !TextUtil.isEmptyString(presenter.trainDetailItem.getAccountNo())) {
            activity.openOtherChild();
        } else {
            activity.openAddChild();
        }
    }
}

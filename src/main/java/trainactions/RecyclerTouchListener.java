package trainactions;

import android.view.View;

import com.caltevan.base.data.enums.CheckStatus;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.ticket.expand.train.TrainContactActivity;
import com.caltevan.ticket.expand.train.presenter.TrainContactPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a passenger of TrainContactActivity: a chosen one is unchosen; a passenger not yet
 * checked by 12306 asks for the check first; no more than block passengers are chosen; a student
 * is asked which ticket to take (or told why only an adult ticket can be had).
 */
public final class RecyclerTouchListener extends OnItemClickListener {

    private final TrainContactActivity activity;

    public RecyclerTouchListener(TrainContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        TrainContactPresenter presenter = activity.mPresenter;
        if (position < 0 || position >= presenter.passengerList.size()) {
            return;
        }
        Passenger passenger = presenter.passengerList.get(position);
        if (passenger.isSelected()) {
            activity.toggleContactChecked(position, false);
            return;
        }
        if (passenger.getCheckStatus() != null && passenger.getCheckStatus() != CheckStatus.CHECKED) {
            TrainContactActivity.showRealNameTip(activity, position);
            return;
        }
        if (activity.block > 0 && presenter.selectedPassengers.size() >= activity.block) {
            activity.toast("最多选择" + activity.block + "位乘车人");
            return;
        }
        if (passenger.getType() == PassengerType.STUDENT) {
            if (!activity.isStudentDate) {
                TrainContactActivity.showStudentFullPriceTip(activity, position);
            } else if (!activity.isStudentCanBuy) {
                TrainContactActivity.showUnsupportedSeatTip(activity, position);
            } else {
                TrainContactActivity.showStudentRuleTip(activity, position);
            }
            return;
        }
        activity.toggleContactChecked(position, false);
    }
}

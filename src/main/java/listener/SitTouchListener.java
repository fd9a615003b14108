/*
 * Reads the tapped option from the presenter's passengers list, not the adapter. It then sends the
 * option to selectTicket or, for a student ticket on a seat class outside the four allowed, to
 * showStudentPopup.
 */
package listener;

import android.view.View;

import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.expand.train.TrainShiftDetailActivity;
import com.caltevan.ticket.expand.train.presenter.TrainShiftDetailPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import enums.SeatClass;

/**
 * The ticket options (seat classes) of TrainShiftDetailActivity: a tap chooses one. A student
 * ticket may only take the classes students can buy; any other class asks first.
 */
public final class SitTouchListener extends OnItemClickListener {

    private final TrainShiftDetailActivity activity;

    public SitTouchListener(TrainShiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        TrainShiftDetailPresenter presenter = (TrainShiftDetailPresenter) activity.mPresenter;
        // A position outside passengers is ignored.
        if (position < 0 || position >= presenter.passengers.size()) {
            return;
        }
        TrainDetail.TicketOption option = presenter.passengers.get(position);
        SeatClass seatClass = option.getSeatClass();
        // YZ, EDZ, WZ and YW count as student seats. For example, with isStudentTicket true, an
        // EDZ option is selected at once, while any class outside these four opens the popup.
        boolean studentSeat = seatClass == SeatClass.YZ || seatClass == SeatClass.EDZ
                || seatClass == SeatClass.WZ || seatClass == SeatClass.YW;
        if (activity.isStudentTicket && !studentSeat) {
            activity.showStudentPopup(option);
        } else {
            activity.selectTicket(option);
        }
    }
}

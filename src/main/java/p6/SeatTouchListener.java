/*
 * Item click listener that flips the check flag of the tapped seat class in the popup's seatList
 * and then redraws the list, so several classes can be checked at once.
 */
package p6;

import android.view.View;

import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSitPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a seat class of ChoiceGrabTicketSitPopup checks or unchecks it (several may be chosen).
 */
public final class SeatTouchListener extends OnItemClickListener {

    private final ChoiceGrabTicketSitPopup popup;

    public SeatTouchListener(ChoiceGrabTicketSitPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions outside seatList are ignored.
        if (position < 0 || position >= popup.seatList.size()) {
            return;
        }
        TrainShiftSeatInfo seat = popup.seatList.get(position);
        seat.setCheck(!seat.isCheck());
        // The whole list is redrawn after the flag changes.
        popup.seatAdapter.notifyDataSetChanged();
    }
}

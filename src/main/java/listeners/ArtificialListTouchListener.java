package listeners;

import android.view.View;

import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.expand.bus.BusArtificialActivity;
import com.caltevan.ticket.expand.bus.presenter.BusArtificialPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a ticket of BusArtificialActivity checks or unchecks it (refundable tickets only); the
 * refund of the checked tickets is quoted again.
 */
public final class ArtificialListTouchListener extends OnItemClickListener {

    private final BusArtificialActivity activity;

    public ArtificialListTouchListener(BusArtificialActivity activity) {
        this.activity = activity;
    }

    /** A selectable row hands its taps on as a click of its child refund_ticket_layout (RefundTicketAdapter). */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        BusArtificialPresenter presenter = activity.mPresenter;
        if (position < 0 || position >= presenter.detailList.size()) {
            return;
        }
        BusDetailInfo info = presenter.detailList.get(position);
        if (!info.isRefundable()) {
            return;
        }
        info.setChecked(!info.isChecked());
        activity.notifyDetail();
        StringBuilder ticketNos = new StringBuilder();
        for (BusDetailInfo item : presenter.detailList) {
            if (item.isRefundable() && item.isChecked()) {
                if (ticketNos.length() > 0) {
                    ticketNos.append(",");
                }
                ticketNos.append(item.getTicketNo());
            }
        }
        if (ticketNos.length() > 0) {
            presenter.backApply(ticketNos.toString());
        }
    }
}

package recycler;

import android.view.View;

import com.caltevan.ticket.expand.bus.BusRefundActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a ticket row of BusRefundActivity checks or unchecks it.
 */
public final class RecyclerTouchListener extends OnItemClickListener {

    private final BusRefundActivity activity;

    public RecyclerTouchListener(BusRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        BusRefundActivity.toggleTicket(activity, position);
    }

    /** The row's ticket block (refund_ticket_layout) is the part of a refundable row that takes the tap. */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BusRefundActivity.toggleTicket(activity, position);
    }
}

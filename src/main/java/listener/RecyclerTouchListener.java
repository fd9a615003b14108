package listener;

import android.view.View;

import com.caltevan.ticket.expand.bus.BusRunRefundActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a ticket row of BusRunRefundActivity selects it (sold tickets only) and asks for a new refund quote.
 */
public final class RecyclerTouchListener extends OnItemClickListener {

    private final BusRunRefundActivity activity;

    public RecyclerTouchListener(BusRunRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        BusRunRefundActivity.onTicketClick(activity, position);
    }
}

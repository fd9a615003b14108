package c6;

import android.content.Intent;

import com.caltevan.ticket.expand.bus.BusOrderDetailActivity;
import com.caltevan.ticket.expand.bus.presenter.BusOrderDetailPresenter;
import com.caltevan.ticket.expand.eticket.ETicketActivity;

import com.caltevan.ticket.expand.bus.widget.BusOrderTipView;

/**
 * The tip row of BusOrderDetailActivity: the electronic ticket entry opens the order's e-tickets;
 * when an unpaid order runs out of pay time the detail loads again (its state has changed).
 */
public final class OrderTipListener implements BusOrderTipView.OnTipListener {

    private final BusOrderDetailActivity activity;

    public OrderTipListener(BusOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void jumpToElectron() {
        Intent intent = new Intent(activity, ETicketActivity.class);
        intent.putExtra("orderNo", activity.orderNo);
        activity.customStartSingleActivity(intent);
    }

    @Override
    public void payOutTime() {
        ((BusOrderDetailPresenter) activity.mPresenter).loadOrderDetail(activity.orderNo);
    }
}

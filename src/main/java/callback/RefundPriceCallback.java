/*
 * Confirmation listener for the refund price popup: on confirm it asks the QuickOrderDetail
 * presenter to refund the tickets given at construction.
 */
package callback;

import com.caltevan.client.car.intercity.QuickOrderDetail;
import com.caltevan.client.car.intercity.widget.RefundPricePopup;
import com.caltevan.client.data.entity.car.TicketInfo;

import java.util.List;

/**
 * 城际订单退票：确认退款金额后，对选中的车票申请退票。
 */
public class RefundPriceCallback implements RefundPricePopup.OnLeftListener {

    private final QuickOrderDetail activity;
    private final List<TicketInfo> tickets;
    private final String refundPrice;

    /**
     * The ticket list is stored as given, so changes made to it before confirming change what is
     * refunded.
     */
    public RefundPriceCallback(QuickOrderDetail activity, List<TicketInfo> tickets, String refundPrice) {
        this.activity = activity;
        this.tickets = tickets;
        this.refundPrice = refundPrice;
    }

    @Override
    public void onEnsure() {
        activity.mPresenter.refundTickets(tickets);
    }
}

/*
 * Fills BusRunRefundPresenter's passengers with the tickets of the first order in the detail
 * answer, then tells the view to redraw the ticket rows. A failed answer, a missing body or an
 * empty order list returns before passengers is touched, so the earlier rows stay.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;

import java.util.List;

/**
 * The order detail (queryOrderDetail) of BusRunRefundActivity: its tickets become the passenger
 * rows; the user picks the ones to refund.
 */
public final class OrderDetailCallback2 implements SingleCallBack<BaseResult<BusOrderDetailResult>> {

    private final BusRunRefundPresenter presenter;

    public OrderDetailCallback2(BusRunRefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(BaseResult<BusOrderDetailResult> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        List<BusOrderDetailInfo> data = result.getBody().getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        // Cleared even when the order has no ticket details, which then leaves an empty list for
        // the view.
        presenter.passengers.clear();
        if (data.get(0).getTicketDetails() != null) {
            presenter.passengers.addAll(data.get(0).getTicketDetails());
        }
        presenter.mView.notifyTicketData();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}

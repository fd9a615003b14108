/*
 * Loads the order detail for BusArtificialPresenter and starts the refund quote from it. The first
 * order becomes orderDetail. Its tickets refill detailList, with each refundable ticket checked.
 * The view is notified first, and backApply is then called with the refundable ticket numbers.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;

import java.util.List;

/**
 * The order detail (queryOrderDetail) of BusArtificialActivity: its tickets fill detailList, the
 * refundable ones checked, and the refund of those is quoted (backApply).
 */
public final class OrderDetailCallback implements SingleCallBack<BaseResult<BusOrderDetailResult>> {

    private final BusArtificialPresenter presenter;

    public OrderDetailCallback(BusArtificialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<BusOrderDetailResult> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        List<BusOrderDetailInfo> data = result.getBody().getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        // Only the first order of the list is used; any further entries are ignored.
        presenter.orderDetail = data.get(0);
        presenter.detailList.clear();
        StringBuilder ticketNos = new StringBuilder();
        if (presenter.orderDetail.getTicketDetails() != null) {
            for (BusDetailInfo info : presenter.orderDetail.getTicketDetails()) {
                info.setChecked(info.isRefundable());
                if (info.isRefundable()) {
                    // Numbers are joined with commas. For example, tickets A, B and C where only A
                    // and C are refundable give "A,C".
                    if (ticketNos.length() > 0) {
                        ticketNos.append(",");
                    }
                    ticketNos.append(info.getTicketNo());
                }
                presenter.detailList.add(info);
            }
        }
        presenter.mView.notifyDetail();
        // With no refundable ticket, no quote is requested, so backApply never gets an empty
        // string.
        if (ticketNos.length() > 0) {
            presenter.backApply(ticketNos.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}

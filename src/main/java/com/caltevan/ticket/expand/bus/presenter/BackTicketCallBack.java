package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.expand.bus.BusOrderListActivity;

/**
 * The confirmed refund (backTicket) of BusRefundActivity: the order list is marked for reload and
 * the view goes back to the order detail.
 */
public final class BackTicketCallBack implements SingleCallBack<BaseResult<Object>> {

    private final BusRefundPresenter presenter;

    public BackTicketCallBack(BusRefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            BusOrderListActivity.needRefresh = true;
            presenter.mView.notifyRefundSucceed();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}

package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.expand.bus.BusOrderListActivity;

/**
 * The confirmed refund (backTicket) of BusRunRefundActivity: on success the order detail opens
 * again; a refused refund means the station no longer takes refunds.
 */
public final class BackTicketCallback2 implements SingleCallBack<BaseResult<Object>> {

    private final BusRunRefundPresenter presenter;

    public BackTicketCallback2(BusRunRefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        if (result.isSuccessWithOutMsg()) {
            BusOrderListActivity.needRefresh = true;
            presenter.mView.notifyDeleteResult();
        } else {
            presenter.mView.notifyRefundOutTime();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}

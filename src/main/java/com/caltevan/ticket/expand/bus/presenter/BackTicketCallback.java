package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.expand.bus.BusOrderListActivity;

/**
 * The confirmed errand refund (backTicket) of BusArtificialActivity: the screen closes with its
 * page type as result, so the order detail reloads.
 */
public final class BackTicketCallback implements SingleCallBack<BaseResult<Object>> {

    private final BusArtificialPresenter presenter;

    public BackTicketCallback(BusArtificialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            BusOrderListActivity.needRefresh = true;
            presenter.mView.notifyDeleteResult();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}

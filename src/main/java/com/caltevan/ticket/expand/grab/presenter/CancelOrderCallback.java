/*
 * Confirms a grab cancellation with a toast and reloads the order so the page shows its new state.
 */
package com.caltevan.ticket.expand.grab.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * A cancelled grab order (getTrainCancelOrder): the order loads again and shows its new state.
 */
public final class CancelOrderCallback implements SingleCallBack<BaseResult<Object>> {

    private final GrabDetailPresenter presenter;

    public CancelOrderCallback(GrabDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        // A failed cancel shows nothing; the order is reloaded only once the server reports
        // success.
        if (result.isSuccess()) {
            presenter.mView.toast("已取消抢票");
            presenter.loadOrderDetail();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}

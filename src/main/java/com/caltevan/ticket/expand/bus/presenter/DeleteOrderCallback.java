/*
 * After an order is deleted for BusOrderPresenter, stops the loading. On success it shows a toast
 * and reloads the list from its first page; a failed answer changes nothing, and a network error
 * goes to netError.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * A deleted bus order (deleteOrder): the list loads again from its first page.
 */
public final class DeleteOrderCallback implements SingleCallBack<BaseResult<Object>> {

    private final BusOrderPresenter presenter;

    public DeleteOrderCallback(BusOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            presenter.mView.toast("订单已删除");
            presenter.mView.reloadFirstPage(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}

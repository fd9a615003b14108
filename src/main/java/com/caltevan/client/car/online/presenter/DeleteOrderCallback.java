/*
 * Clears the loading after an order is deleted and, on success, tells the view which row to
 * remove. Errors go to netError.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 删除订单。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DeleteOrderCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>> {

    private final com.caltevan.client.car.online.presenter.OnlineOrderListPresenter p;
    // The row index captured when the request was made; it is handed back unchanged.
    private final int position;

    public DeleteOrderCallback(com.caltevan.client.car.online.presenter.OnlineOrderListPresenter p, int position) {
        this.p = p;
        this.position = position;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<Object> result) {
        p.mView.stopLoading();
        if (result.isSuccess()) p.mView.notifyDeleteSucceed(position);
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}

/*
 * After the pay code is closed, checks whether the order was actually paid. It moves the detail
 * view to the pay-finish screen only when the reply says the order is paid.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 关闭付款码后查是否已付。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PayResultCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.CheckOrderStateResult>> {

    private final com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p;

    public PayResultCallback(com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.CheckOrderStateResult> result) {
        p.mView.stopLoading();
        // A failed reply, an empty body or an unpaid order leaves the view as it is, apart from
        // stopping loading.
        if (!result.isSuccessWithOutMsg() || result.getBody() == null) return;
        if (result.getBody().isPaid()) p.mView.notifyToPayFinish();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}

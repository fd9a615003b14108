/*
 * Handles an inner payment reply and, on success, sends the presenter that started it to its
 * pay-finish screen. The order list opens the finished page for the order at the stored position,
 * and the order detail calls notifyToPayFinish. Other presenter types and any failed reply only
 * stop loading.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 0 元订单的内部支付。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InnerPayCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.google.gson.JsonObject>> {

    private final com.caltevan.client.mvp.BaseCarPresenter p;
    // Index into the order list. It is null when the one-argument constructor is used, and the
    // list branch then does nothing.
    private final Integer position;

    public InnerPayCallback(com.caltevan.client.mvp.BaseCarPresenter p, Integer position) {
        this.p = p;
        this.position = position;
    }

    public InnerPayCallback(com.caltevan.client.mvp.BaseCarPresenter p) {
        this(p, null);
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.google.gson.JsonObject> result) {
        p.mView.stopLoading();
        // 0 元单直接内部支付完成：去支付结果页
        if (!result.isSuccess()) return;
        if (p instanceof OnlineOrderListPresenter) {
            OnlineOrderListPresenter presenter = (OnlineOrderListPresenter) p;
            // The bounds check skips an index that no longer fits. For example, position 5 is
            // ignored once the list holds only 4 orders.
            if (position != null && position >= 0 && position < presenter.orderList.size()) presenter.mView.jumpToPayFinish(presenter.orderList.get(position));
        } else if (p instanceof OnlineOrderDetailPresenter) {
            ((OnlineOrderDetailPresenter) p).mView.notifyToPayFinish();
        }
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}

/*
 * Stores a successful order-detail body in the presenter's orderDetail before calling
 * notifyOrderForCancel, so the view can read it there. Loading stops on every result, a failed or
 * bodiless result ends after that, and network errors go to netError.
 */
package com.caltevan.client.car.helpold.presenter;

/**
 * Response handling of a car request (generated).
 * 取消前取订单详情。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OrderDetailCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OrderDetailResult>> {

    private final com.caltevan.client.car.helpold.presenter.HelpOldFindPresenter p;

    public OrderDetailCallback(com.caltevan.client.car.helpold.presenter.HelpOldFindPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OrderDetailResult> result) {
        p.mView.stopLoading();
        if (!result.isSuccess() || result.getBody() == null) return;
        p.orderDetail = result.getBody();
        p.mView.notifyOrderForCancel();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}

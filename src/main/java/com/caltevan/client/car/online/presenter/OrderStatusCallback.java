/*
 * Takes one poll of the order detail and stores the newest detail on the presenter each time a
 * reply succeeds. The view is redrawn only when something that matters has changed. Errors are
 * ignored so the next poll can try again, and the loading state is never touched here.
 */
package com.caltevan.client.car.online.presenter;

import com.caltevan.client.data.entity.online.OrderDetailResult;

/**
 * Response handling of a car request (generated).
 * 详情页轮询订单状态。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OrderStatusCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OrderDetailResult>> {

    private final com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p;
    // Prepay flag given by the caller, compared with the prepay flag in the new detail.
    private final boolean isPrePay;

    public OrderStatusCallback(com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p, boolean isPrePay) {
        this.p = p;
        this.isPrePay = isPrePay;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OrderDetailResult> result) {
        // 轮询：订单支付后状态变化时刷新详情
        if (!result.isSuccessWithOutMsg() || result.getBody() == null) return;
        OrderDetailResult old = p.getOrderDetail();
        OrderDetailResult now = result.getBody();
        p.setOrderDetail(now);
        // Redraws on the first load, on a status change, or when the prepay flag differs from the
        // one passed in. For example, an unchanged status with prepay going from false to true
        // still notifies.
        if (old == null || old.getOrderStatus() != now.getOrderStatus() || isPrePay != now.isPrePay()) p.mView.notifyOrderDetail();
    }

    @Override
    public void onError(Throwable e) {
        // 轮询失败：下次再查
    }
}

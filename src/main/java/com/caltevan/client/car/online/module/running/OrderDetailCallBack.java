/*
 * Passes the running order's detail to the main view's showRunningOrderDetail when the answer
 * succeeds with a body; network errors go to the car view's netError.
 */
package com.caltevan.client.car.online.module.running;

/**
 * Response handling of a car request (generated).
 * 进行中订单的详情（司机信息）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OrderDetailCallBack implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OrderDetailResult>> {

    private final com.caltevan.client.car.online.module.running.RunningMainPresenter p;

    public OrderDetailCallBack(com.caltevan.client.car.online.module.running.RunningMainPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OrderDetailResult> result) {
        // An unsuccessful answer or an empty body is dropped with no message, so the view keeps
        // what it already showed.
        if (result.isSuccessWithOutMsg() && result.getBody() != null) p.view.showRunningOrderDetail(result.getBody());
    }

    @Override
    public void onError(Throwable e) {
        p.carView.netError(e);
    }
}

/*
 * Shows the running-order popup when the answer succeeds and carries an order with a non-empty
 * number; otherwise nothing is shown. Network errors go to netError.
 */
package com.caltevan.client.car.online.module.running;

/**
 * Response handling of a car request (generated).
 * 进行中的订单（提示去查看）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RunningCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OnlineOrderInfo>> {

    private final com.caltevan.client.car.online.module.running.RunningPresenter p;

    public RunningCallback(com.caltevan.client.car.online.module.running.RunningPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OnlineOrderInfo> result) {
        // The body is checked for null before getOrderNo is read, so a successful empty answer
        // shows nothing.
        if (result.isSuccessWithOutMsg() && result.getBody() != null && !com.caltevan.lib.util.TextUtil.isEmptyString(result.getBody().getOrderNo())) {
            p.view.showRunningPopup(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        p.carView.netError(e);
    }
}

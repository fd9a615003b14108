/*
 * Handles each answer of the running-order poll. The result is stored on the presenter as
 * runningOrder. The running view is shown, with false as its second argument, when the order has a
 * number; otherwise the popup is hidden.
 */
package com.caltevan.client.car.online.module.running;

import com.caltevan.client.data.entity.online.OnlineOrderInfo;

/**
 * Response handling of a car request (generated).
 * 首页轮询进行中的订单。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PollRunningOrderCallBack implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OnlineOrderInfo>> {

    private final com.caltevan.client.car.online.module.running.RunningMainPresenter p;

    public PollRunningOrderCallBack(com.caltevan.client.car.online.module.running.RunningMainPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OnlineOrderInfo> result) {
        OnlineOrderInfo order = result.isSuccessWithOutMsg() ? result.getBody() : null;
        // This is overwritten on every answer, so a failed or empty answer clears it to null.
        p.runningOrder = order;
        if (order != null && !com.caltevan.lib.util.TextUtil.isEmptyString(order.getOrderNo())) p.view.showRunningView(order, false);
        else p.view.hideRunningPopup();
    }

    // Errors are ignored, so runningOrder and the view keep the last answer until a later poll
    // answers.
    @Override
    public void onError(Throwable e) {
        // 轮询失败：下次再查
    }
}

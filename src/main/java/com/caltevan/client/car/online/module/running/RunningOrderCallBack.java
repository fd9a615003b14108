/*
 * Works like the poll answer, storing the result as runningOrder and showing or hiding the running
 * view. It passes true as the second argument, and reports network errors through netError.
 */
package com.caltevan.client.car.online.module.running;

import com.caltevan.client.data.entity.online.OnlineOrderInfo;

/**
 * Response handling of a car request (generated).
 * 首页：有进行中的订单时显示在顶部。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RunningOrderCallBack implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OnlineOrderInfo>> {

    private final com.caltevan.client.car.online.module.running.RunningMainPresenter p;

    public RunningOrderCallBack(com.caltevan.client.car.online.module.running.RunningMainPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OnlineOrderInfo> result) {
        OnlineOrderInfo order = result.isSuccessWithOutMsg() ? result.getBody() : null;
        // This is replaced on every answer, so an unsuccessful answer leaves it null.
        p.runningOrder = order;
        // An order with an empty number counts as none, and the popup is hidden.
        if (order != null && !com.caltevan.lib.util.TextUtil.isEmptyString(order.getOrderNo())) p.view.showRunningView(order, true);
        else p.view.hideRunningPopup();
    }

    // Unlike the poll, a failed request here is shown to the user.
    @Override
    public void onError(Throwable e) {
        p.carView.netError(e);
    }
}

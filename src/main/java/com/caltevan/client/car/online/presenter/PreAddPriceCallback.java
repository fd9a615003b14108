/*
 * Reads the price adjustment for an order that is still looking for a car and passes it to the
 * running-order view. Along with it goes whether the current order detail is flagged
 * isOutSideRobbed. No loading state is touched, and errors show nothing.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 寻车中的调价信息：建寻车面板（倒计时、加价）并开始心跳。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PreAddPriceCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>> {

    private final com.caltevan.client.car.online.presenter.OnlineRunPresenter p;

    public PreAddPriceCallback(com.caltevan.client.car.online.presenter.OnlineRunPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<Object> result) {
        // 调价信息：服务端给出调价的起止时间、已呼叫秒数与区域调度费
        if (!result.isSuccessWithOutMsg() || result.getBody() == null) return;
        // The body is declared as Object, so it is written back to a JSON string and parsed again
        // into PreAddPrice.
        e5.PreAddPrice preAddPrice = com.caltevan.base.util.JasonParsons.parseToObject(com.caltevan.base.util.JasonParsons.parseToString(result.getBody()), e5.PreAddPrice.class);
        // A missing order detail counts as false for the second argument.
        if (preAddPrice != null) p.mView.notifyOrderPrePrice(preAddPrice, p.getOrderDetail() != null && p.getOrderDetail().isOutSideRobbed());
    }

    @Override
    public void onError(Throwable e) {
        // 没有调价信息时不显示
    }
}

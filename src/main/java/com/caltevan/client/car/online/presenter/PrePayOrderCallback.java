/*
 * Fetches the order again before a pay-first payment and stores the fresh detail on the presenter.
 * It then lets the view continue to payment with the channel and zero-pay flag fixed at
 * construction. Storing first means the detail is already replaced when notifyMemberToPay runs.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 先付订单：支付前再取一次订单。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PrePayOrderCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OrderDetailResult>> {

    private final com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p;
    private final int payChannel;
    private final boolean isZeroPay;

    public PrePayOrderCallback(com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p, int payChannel, boolean isZeroPay) {
        this.p = p;
        this.payChannel = payChannel;
        this.isZeroPay = isZeroPay;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.OrderDetailResult> result) {
        p.mView.stopLoading();
        // A failed reply or an empty body stops the payment flow here, and the view gets no
        // notifyMemberToPay.
        if (!result.isSuccess() || result.getBody() == null) return;
        p.setOrderDetail(result.getBody());
        p.mView.notifyMemberToPay(payChannel, isZeroPay);
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}

/*
 * Binds member card coupons before payment. On success it lets the detail view continue to pay
 * with the channel and zero-pay flag fixed at construction. A failed reply ends at stopLoading, so
 * payment does not go on, and a transport error goes to netError.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 支付前绑定会员卡券。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TyingCouponCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>> {

    private final com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p;
    private final int payChannel;
    private final boolean isZeroPay;

    public TyingCouponCallback(com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p, int payChannel, boolean isZeroPay) {
        this.p = p;
        this.payChannel = payChannel;
        this.isZeroPay = isZeroPay;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<Object> result) {
        p.mView.stopLoading();
        if (result.isSuccess()) p.mView.notifyMemberToPay(payChannel, isZeroPay);
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}

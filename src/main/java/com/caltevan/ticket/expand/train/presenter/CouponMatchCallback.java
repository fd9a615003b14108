/*
 * Turns the coupons matched to an order into the coupon shown on the page. The whole result is
 * kept on the presenter as couponResult. The first listed coupon is converted into a Coupon and
 * sent to the view as applied. A failed, empty or erroring answer reports no coupon.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * The coupons usable for the order (getMatchCoupon): the first usable one is applied; the view
 * shows how many there are.
 */
public final class CouponMatchCallback implements SingleCallBack<BaseResult<CouponChoiceResult>> {

    private final TrainShiftDetailPresenter presenter;

    public CouponMatchCallback(TrainShiftDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CouponChoiceResult> result) {
        presenter.mView.stopLoading();
        // A failed answer or a missing body clears couponResult, so a coupon from an earlier query
        // does not linger.
        if (!result.isSuccessWithOutMsg() || result.getBody() == null) {
            presenter.couponResult = null;
            presenter.mView.notifyCouponDetail(false, null);
            return;
        }
        presenter.couponResult = result.getBody();
        // An empty list keeps the stored result but tells the view that no coupon applies.
        if (presenter.couponResult.getCouponList().isEmpty()) {
            presenter.mView.notifyCouponDetail(false, null);
            return;
        }
        CouponChoiceResult.ChoiceCoupon first = presenter.couponResult.getCouponList().get(0);
        // Both id and couponId get the code, and both title and name get the name, so readers of
        // either field see the same value.
        CouponChoiceResult.Coupon coupon = new CouponChoiceResult.Coupon();
        coupon.setId(first.getCode());
        coupon.setCouponId(first.getCode());
        coupon.setTitle(first.getName());
        coupon.setName(first.getName());
        coupon.setAmount(first.getPrice());
        presenter.mView.notifyCouponDetail(true, coupon);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        // An error is shown as "no coupon" rather than as a network message, and couponResult is
        // left as it was.
        presenter.mView.notifyCouponDetail(false, null);
    }
}

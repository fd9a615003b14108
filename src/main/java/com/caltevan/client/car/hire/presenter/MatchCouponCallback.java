/*
 * Rebuilds the presenter's coupon list from a coupon-matching result. Every outcome first clears
 * coupons and the chosen coupon. On success each usable ChoiceCoupon is copied into a Coupon, and
 * setCoupon(true, null) follows. On failure or error, refreshCoupon(false, 0) hides the coupon row
 * and only the price is shown.
 */
package com.caltevan.client.car.hire.presenter;

import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * 城际包车下单页可用优惠券：可用券转成选中券的形式，自动选第一张（setCoupon 刷新券行与价格）；
 * 匹配失败时隐藏券行，只刷新价格。
 */
public final class MatchCouponCallback implements SingleCallBack<BaseResult<CouponChoiceResult>> {

    private final CreateHirePresenter presenter;

    public MatchCouponCallback(CreateHirePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CouponChoiceResult> result) {
        presenter.mView.stopLoading();
        // Clearing first means coupons from an earlier match never survive a new reply.
        presenter.coupons.clear();
        presenter.coupon = null;
        if (!result.isSuccessWithOutMsg()) {
            presenter.mView.refreshCoupon(false, 0);
            presenter.mView.showPrice();
            return;
        }
        if (result.getBody() != null && result.getBody().getUsableList() != null) {
            for (CouponChoiceResult.ChoiceCoupon item : result.getBody().getUsableList()) {
                CouponChoiceResult.Coupon coupon = new CouponChoiceResult.Coupon();
                // The code fills both id and couponId, and the name fills both name and title, so
                // either field can be read later.
                coupon.setId(item.getCode());
                coupon.setCouponId(item.getCode());
                coupon.setName(item.getName());
                coupon.setTitle(item.getName());
                coupon.setAmount(item.getPrice());
                // A null type stays null; otherwise the enum constant's name is stored as a
                // string.
                coupon.setType(item.getType() == null ? null : item.getType().name());
                presenter.coupons.add(coupon);
            }
        }
        // Runs even when the usable list is null or empty, leaving coupons empty.
        presenter.setCoupon(true, null);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.coupons.clear();
        presenter.coupon = null;
        presenter.mView.refreshCoupon(false, 0);
        presenter.mView.showPrice();
    }
}

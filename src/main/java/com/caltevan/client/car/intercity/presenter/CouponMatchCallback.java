/*
 * Converts the usable coupons returned for the order page into the Coupon objects held in the
 * presenter's couponList, then asks the presenter to pick one. The list is emptied on every reply,
 * so a failed reply leaves it empty. selectedCoupon is reset to null before selectCoupon(true,
 * null), so the choice starts fresh. Errors also clear the list, refresh the coupon row with a
 * count of 0 and redraw the price.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.data.enums.CouponType;
import com.caltevan.lib.util.Arith;
import com.caltevan.lib.util.TextUtil;

/**
 * 下单页可用优惠券：可用券转成选中券的形式（折扣券按订单金额折成优惠金额），自动选第一张（selectCoupon 刷新券行与价格）。
 */
public class CouponMatchCallback implements SingleCallBack<BaseResult<CouponChoiceResult>> {

    private final CreateQuickPresenter presenter;

    public CouponMatchCallback(CreateQuickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CouponChoiceResult> result) {
        presenter.couponList.clear();
        if (result.isSuccessWithOutMsg() && result.getBody() != null && result.getBody().getUsableList() != null) {
            for (CouponChoiceResult.ChoiceCoupon item : result.getBody().getUsableList()) {
                CouponChoiceResult.Coupon coupon = new CouponChoiceResult.Coupon();
                // The coupon code fills both id fields, and the name fills name, couponName and
                // title, so each of these getters returns the same value.
                coupon.setId(item.getCode());
                coupon.setCouponId(item.getCode());
                coupon.setName(item.getName());
                coupon.setCouponName(item.getName());
                coupon.setTitle(item.getName());
                coupon.setAmount(amountOff(item));
                // The type enum is stored by its name, and a missing type stays null.
                coupon.setType(item.getType() == null ? null : item.getType().name());
                presenter.couponList.add(coupon);
            }
        }
        presenter.selectedCoupon = null;
        presenter.selectCoupon(true, null);
    }

    /** A discount coupon's price is its rate in tenths (9 = 9折): it takes that share off the order's amount. */
    private String amountOff(CouponChoiceResult.ChoiceCoupon item) {
        // Non-discount coupons, and any coupon when there is no couponRequest, keep their price as
        // the amount off.
        if (item.getType() != CouponType.DISCOUNT || presenter.couponRequest == null) {
            return item.getPrice();
        }
        double order = TextUtil.strToDouble(presenter.couponRequest.orderAmount);
        double rate = TextUtil.strToDouble(item.getPrice()) / 10;
        // For example, an order of 50 with a price of 9 gives a rate of 0.9 and 50 − 45 = 5,
        // returned as "5.0". An order of 33 with a price of 8.5 gives 33 − 28.05 = 4.95.
        return String.valueOf(Math.round(Arith.sub(order, Arith.mul(order, rate)) * 100) / 100.0);
    }

    @Override
    public void onError(Throwable e) {
        presenter.couponList.clear();
        presenter.mView.refreshCoupon(false, 0);
        presenter.mView.showPrice();
    }
}

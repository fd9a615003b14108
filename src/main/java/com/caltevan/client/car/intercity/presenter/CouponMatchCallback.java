package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.data.global.CouponChoiceResult;

/**
 * 下单页可用优惠券：可用券转成选中券的形式，自动选第一张（selectCoupon 刷新券行与价格）。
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
                coupon.setId(item.getCode());
                coupon.setCouponId(item.getCode());
                coupon.setName(item.getName());
                coupon.setCouponName(item.getName());
                coupon.setTitle(item.getName());
                coupon.setAmount(item.getPrice());
                coupon.setType(item.getType() == null ? null : item.getType().name());
                presenter.couponList.add(coupon);
            }
        }
        presenter.selectedCoupon = null;
        presenter.selectCoupon(true, null);
    }

    @Override
    public void onError(Throwable e) {
        presenter.couponList.clear();
        presenter.mView.refreshCoupon(false, 0);
        presenter.mView.showPrice();
    }
}

package com.caltevan.base.coupon.presenter;

import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * The coupons matched for a car hire order (matchCoupon): usable ones (the chosen one marked) then unusable ones; a failed match
 * leaves the list empty.
 */
public final class HireMatchCallback implements SingleCallBack<BaseResult<CouponChoiceResult>> {

    private final CouponChoicePresenter presenter;

    public HireMatchCallback(CouponChoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CouponChoiceResult> result) {
        presenter.mView.stopLoading();
        CouponChoiceResult body = result.isSuccess() ? result.getBody() : null;
        CouponChoicePresenter.onCouponListLoaded(presenter, body != null ? body : new CouponChoiceResult());
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
        CouponChoicePresenter.onCouponListLoaded(presenter, new CouponChoiceResult());
    }
}

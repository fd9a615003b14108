/*
 * Refills the presenter's shared rules list from the reply and tells the view to redraw.
 */
package com.caltevan.base.coupon.presenter;

import com.caltevan.base.data.global.CouponRule;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.List;

/**
 * The global coupon rules for CouponRule: the shared list is refilled and the view told.
 */
public final class GlobalRuleCallback implements SingleCallBack<BaseResult<List<CouponRule>>> {

    private final CouponRulePresenter presenter;

    public GlobalRuleCallback(CouponRulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<List<CouponRule>> result) {
        presenter.mView.stopLoading();
        // A failed reply or a null body leaves the previous rules untouched and the view not
        // notified.
        if (result.isSuccess() && result.getBody() != null) {
            // Cleared before adding, so the list holds only the latest rules.
            presenter.rules.clear();
            presenter.rules.addAll(result.getBody());
            presenter.mView.notifyRule();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the error is reported, and the current rules stay in place.
        presenter.mView.netError(e);
    }
}

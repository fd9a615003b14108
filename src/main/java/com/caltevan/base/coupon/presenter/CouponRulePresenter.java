/*
 * Connects a rule view and CouponModel through BaseLibPresenter, keeping the rule list and one
 * callback that tells the view to refresh.
 */
package com.caltevan.base.coupon.presenter;

import android.content.Context;

import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;

public final class CouponRulePresenter extends BaseLibPresenter<CouponRulePresenter.CouponView,CouponModel> {
    public final ArrayList rules = new ArrayList<>();
    public CouponRulePresenter(Context mContext, CouponView mView, CouponModel mModel) {
        super(mContext, mView, mModel);
    }

    public interface CouponView extends IBaseView {
        void notifyRule();
    }
}

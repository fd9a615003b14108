/*
 * Holds the coupon list for the choice screen and rebuilds it from a loaded result. Usable coupons
 * come first, each marked usable, and any whose code equals selectedCode is marked selected.
 * Unusable ones follow, and then the view is told to refresh.
 */
package com.caltevan.base.coupon.presenter;

import android.content.Context;

import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.List;

public final class CouponChoicePresenter extends BaseLibPresenter<CouponChoicePresenter.CouponView,CouponModel> {
    public String selectedCode;
    public final ArrayList<CouponChoiceResult.ChoiceCoupon> coupons = new ArrayList<>();
    /**
     * Number of usable coupons from the last load; it keeps its previous value when the result has
     * no usable list.
     */
    public int couponCount = 0;

    /**
     * Fills the list with the usable coupons (marking the selected one) followed by the unusable ones.
     */
    public static void onCouponListLoaded(CouponChoicePresenter presenter, CouponChoiceResult result) {
        ArrayList<CouponChoiceResult.ChoiceCoupon> coupons = presenter.coupons;
        coupons.clear();
        List<CouponChoiceResult.ChoiceCoupon> usableList = result.getUsableList();
        // With no usable list the unusable list is skipped too, so the list stays empty, yet the
        // view is still notified.
        if (usableList != null) {
            presenter.couponCount = usableList.size();
            for (int i = 0; i < usableList.size(); i++) {
                CouponChoiceResult.ChoiceCoupon item = usableList.get(i);
                String selectedCode = presenter.selectedCode;
                // A null selectedCode marks nothing as selected.
                if (selectedCode != null && selectedCode.equals(item.getCode())) {
                    item.markSelected();
                }
                item.markUsable();
                coupons.add(item);
            }
            List<CouponChoiceResult.ChoiceCoupon> unusableList = result.getUnusableList();
            if (unusableList != null) {
                coupons.addAll(unusableList);
            }
        }
        presenter.mView.notifyCouponList();
    }

    public CouponChoicePresenter(Context mContext, CouponView mView, CouponModel mModel) {
        super(mContext, mView, mModel);
    }
    public interface CouponView extends IBaseView {
        void notifyCouponList();
        void notifyToMember();
    }
}

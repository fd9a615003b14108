/*
 * Connects a coupon view and CouponModel through BaseLibPresenter and holds the coupon list that
 * view shows. The view interface declares the callbacks for refreshing a tab's list and showing
 * member detail.
 */
package com.caltevan.base.coupon.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.CouponTabType;
import com.caltevan.base.data.global.CouponMemberDetail;
import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;

public final class CouponPresenter extends BaseLibPresenter<CouponPresenter.CouponView,CouponModel> {
    /**
     * Raw ArrayList, so elements come out as Object and need casts; it is final, so it is refilled
     * in place.
     */
    public final ArrayList coupons = new ArrayList<>();

    public CouponPresenter(Context mContext, CouponView mView, CouponModel mModel) {
        super(mContext, mView, mModel);
    }

    public interface CouponView extends IBaseView {
        /**
         * 通知优惠券页面信息
         * */
        void notifyCouponList(CouponTabType mTabType);

        void notifyToMember();

        /**
         * 通知会员领取优惠券页面
         * */
        void notifyMemberDetail(CouponMemberDetail.MemberDetail mDetail);
    }
}

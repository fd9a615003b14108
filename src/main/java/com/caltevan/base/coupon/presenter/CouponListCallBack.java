/*
 * Fills the presenter's coupon list from a single unpaged reply. It then asks for the user's
 * member detail and passes it to the view when present.
 */
package com.caltevan.base.coupon.presenter;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.CouponTabType;
import com.caltevan.base.data.global.Coupon;
import com.caltevan.base.data.global.CouponMemberDetail;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.CouponModel;

import java.util.HashMap;

/**
 * The user's coupons (CouponActivity): the list is filled and shown (or the empty view), then the user's member
 * card detail is asked for, which decides between the card panel and the card offer.
 */
public final class CouponListCallBack implements SingleCallBack<BaseResult<Coupon>> {

    private final CouponPresenter presenter;

    public CouponListCallBack(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<Coupon> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess()) {
            presenter.mView.notifyCouponList(CouponTabType.LOADING_FAIL);
            return;
        }
        // The list is replaced as a whole on each successful reply.
        presenter.coupons.clear();
        if (result.getBody() != null && result.getBody().getList() != null) {
            presenter.coupons.addAll(result.getBody().getList());
        }
        if (presenter.coupons.isEmpty()) {
            presenter.mView.notifyCouponList(CouponTabType.LOADING_NO_DATA);
        } else {
            // A non-empty list is always followed by END, because the whole list comes in one
            // reply.
            presenter.mView.notifyCouponList(CouponTabType.LOADING_COMPLETE);
            presenter.mView.notifyCouponList(CouponTabType.LOADING_END);
        }
        // The member detail is requested after every successful list reply, even when the list is
        // empty. A failed list reply skips it.
        HashMap<String, String> map = new HashMap<>(2);
        String token = BaseApplication.getInstance().getUserToken();
        // A null token is sent as an empty string. The region is the cached city's adCode, or the
        // application's default when no city is cached.
        map.put("userToken", token == null ? "" : token);
        map.put("region", BaseApplication.getInstance().getAdCode());
        ((CouponModel) presenter.mModel).getUserInfoDetail(map, new SingleCallBack<BaseResult<CouponMemberDetail>>() {
            @Override
            public void onResult(BaseResult<CouponMemberDetail> detail) {
                // The view is told only when the body and its member detail are both present;
                // otherwise it gets nothing.
                if (detail.isSuccessWithOutMsg() && detail.getBody() != null && detail.getBody().getMemberDetail() != null) {
                    presenter.mView.notifyMemberDetail(detail.getBody().getMemberDetail());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure here reports the network error but leaves the list state already shown
                // unchanged.
                presenter.mView.netError(e);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
        presenter.mView.notifyCouponList(CouponTabType.LOADING_FAIL);
    }
}

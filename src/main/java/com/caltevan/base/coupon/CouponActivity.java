/*
 * Shows the user's active coupons and, depending on membership, either a member-card status block
 * or a recommendation entry. initCreate builds the views and sends the coupon query through the
 * presenter's model. The CouponView methods implemented here are the entry points for the results.
 * The adapter renders the presenter's coupons list directly, so notifyCouponList only refreshes or
 * finishes loading. Which recommend entry appears depends on the no-data view's visibility, which
 * notifyCouponList sets.
 */
package com.caltevan.base.coupon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.R;
import com.caltevan.base.coupon.adapter.CouponAdapter;
import com.caltevan.base.coupon.presenter.CouponListCallBack;
import com.caltevan.base.coupon.presenter.CouponPresenter;
import com.caltevan.base.coupon.presenter.MemberCardCallBack;
import com.caltevan.base.data.bean.CommonParam;
import com.caltevan.base.data.bean.H5Param;
import com.caltevan.base.data.enums.CouponTabType;
import com.caltevan.base.data.enums.JumpType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.CouponMemberDetail;
import com.caltevan.base.databinding.ActivityLibCouponBinding;
import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import viewclick.ClickObservables;
import touch.RecycleTouchListener;
import listeners.AddressItemClickListener;
import listeners.ButtonClickListener;
import listeners.ShareClickListener;
import actions.CloseClickListener;

public class CouponActivity extends BaseLibActivity
        implements CouponPresenter.CouponView {

    public CouponAdapter couponAdapter;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Static and given the activity, so click listeners holding the activity can open the coupon
     * rule screen.
     */
    public static void openCouponRule(CouponActivity activity) {
        activity.customStartSingleActivity(new Intent(activity.mContext, CouponRule.class));
    }

    /**
     * Shows a one-button popup with left-aligned black text, labelled with the "know" string.
     */
    public static void showTextPopup(CouponActivity activity, String text) {
        TextPopup popup = new TextPopup(activity.mContext);
        popup.setContent(ContextCompat.getColor(activity.mContext, R.color.black), text);
        popup.setMode(TextPopup.TEXT_ONE_BUTTON);
        popup.contentView.setGravity(Gravity.LEFT);
        popup.confirmButton.setText(activity.getResources().getString(R.string.know));
        popup.showPopup();
    }

    @Override
    public void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_coupon);
        StatusBarUtils.initStatusBar(this, R.color.white);
        ((ActivityLibCouponBinding) mDataBinding).libCouponRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the presenter's own coupons list, so filling that list and calling
        // notifyDataSetChanged is enough to refresh rows.
        couponAdapter = new CouponAdapter(((CouponPresenter) mPresenter).coupons);
        ((ActivityLibCouponBinding) mDataBinding).libCouponRecycle.setAdapter(couponAdapter);
        ((ActivityLibCouponBinding) mDataBinding).libCouponRecycle.addOnItemTouchListener(new RecycleTouchListener(this));
        // All coupons come in one request (pageSize 1000 below), so paged loading stays off.
        couponAdapter.setEnableLoadMore(false);
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap fires once.
        ClickObservables.clicks(((ActivityLibCouponBinding) mDataBinding).libCouponRule).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ButtonClickListener(1, this));
        ClickObservables.clicks(((ActivityLibCouponBinding) mDataBinding).ticketCouponMemberLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ShareClickListener(1, this));
        ClickObservables.clicks(((ActivityLibCouponBinding) mDataBinding).libCouponRecommendWhenNoData).throttleFirst(1, TimeUnit.SECONDS).subscribe(new CloseClickListener(1, this));
        ClickObservables.clicks(((ActivityLibCouponBinding) mDataBinding).libCouponRecommendWhenHasData).throttleFirst(1, TimeUnit.SECONDS).subscribe(new AddressItemClickListener(2, this));
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first. Here they form a 12dp square.
        Drawable d = ContextCompat.getDrawable(this, R.mipmap.lib_next_white);
        if (d != null) {//icon大小
            int x = Dip.dip2px(12);
            d.setBounds(0, 0, x, x);
            ((ActivityLibCouponBinding) mDataBinding).libCouponRecommendBuyBottom.setCompoundDrawables(null, null, d, null);
            ((ActivityLibCouponBinding) mDataBinding).libCouponRecommendBuyTop.setCompoundDrawables(null, null, d, null);
        }
        //查询优惠券
        CouponPresenter presenter = (CouponPresenter) mPresenter;
        // Asks for page 1 with 1000 entries in the ACTIVITY state, so all active coupons arrive in
        // one response.
        HashMap<String, String> map = new HashMap<>(4);
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        map.put("state", "ACTIVITY");
        map.put("tradeType", "");
        // Shows the loading state before the request starts.
        presenter.mView.loading();
        ((CouponModel) presenter.mModel).getCouponByUserNo(map, new CouponListCallBack(presenter));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void notifyMemberDetail(CouponMemberDetail.MemberDetail info) {
        // Members see only the member block. Both recommend entries are hidden.
        if (info.getIsMember() == YesNo.TRUE) {
            ((ActivityLibCouponBinding) mDataBinding).libCouponRecommendWhenHasData.setVisibility(View.GONE);
            ((ActivityLibCouponBinding) mDataBinding).libCouponRecommendWhenNoData.setVisibility(View.GONE);
            ((ActivityLibCouponBinding) mDataBinding).ticketCouponMemberLayout.setVisibility(View.VISIBLE);
            final String days = info.getRemainDays();
            ((ActivityLibCouponBinding) mDataBinding).ticketCouponMemberDec.setText("您的" + info.getCardName() + "还有" + days + "天就过期了");
            // Days that are empty or above 3 show the opened label; 3 or fewer show the renew
            // label. For example, "5" gives opened and "2" gives renew. A non-numeric value makes
            // parseInt throw NumberFormatException.
            if (TextUtil.isEmptyString(days) || Integer.parseInt(days) > 3) {
                ((ActivityLibCouponBinding) mDataBinding).ticketCouponMemberButton.setText("已开通");
            } else {
                ((ActivityLibCouponBinding) mDataBinding).ticketCouponMemberButton.setText("立即续费");
            }
        } else {
            ((ActivityLibCouponBinding) mDataBinding).ticketCouponMemberLayout.setVisibility(View.GONE);
            // Non-members get a member-card query for the current region code, taken from the
            // application instance.
            CouponPresenter presenter = (CouponPresenter) mPresenter;
            HashMap<String, String> map = new HashMap<>(1);
            map.put("region", BaseApplication.getInstance().getAdCode());
            ((CouponModel) presenter.mModel).getMemberCardList(map, new MemberCardCallBack(presenter));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyCouponList(CouponTabType state) {
        // LOADING_NO_DATA shows the empty view and falls through to loadMoreEnd.
        if (state == CouponTabType.LOADING_NO_DATA) {
            ((ActivityLibCouponBinding) mDataBinding).libCouponNoData.setVisibility(View.VISIBLE);
        } else {
            ((ActivityLibCouponBinding) mDataBinding).libCouponNoData.setVisibility(View.GONE);
            ((ActivityLibCouponBinding) mDataBinding).libCouponRule.setVisibility(View.VISIBLE);
            // LOADING_COMPLETE redraws the shared list and ends the load. LOADING_END falls
            // through to loadMoreEnd. LOADING_FAIL marks the load as failed. Any other state only
            // hides the empty view and shows the rule entry.
            if (state == CouponTabType.LOADING_COMPLETE) {
                couponAdapter.notifyDataSetChanged();
                couponAdapter.loadMoreComplete();
                return;
            }
            if (state != CouponTabType.LOADING_END) {
                if (state == CouponTabType.LOADING_FAIL) {
                    couponAdapter.loadMoreFail();
                }
                return;
            }
        }
        couponAdapter.loadMoreEnd(false);
    }

    public void openMemberCardPage() {
        // The region code is appended to the card page URL, so the page opens for the user's
        // current region.
        final String adCode = BaseApplication.getInstance().getAdCode();
        final String url = "https://pay.example/gatewappay/#/card?adcode=" + adCode;
        CommonParam commonParam = new CommonParam(JumpType.H5, null, null, new H5Param(url, "0", "1", "开卡享权益"));
        // The H5 jump is sent as a broadcast instead of starting an activity directly.
        sendPushCustomBroadcast(commonParam);
    }

    @Override
    public void notifyToMember() {//根据是否有优惠券展示不同的推荐入口
        // Reads the visibility left by notifyCouponList. The chosen entry therefore depends on
        // whether the coupon result was handled before this call.
        if (((ActivityLibCouponBinding) mDataBinding).libCouponNoData.getVisibility() == View.VISIBLE) {
            ((ActivityLibCouponBinding) mDataBinding).libCouponRecommendWhenNoData.setVisibility(View.VISIBLE);
            ((ActivityLibCouponBinding) mDataBinding).libCouponRecommendWhenHasData.setVisibility(View.GONE);
        } else {
            ((ActivityLibCouponBinding) mDataBinding).libCouponRecommendWhenNoData.setVisibility(View.GONE);
            ((ActivityLibCouponBinding) mDataBinding).libCouponRecommendWhenHasData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NonNull
    public BaseLibPresenter initPresenter() {
        // The activity is both the context and the view. initCreate casts mPresenter to
        // CouponPresenter, so this must return that type.
        return new CouponPresenter(this, this, new CouponModel());
    }
}

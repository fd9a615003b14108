/*
 * Shows the coupons that match an order and lets the user pick one. initCreate reads a
 * CouponRequest from the intent extras and builds a match-parameter map whose shape depends on the
 * request's trade type. It then shows loading and sends the map through CouponModel, with a
 * callback bound to the presenter. The adapter is built over the presenter's coupons list, and the
 * presenter later calls notifyCouponList or notifyToMember to update the screen. initCreate casts
 * mPresenter and mDataBinding throughout, so the presenter from initPresenter must exist before it
 * runs.
 */
package com.caltevan.base.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import viewclick.ClickObservables;
import constants.IntentKeys;
import collection.MapBuilder;
import listener.ChildSaveClickListener;
import listener.ConfirmListener;
import touch.CouponChoiceTouchListener;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.R;
import com.caltevan.base.coupon.adapter.CouponChoiceAdapter;
import com.caltevan.base.coupon.presenter.CouponChoicePresenter;
import com.caltevan.base.coupon.presenter.HireMatchCallback;
import com.caltevan.base.coupon.presenter.IntercityMatchCallback;
import com.caltevan.base.coupon.presenter.MemberCardCallback;
import com.caltevan.base.coupon.presenter.OrderItemMatchCallback;
import com.caltevan.base.coupon.presenter.TrainMatchCallback;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.DiscountType;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.databinding.ActivityLibCouponChoiceBinding;
import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CouponChoice extends BaseLibActivity implements CouponChoicePresenter.CouponView {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Built in initCreate over the presenter's coupons list, before any match request is sent;
     * notifyCouponList refreshes it once results arrive.
     */
    public CouponChoiceAdapter adapter;

    /**
     * 初始化数据绑定，界面，适配器和监听事件
     */
    @Override
    public final void initCreate() {
        // Must run first: every later step casts mDataBinding to ActivityLibCouponChoiceBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_coupon_choice);
        StatusBarUtils.initStatusBar(mContext, R.color.white);
        //创建优惠券列表
        ((ActivityLibCouponChoiceBinding) mDataBinding).libCouponChoiceRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the presenter's coupons list here, so the presenter must already
        // exist when initCreate runs.
        adapter = new CouponChoiceAdapter(((CouponChoicePresenter) mPresenter).coupons);
        ((ActivityLibCouponChoiceBinding) mDataBinding).libCouponChoiceRecycle.setAdapter(adapter);
        ((ActivityLibCouponChoiceBinding) mDataBinding).libCouponChoiceRecycle.addOnItemTouchListener(new CouponChoiceTouchListener(this));
        //解析参数
        Bundle bundle = getIntent().getExtras();
        // With no extras, no request key, or a null request, no match call is made and only the
        // icon and click setup below runs.
        if(bundle != null) {
            if(bundle.containsKey(IntentKeys.KEY_COUPON_REQUEST)) {
                CouponRequest request = bundle.getParcelable(IntentKeys.KEY_COUPON_REQUEST);
                // selectedCode is stored on the presenter before the match request starts.
                if(bundle.containsKey(IntentKeys.KEY_CHOICE_ID)) {
                    ((CouponChoicePresenter) mPresenter).selectedCode = bundle.getString(IntentKeys.KEY_CHOICE_ID);
                }
                //匹配参数
                if(request != null) {
                    // tradeType is dereferenced directly, so a request must carry one; a code
                    // matching none of the four branches sends no request.
                    if (request.tradeType.equals(BizType.TICKET.getCode())) {
                        CouponChoicePresenter presenter = (CouponChoicePresenter) mPresenter;
                        //封装匹配参数
                        Map<String, Object> param = new HashMap<>(5);
                        param.put("orderTime", request.orderTime);
                        param.put("orderAmount", request.orderAmount);
                        param.put("tradeType", request.tradeType);
                        Map<String, Object> attach = new HashMap<>(1);
                        Map<String, String> line = new HashMap<>(2);
                        // attachArgs is used here without a null check, so a ticket request must
                        // carry it; the stations are nested under ticket_line.
                        line.put("startStationNo", request.attachArgs.couponRegionStart);
                        line.put("stopName", request.attachArgs.couponRegionEnd);
                        attach.put("ticket_line", line);
                        param.put("attachArgs", attach);
                        List<Map<String, Object>> items = new ArrayList<>();
                        // Every card is crossed with every DiscountType, so with two cards and two
                        // discount types four items are sent; cardList must not be null here.
                        for (int i=0;i<request.cardList.size();i++) {
                            for (DiscountType type : DiscountType.values()) {
                                Map<String, Object> item = new HashMap<>(4);
                                //每张卡的每种核销类型各传一项
                                item.put("discountCode", request.cardList.get(i).cardType + ":"
                                        + request.cardList.get(i).cardNumber);
                                // Only DISCOUNT_SERVICE and DISCOUNT_PRODUCT get a price below;
                                // any other type is sent without a price key.
                                item.put("type", type.getType());
                                //按照核销类型传入金额
                                if (type == DiscountType.DISCOUNT_SERVICE) {
                                    // Service items are priced with the card's servicePrice and
                                    // product items with its ticketPrice.
                                    item.put("price", request.cardList.get(i).servicePrice);
                                } else if (type == DiscountType.DISCOUNT_PRODUCT) {
                                    item.put("price", request.cardList.get(i).ticketPrice);
                                }
                                items.add(item);
                            }
                        }
                        param.put("orderConsumeItems", items);
                        //匹配优惠券
                        presenter.mView.loading();
                        ((CouponModel) presenter.mModel).matchCouponByOrderConsumeItem(param, new OrderItemMatchCallback(presenter));
                    } else if(request.tradeType.equals(BizType.CAR_INTERCITY.getCode())){
                        // The intercity branch sends order consume items, like the ticket branch,
                        // but every item is of type product.
                        CouponChoicePresenter presenter = (CouponChoicePresenter) mPresenter;
                        //封装匹配参数
                        Map<String, Object> param = new HashMap<>(5);
                        // The order time is the device's current time, formatted by DateUtil.
                        param.put("orderTime", DateUtil.getDateTimeString(System.currentTimeMillis()));
                        param.put("orderAmount", request.orderAmount);
                        param.put("tradeType", request.tradeType);
                        // attachArgs is optional here; without it the attachArgs key is left out
                        // of the request.
                        if(request.attachArgs != null) {
                            Map<String, Object> attach = new HashMap<>(3);
                            attach.put("coupon_region_start", request.attachArgs.couponRegionStart);
                            attach.put("coupon_region_end", request.attachArgs.couponRegionEnd);
                            attach.put("coupon_line", request.attachArgs.couponLine);
                            param.put("attachArgs", attach);
                        }
                        List<Map<String, Object>> orderConsumeItems = new ArrayList<>();
                        // With cards, one item is built per card, with discountCode as
                        // cardType:cardNumber and price as the card's ticketPrice.
                        if(request.cardList!=null && request.cardList.size() > 0) {
                            for(int i=0;i<request.cardList.size();i++) {
                                CouponRequest.CouponCardInfo cardInfo = request.cardList.get(i);
                                Map<String, Object> item = new HashMap<>(3);
                                item.put("discountCode", cardInfo.cardType + ":" + cardInfo.cardNumber);
                                item.put("type", "product");
                                item.put("price", cardInfo.ticketPrice);
                                orderConsumeItems.add(item);
                            }
                        }else {
                            // Without cards, ticketCount identical items are sent with
                            // discountCode ":" and the request's ticketPrice turned into a String;
                            // for example, ticketCount 3 gives three items, and 0 gives an empty
                            // list.
                            int ticketCount = request.ticketCount;
                            for(int index = 0; index < ticketCount; index++) {
                                Map item = MapBuilder.of(3, "discountCode", ":",
                                        "type", "product");
                                item.put("price", request.ticketPrice + "");
                                orderConsumeItems.add(item);
                            }
                        }
                        param.put("orderConsumeItems", orderConsumeItems);
                        //匹配优惠券
                        presenter.mView.loading();
                        ((CouponModel) presenter.mModel).matchCouponByOrderConsumeItem(param, new IntercityMatchCallback(presenter));
                    } else if(request.tradeType.equals(BizType.CAR_HIRE.getCode())) {
                        // The hire branch sends card descriptors instead of consume items, through
                        // getMatchCoupon with HireMatchCallback.
                        CouponChoicePresenter presenter = (CouponChoicePresenter) mPresenter;
                        //封装匹配参数
                        Map<String, Object> param = new HashMap<>(6);
                        param.put("orderTime", DateUtil.getDateTimeString(System.currentTimeMillis()));
                        param.put("orderAmount", request.orderAmount);
                        param.put("tradeType", request.tradeType);
                        //添加卡信息
                        List<Map<String, String>> trips = new ArrayList<>();
                        // A null cardList still sends an empty cardList entry.
                        if (request.cardList != null) {
                            for (int i=0;i<request.cardList.size();i++) {
                                Map<String, String> trip = new HashMap<>(3);
                                trip.put("cardType", request.cardList.get(i).cardType);
                                trip.put("cardNumber", request.cardList.get(i).cardNumber);
                                trip.put("cardName", request.cardList.get(i).cardName);
                                trips.add(trip);
                            }
                        }
                        param.put("cardList", trips);
                        //添加线路
                        if (request.tradeType.equals(BizType.TICKET.getCode())) {
                            Map<String, Object> attach = new HashMap<>(1);
                            Map<String, String> line = new HashMap<>(2);
                            line.put("startStationNo", request.attachArgs.couponRegionStart);
                            line.put("stopName", request.attachArgs.couponRegionEnd);
                            attach.put("ticket_line", line);
                            param.put("attachArgs", attach);
                        } else if(request.tradeType.equals(BizType.CAR_INTERCITY.getCode())) {
                            if(request.attachArgs != null) {
                                Map<String, Object> attach = new HashMap<>(3);
                                attach.put("coupon_region_start", request.attachArgs.couponRegionStart);
                                attach.put("coupon_region_end", request.attachArgs.couponRegionEnd);
                                attach.put("coupon_line", request.attachArgs.couponLine);
                                param.put("attachArgs", attach);
                            }
                        }
                        //匹配优惠券
                        presenter.mView.loading();
                        ((CouponModel) presenter.mModel).getMatchCoupon(param, new HireMatchCallback(presenter));
                    } else if(request.tradeType.equals(BizType.TRAIN.getCode())) {
                        // The train branch sends the same card descriptor list as hire, with no
                        // attachArgs, and is answered through TrainMatchCallback.
                        CouponChoicePresenter presenter = (CouponChoicePresenter) mPresenter;
                        //封装匹配参数
                        Map<String, Object> param = new HashMap<>(5);
                        param.put("orderTime", DateUtil.getDateTimeString(System.currentTimeMillis()));
                        param.put("orderAmount", request.orderAmount);
                        param.put("tradeType", request.tradeType);
                        List<Map<String, String>> trips = new ArrayList<>();
                        if (request.cardList != null) {
                            for (int i=0;i<request.cardList.size();i++) {
                                Map<String, String> trip = new HashMap<>(3);
                                trip.put("cardType", request.cardList.get(i).cardType);
                                trip.put("cardNumber", request.cardList.get(i).cardNumber);
                                trip.put("cardName", request.cardList.get(i).cardName);
                                trips.add(trip);
                            }
                        }
                        param.put("cardList", trips);
                        //匹配优惠券
                        presenter.mView.loading();
                        ((CouponModel) presenter.mModel).getMatchCoupon(param, new TrainMatchCallback(presenter));
                    }
                }
            }
        }
        //添加推荐购买图标
        Drawable right = ContextCompat.getDrawable(this, R.mipmap.lib_next_white);
        // getDrawable may return null. setCompoundDrawables draws with the bounds set on the
        // drawable, so the 12dp square must be set first or the icon has no size.
        if(right != null) {
            int wh = Dip.dip2px(12);
            right.setBounds(0, 0, wh, wh);
            ((ActivityLibCouponChoiceBinding) mDataBinding).libCouponRecommendBuy.setCompoundDrawables(null, null, right, null);
        }
        //推荐购买点击
        ClickObservables.clicks(((ActivityLibCouponChoiceBinding) mDataBinding).libCouponRecommend)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ConfirmListener(2, this));
    }

    /**
     * 创建呈现
     * @return 呈现
     */
    @Override
    public final BaseLibPresenter initPresenter() {
        // initCreate casts this presenter to CouponChoicePresenter and its model to CouponModel,
        // so both types must stay in step with those casts.
        return new CouponChoicePresenter(this, this, new CouponModel());
    }

    /**
     * 优惠卷列表通知
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyCouponList() {
        // Called after the presenter has filled coupons. A non-empty list shows a count title
        // taken from couponCount, hides the empty view and recommend button, and adds a header
        // with a not-used option. An empty list shows the empty view and asks for member cards
        // instead.
        if(!((CouponChoicePresenter) mPresenter).coupons.isEmpty() ) {
            ((ActivityLibCouponChoiceBinding) mDataBinding).libCouponChoiceTitle.setTitle("可用优惠券" + "(" + ((CouponChoicePresenter) mPresenter).couponCount + "张)");
            ((ActivityLibCouponChoiceBinding) mDataBinding).libCouponChoiceNoData.setVisibility(View.GONE);
            ((ActivityLibCouponChoiceBinding) mDataBinding).libCouponRecommend.setVisibility(View.GONE);
            // 添加头部视图
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inView = inflater.inflate(R.layout.include_coupon_head_view, null);
            TextView tvCouponNotUsed = inView.findViewById(R.id.ticket_coupon_not_used);
            // Clicks on the not-used header are throttled to one per second before they reach
            // ChildSaveClickListener.
            ClickObservables.clicks(tvCouponNotUsed)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new ChildSaveClickListener(3, this));
            adapter.addHeaderView(inView);
            // The header and list are redrawn in full, since the whole list changed at once.
            adapter.notifyDataSetChanged();
        } else {
            ((ActivityLibCouponChoiceBinding) mDataBinding).libCouponChoiceTitle.setTitle("选择优惠券");
            ((ActivityLibCouponChoiceBinding) mDataBinding).libCouponChoiceNoData.setVisibility(View.VISIBLE);
            //查询是否存在会员卡
            CouponChoicePresenter presenter = (CouponChoicePresenter) mPresenter;
            // Member cards are looked up for the region code held by BaseApplication; the
            // recommend button stays hidden unless notifyToMember is called.
            Map<String, String> param = new HashMap<>(1);
            param.put("region", BaseApplication.getInstance().getAdCode());
            ((CouponModel) presenter.mModel).getMemberCardList(param, new MemberCardCallback(presenter));
        }
    }

    /**
     * 展示推荐按钮
     */
    @Override
    public final void notifyToMember() {
        ((ActivityLibCouponChoiceBinding) mDataBinding).libCouponRecommend.setVisibility(View.VISIBLE);
    }

    /**
     * 显示提醒
     * @param choice 页面
     * @param text  信息
     */
    public static void showTipPopup(CouponChoice choice, String text) {
        // Static helper that takes the activity. It builds a one-button popup with left-aligned
        // black text and a button labelled with the know string, then toggles it into view.
        TextPopup popup = new TextPopup(choice.mContext);
        popup.setContentWithColor(ContextCompat.getColor(choice.mContext, R.color.black), text);
        popup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON);
        popup.contentText.setGravity(Gravity.LEFT);
        popup.rightButton.setText(choice.getResources().getString(R.string.know));
        popup.togglePopup();
    }

}

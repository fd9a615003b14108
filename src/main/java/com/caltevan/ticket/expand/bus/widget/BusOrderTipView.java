/*
 * Shows the status header of a bus ticket order: a status label, a payment countdown, a tip line
 * and, for sold or completed orders not on SHIFT_BST schedules, the ticket-collection block.
 * setOrderTip is the entry point: it stores the order, starts the countdown through initTime, then
 * sets text and visibility from the order state, schedule type and take-out texts. The countdown
 * runs on the handler, which re-posts countdownTask once a second while waitTime decrements. When
 * waitTime reaches zero, onPayTimeOut marks the order as timed out and, for unpaid orders, tells
 * the registered OnTipListener. initView must run before any of this, since it binds every view
 * field.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import copyclick.CopyTicketClickListener;

import busenum.CardTakeMode;
import b6.OrderStatus;
import enums.ShiftType;


import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TimeView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.util.RxViewUtils;

import viewclick.ElectronTicketClickListener;
import viewclick.MoreTipClickListener;

/**
 * 汽车订单详情提示
 */
public class BusOrderTipView extends RelativeLayout {
    public Activity activity;
    public Context context;

    public LinearLayout electronTicketLayout;
    public TextView preTipText;
    public TimeView timeView;
    public LinearLayout electronTicketContainer;
    public TextView electronTicketText;
    public LinearLayout electronCardLayout;
    public TextView tipText;
    public TextView copyText;
    public TextView stateText;
    public TextView stateDescText;

    public OnTipListener tipListener;

    public MyHandler handler;

    public BusOrderDetailInfo orderInfo;

    /**
     * Remaining payment seconds. The default of 30 * 60 = 1800 is replaced by initTime before any
     * countdown is shown.
     */
    public long waitTime = 30 * 60;

    public boolean payTimedOut = false;

    public TextView moreText;

    /**
     * Each run shows the current waitTime and only then decrements it. Starting at 3, the runs
     * show 3, 2 and 1 one second apart, and the next run sees 0 and calls onPayTimeOut.
     */
    public Runnable countdownTask = new Runnable() {

        @Override
        @SuppressLint("SetTextI18n")
        public void run() {
            if (waitTime > 0) {
                timeView.setText(DateUtil.secondToTime(waitTime));
                //再次调用run方法
                handler.postDelayed(countdownTask, 1000);
            } else {
                /*过了倒计时的时间*/
                onPayTimeOut();
            }
            // The decrement comes after the check, so the value shown in a run is the value before
            // that run's decrement.
            waitTime--;
        }
    };

    public BusOrderTipView(Context context) {
        super(context);
        initView(context);
    }

    public BusOrderTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Looks up a child by id and applies BaseLibUtil.setCustomBold to it. The id must name a
     * TextView in the inflated layout.
     */
    private void setCustomText(int resId) {
        TextView textView = findViewById(resId);
        BaseLibUtil.setCustomBold(textView);
    }

    /**
     * setOrderTip hides preTipText first; this helper shows it again with plain text.
     */
    private void setTipText(String text) {
        preTipText.setVisibility(VISIBLE);
        preTipText.setText(text);
    }

    /**
     * Inflates with attachToRoot true, so findViewById works right after. The handler created here
     * drives the countdown. The copy, electronic ticket and more views get their click listeners
     * through RxViewUtils, each built with this view.
     */
    public final void initView(Context context) {
        this.context = context;
        handler = new MyHandler(context);
        LayoutInflater.from(context).inflate(R.layout.widget_bus_detail_tip, this, true);
        electronTicketLayout = findViewById(R.id.bus_tip_electron_ticket_layout);
        preTipText = findViewById(R.id.bus_tip_pre_layout);
        timeView = findViewById(R.id.bus_tip_time_layout);
        electronTicketContainer = findViewById(R.id.bus_tip_electron_ticket);
        electronTicketText = findViewById(R.id.bus_tip_electron_text);
        electronCardLayout = findViewById(R.id.bus_tip_electron_card);
        moreText = findViewById(R.id.bus_tip_more);
        tipText = findViewById(R.id.bus_tip);
        copyText = findViewById(R.id.bus_tip_copy);
        stateText = findViewById(R.id.bus_tip_state);
        stateDescText = findViewById(R.id.bus_tip_state_dec);
        CopyTicketClickListener copyTicketClickListener=new CopyTicketClickListener(this,context);
        RxViewUtils.clicks(copyText,copyTicketClickListener);
        ElectronTicketClickListener electronTicketClickListener=new ElectronTicketClickListener(15,this);
        RxViewUtils.clicks(electronTicketContainer,electronTicketClickListener);
        MoreTipClickListener moreTipClickListener=new MoreTipClickListener(15,this);
        RxViewUtils.clicks(moreText,moreTipClickListener);
        setCustomText(R.id.bus_tip_electron_title);
        setCustomText(R.id.bus_tip_electron_support);
        setCustomText(R.id.bus_tip_electron);
        setCustomText(R.id.bus_tip_electron_get_in);
        setCustomText(R.id.bus_tip_electron_text);
    }

    /**
     * Removes pending posts of countdownTask, clears the field and sets payTimedOut, which
     * getIsPayOutTime returns. The listener is notified only when one is set and the order is
     * still UNPAY. orderInfo must already be assigned at that point, as setOrderTip does before it
     * calls initTime.
     */
    public final void onPayTimeOut() {
        timeView.setOutTime("超出支付期限，请重新购买！");
        // 停止时间
        handler.removeCallbacks(countdownTask);
        countdownTask = null;
        payTimedOut = true;
        if (tipListener != null) {
            OrderStatus status = orderInfo.getOrderState();
            if (status == OrderStatus.UNPAY) {
                tipListener.payOutTime();
            }
        }
    }

    public boolean getIsPayOutTime() {
        return payTimedOut;
    }

    /**
     * Restarts the countdown from time seconds. Any pending post is removed first so that two
     * loops never run at once. A positive time is shown immediately and the task is posted at the
     * front of the handler queue; zero or a negative time goes straight to onPayTimeOut.
     */
    @SuppressLint("SetTextI18n")
    public void initTime(long time) {
        payTimedOut = false;
        //每秒刷新一次
        //移除countdownTask runnable
        handler.removeCallbacks(countdownTask);
        waitTime = time;
        if (time > 0) {
            timeView.setText(DateUtil.secondToTime(time));
            //再次调用run方法
            handler.postAtFrontOfQueue(countdownTask);
        } else {
            onPayTimeOut();
        }
    }

    public void setOrderTip(Activity activity, BusOrderDetailInfo orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        // DateUtil.getSectionTime computes the remaining seconds from the order's expire time and
        // server time.
        long timer = DateUtil.getSectionTime(orderInfo.getExpireTime(), orderInfo.getServerTime());
        initTime(timer);
        String state = "";
        String stateDesc = "";
        boolean isAllBacking = orderInfo.isAllTicketsBacked();
        boolean isOpenShift = orderInfo.getScheduleType() == ShiftType.SHIFT_BST;
        OrderStatus status = orderInfo.getOrderState();
        boolean isBacking = orderInfo.hasBackingTicket();
        // Completed orders show "已退票" when every ticket was refunded, and the status description
        // otherwise. Other states use the description for SHIFT_BST schedules and the name for the
        // rest, and a ticket still being refunded overrides both with "退票中".
        if (status == OrderStatus.COMPLETED) {
            state = isAllBacking ? "已退票" : status.getDesc();
        } else {
            state = orderInfo.getScheduleType() == ShiftType.SHIFT_BST ? status.getDesc() : status.getName();
            if (isBacking) {
                state = "退票中";
            }
        }
        // The suffix appears only when some ticket has been refunded and none is still being
        // refunded.
        boolean hasRunningOrder = orderInfo.hasBackedTicket();
        if (hasRunningOrder && !isBacking) {
            stateDesc = "（跑腿退票）";
        }
        stateText.setText(state);
        stateDescText.setText(stateDesc);
        // The countdown and the tip both start hidden, and each branch below shows only what its
        // state needs.
        timeView.setVisibility(GONE);
        preTipText.setVisibility(GONE);
        OrderStatus orderStatus = orderInfo.getOrderState();

        if (orderStatus == OrderStatus.UNPAY) {
            timeView.setVisibility(VISIBLE);
        } else if (orderStatus == OrderStatus.ALREADY_PAY) {
            String txt = "正在为你预定汽车票，请稍后再来查询结果...";
            setTipText(txt);
        } else if (orderStatus == OrderStatus.SELL_SUCCEED) {
            // For sold orders not on an open shift, the tip appears only while a refund is
            // running, with "跑腿退票中" highlighted in orange. Open-shift orders show the premium
            // refund notice when the premium is positive. Otherwise they show the pre-sale date,
            // reformatted from yyyy-MM-dd to MM月dd日.
            if (!isOpenShift) {
                if (orderInfo.hasBackingTicket()) {
                    preTipText.setVisibility(VISIBLE);
                    String txtPreTipContent = "小蜜蜂正在努力为您跑腿退票中，请耐心等待";
                    String highlightPreTipContent = "跑腿退票中";
                    SpannableString preTipSpanStr = TextUtil.getSpannableString(context, txtPreTipContent,
                            highlightPreTipContent, R.color.ticket_orange_text_2);
                    preTipText.setText(preTipSpanStr);
                }
            } else {
                String text = "车站预计" + (orderInfo.getPremiumPriceValue() > 0
                                ? "差价金额¥" + TextUtil.subZeroAndDot(orderInfo.getPremiumPriceValue())
                                + "预计在7个工作日内退至您的支付账户"
                                : DateUtil.getDateTime(orderInfo.getPreSaleDate(), "yyyy-MM-dd", "MM月dd日") + "售票，开售后优先抢票");
                setTipText(text);
            }
        } else if (orderStatus == OrderStatus.COMPLETED ? isAllBacking : orderStatus == OrderStatus.CLOSED || orderStatus == OrderStatus.BACK || orderStatus == OrderStatus.REVOKE || orderStatus == OrderStatus.CANCEL_PRE_SALE) {
            preTipText.setVisibility(VISIBLE);
            String sourceStr = "退款金额预计在7个工作日内到达您的支付账户";
            String highLightStr = "7";
            SpannableString txtPreTipSpannableString = TextUtil.getSpannableString(context, sourceStr,
                    highLightStr, R.color.ticket_orange_text_2);
            preTipText.setText(txtPreTipSpannableString);
        }
        // The more link is hidden by default and shown below only when there are several take-out
        // texts.
        moreText.setVisibility(GONE);
        OrderStatus orderState = orderInfo.getOrderState();
        boolean isSellSuccess = orderState == OrderStatus.SELL_SUCCEED
                || orderState == OrderStatus.COMPLETED;
        // The size of getTicketTakeOutTexts picks the case. With none, the copy button and code
        // text are hidden. With one, the code itself is shown with the copy button. With several,
        // a placeholder label is shown with the more link and the tip is hidden.
        if (isSellSuccess) {
            if (!isOpenShift) {
                electronTicketLayout.setVisibility(VISIBLE);
                boolean isDisplay = orderInfo.isETicketDisplayed();
                electronTicketContainer.setVisibility(isDisplay ? VISIBLE : GONE);
                String tip;
                String electronText = "";
                if (orderInfo.getTicketTakeOutTexts().size() == 0) {
                    tip = "该车站不支持取票验证取票，请使用有效身份证件前往车站自助机或窗口取票";
                    copyText.setVisibility(GONE);
                    electronTicketText.setVisibility(GONE);
                } else if (orderInfo.getTicketTakeOutTexts().size() == 1) {
                    tip = "请注意截图保存取票信息，也可以复制发给其他乘客取票";
                    electronTicketText.setVisibility(VISIBLE);
                    electronText = orderInfo.getTicketTakeOutTexts().get(0);
                    copyText.setVisibility(VISIBLE);
                } else {
                    tip = "请注意截图保存取票信息，也可以复制发给其他乘客取票";
                    moreText.setVisibility(VISIBLE);
                    copyText.setVisibility(GONE);
                    tipText.setVisibility(GONE);
                    electronTicketText.setVisibility(VISIBLE);
                    electronText = "取票验证码（多个）";
                }
                tipText.setText(tip);
                electronTicketText.setText(electronText);
                // The card layout is visible when the collection card value equals TAKE_CARD's
                // value. getTicketCollectionCard must not return null, since equals is called on
                // it.
                electronCardLayout.setVisibility(orderInfo.getTicketCollectionCard().equals(CardTakeMode.TAKE_CARD.getValue()) ?
                        VISIBLE : GONE);
            }
        }
    }

    public void setOnOnTipListener(OnTipListener tipListener) {
        this.tipListener = tipListener;
    }

    /**
     * payOutTime is fired from onPayTimeOut for unpaid orders.
     */
    public interface OnTipListener {
        void jumpToElectron();

        void payOutTime();
    }
}

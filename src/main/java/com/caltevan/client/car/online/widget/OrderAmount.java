/*
 * Builds the fee breakdown block shown on completion. refreshOrderAmount rebuilds the shared
 * amounts list from the order lines and optional card data; setOrderAmount calls it, inflates the
 * layout, fills the header and wires the list, and updateExpandState switches between the
 * collapsed first row and the full list. Because the adapter is given the amounts list itself,
 * later refreshOrderAmount calls update the visible list in place. setPreCancelShow, setTitleText
 * and setPreFinishAmount use views found in setOrderAmount, so they must run after it.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.global.CardInfo;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.adapter.OnlineAmountAdapter;
import com.caltevan.client.data.entity.online.AmountInfo;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;

import touch.RecyclerTouchListener;

import route.OrderStatus;

import java.util.ArrayList;

public class OrderAmount extends LinearLayout {

    /**
     * 完成弹窗：金额列表、预付退款提示、行驶金额
     */
    public LinearLayout priceLayout;
    public TextView moneyText;
    public TextView prepaidRefundText;
    public MostRecyclerView recyclerView;
    public OnlineAmountAdapter adapter;
    public final ArrayList<AmountInfo> amounts = new ArrayList<>();
    public LinearLayout moreLayout;
    public LinearLayout firstLayout;
    public TextView moreText;
    public TextView moreIcon;
    public TextView finishText;
    public boolean mIsExpanded = false;
    public TextView titleText;
    public LinearLayout preCancelLayout;
    public LinearLayout preCancelIcon;

    public Context context;
    public Typeface iconTypeface;

    /**
     * This constructor inflates nothing and leaves context null, so only the two-argument
     * constructor gives a usable view.
     */
    public OrderAmount(Context context) {
        super(context);
    }

    /**
     * 金额
     */
    public OrderAmount(Context context, OrderDetailResult orderDetail) {
        super(context);
        this.context = context;
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        // No card data is passed here, so the initial list holds only order lines and the optional
        // payment row.
        setOrderAmount(orderDetail,null);
    }


    /**
     * 完成弹窗：金额
     * @param orderDetail 订单
     * @param cardInfo 优惠信息
     */
    public void setOrderAmount(OrderDetailResult orderDetail, CardInfo cardInfo) {
        refreshOrderAmount(orderDetail, cardInfo);

        // Prepaid orders show the prepaid amount instead of the display amount.
        String amount = orderDetail.getShowAmount();
        if (orderDetail.isPrePay()) {
            amount = orderDetail.getPrePayAmount();
        }

        // 不超过3条时直接显示全部
        boolean isShowAll = amounts.size() <= 3;

        LayoutInflater.from(context).inflate(R.layout.widget_car_online_amount,
                this, true);

        recyclerView = findViewById(R.id.online_amount_recycler);
        moneyText = findViewById(R.id.online_amount_money);
        prepaidRefundText = findViewById(R.id.online_amount_prepaid_refund);
        finishText = findViewById(R.id.online_amount_finish);
        priceLayout = findViewById(R.id.online_amount_price);
        // A value that parses to zero, such as "0.00", hides the price and shows the finish text;
        // a non-numeric string makes parseDouble throw NumberFormatException.
        if (amount != null && Double.parseDouble(amount) == 0) {
            finishText.setVisibility(VISIBLE);
            priceLayout.setVisibility(GONE);
        } else {
            priceLayout.setVisibility(VISIBLE);
            moneyText.setText(amount);
        }


        titleText = findViewById(R.id.online_amount_title);
        preCancelLayout = findViewById(R.id.online_detail_pre_cancel_layout);
        preCancelIcon = findViewById(R.id.online_detail_pre_cancel_icon);
        moreLayout = findViewById(R.id.online_amount_more);
        firstLayout = findViewById (R.id.online_amount_first);

        preCancelLayout.setVisibility(GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the amounts list itself rather than a copy, which is what lets
        // refreshOrderAmount's notify update it.
        adapter = new OnlineAmountAdapter(context, amounts, R.color.blue_text);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this));
        recyclerView.setAdapter(adapter);
        if (isShowAll) {
            moreLayout.setVisibility(GONE);
            firstLayout.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
            recyclerView.setPadding(0,0,0,Dip.dip2px(17));
        } else {
            // The collapsed row shows the first entry's name and amount followed by the currency
            // unit string.
            if (amounts.size() > 0) {
                TextView amountFirstText = findViewById(R.id.item_online_amount_name);
                amountFirstText.setText(amounts.get(0).getName());
                TextView amountSecondText = findViewById(R.id.item_online_amount_money);
                amountSecondText.setText(amounts.get(0).getAmount() + getResources().getString(R.string.element));
            }
            moreLayout.setVisibility(VISIBLE);
            // Each tap flips the expanded flag and re-renders both views.
            moreLayout.setOnClickListener(v -> {
                mIsExpanded = !mIsExpanded;
                updateExpandState();
            });
            moreText = findViewById(R.id.online_amount_more_text);
            moreIcon = findViewById(R.id.online_amount_more_icon);
            moreIcon.setTypeface(iconTypeface);
            // The view starts collapsed because mIsExpanded starts false.
            updateExpandState();
        }
    }

    /**
     * moreText and moreIcon are assigned only in the collapsed branch of setOrderAmount, so this
     * must be called only after that branch has run.
     */
    public final void updateExpandState() {
        if (!mIsExpanded) {//收起状态
            firstLayout.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
            moreText.setText("");
            moreIcon.setText(R.string.icon_down);
        } else {
            firstLayout.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
            moreText.setText("");
            moreIcon.setText(R.string.icon_up);
        }
    }

    /**
     * 更新订单后刷新详细信息
     *
     * @param orderDetail 订单详情（车费、实际支付、金额）
     * @param cardInfo    优惠信息（会员卡、优惠卷）
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshOrderAmount(OrderDetailResult orderDetail, CardInfo cardInfo) {

        ArrayList<AmountInfo> temp = new ArrayList<>();
        if (orderDetail.getAmountList() != null && orderDetail.getAmountList().size() > 0) {
            temp.addAll(orderDetail.getAmountList());
        }
        // Card data adds two rows: the card's name and amount, and a savings row whose amount has
        // trailing zeros and dot removed by subZeroAndDot and is marked as a discount.
        if (cardInfo != null) {

            AmountInfo cardAmount = new AmountInfo();
            cardAmount.setName(cardInfo.getName());
            cardAmount.setAmount(cardInfo.getAmount());
            temp.add(cardAmount);

            AmountInfo memberAmount = new AmountInfo();
            memberAmount.setName("会员卡本单立省");
            memberAmount.setAmount(TextUtil.subZeroAndDot(cardInfo.getSaveAmount()));
            memberAmount.markAsDiscountAmount();
            temp.add(memberAmount);
        }

        ArrayList<AmountInfo> yellowList = new ArrayList<>();
        // The list is cleared in place because the adapter holds this same instance.
        amounts.clear();

        for (int i = 0; i < temp.size(); i++) {
            String amountType = temp.get(i).getAmountType();
            if (amountType == null) {
                amountType = "";
            }
            // Discount and prepaid types are marked orange and shown as a negative absolute value,
            // e.g. a value of -5.5 or 5.5 becomes "-" plus subDoubleText(5.5); the first row of
            // each group gets a separator line.
            if ("dis_amount".equals(amountType)
                    || "carpool_dis_amount".equals(amountType)
                    || "pre_pay_amount".equals(amountType)) {
                temp.get(i).markOrange();
                double money = Math.abs(temp.get(i).getAmountValue());
                temp.get(i).setAmount("-" + TextUtil.subDoubleText(money));
                if (yellowList.size() == 0) {
                    temp.get(i).setLine(true);
                }
                yellowList.add(temp.get(i));
            } else {
                if (amounts.size() == 0) {
                    temp.get(i).setLine(true);
                }
                amounts.add(temp.get(i));
            }
        }

        // Discount rows are placed after all regular fee rows, each group keeping its original
        // order.
        amounts.addAll(yellowList);

        /** 金额详情复制粘贴支付信息功能*/
        if (orderDetail.isOrderStatus(OrderStatus.COMPLETE) && !TextUtil.isEmptyString(orderDetail.getPayInfo())) {
            AmountInfo paymentInfo = new AmountInfo();
            paymentInfo.setLine(true);
            paymentInfo.setName("");
            paymentInfo.setAmount(orderDetail.getPayInfo());
            paymentInfo.setCopy(true);
            amounts.add(paymentInfo);
        }

        // On the first call from setOrderAmount the adapter is still null, so the notify is
        // skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    public void setPreCancelShow(View.OnClickListener listener) {
        // setOrderAmount hides this layout; this call shows it and attaches the listener to the
        // icon when the icon exists.
        preCancelLayout.setVisibility(VISIBLE);
        if (preCancelIcon != null) {
            preCancelIcon.setOnClickListener(listener);
        }
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }


    @SuppressLint("DefaultLocale")
    public void setPreFinishAmount(OrderDetailResult order) {
        // If more was paid than is due, e.g. 50 paid against 30 due, the absolute refund amount is
        // shown; otherwise the two price strings are compared as text, so "30" and "30.00" count
        // as different and show the extra-charge note.
        double needPay = order.getNeedPayAmount();
        double payed = order.getPayedAmount();
        if (payed > needPay) {
            titleText.setText("");
            prepaidRefundText.setVisibility(VISIBLE);
            prepaidRefundText.setText("说明：预付押金大于订单实际应付金额，多付金额将在3工作日内原路退回，请注意查收。");
            String price = "" + Math.abs(order.getRefundAmount());
            moneyText.setText(price);
        } else {
            String realPayPrice = order.getRealPayPrice();
            String payPrice = order.getPayPrice();
            if (realPayPrice.equals(payPrice)) {
                finishText.setVisibility(VISIBLE);
                priceLayout.setVisibility(GONE);
            } else {
                prepaidRefundText.setVisibility(VISIBLE);
                prepaidRefundText.setText("说明：本次行程费用超出预付金额，或产生高速费、路桥费等附加费用，需另行支付。");
            }
        }
    }
}

/*
 * Binds one intercity order summary per row: route endpoints, state label and colour, amount, ride
 * time, ticket count and an icon-font arrow. The two endpoint views share a width budget, so a
 * long name can borrow space a short one leaves unused. The order state then decides which of the
 * delete, pay, evaluate and button-bar views are visible. Pay, evaluate and, for revoked or
 * completed orders, delete register child clicks for the host's listener.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.QuickOrderResult;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import route.BusinessType;
import route.OrderStatus2;

import java.text.DecimalFormat;
import java.util.List;

public class QuickOrderAdapter extends BaseQuickAdapter<QuickOrderResult.OrderItem, BaseViewHolder> {
    /**
     * The font is loaded from assets once in the constructor and reused for every row's arrow
     * instead of being read on each bind.
     */
    public final Typeface iconTypeface;
    public final Context context;
    public final String orderType;

    public QuickOrderAdapter(Context context, String orderType, List<QuickOrderResult.OrderItem> orderList) {
        super(R.layout.item_car_intercity_order, orderList);
        this.context = context;
        // A null or empty order type becomes "", so the type label is never set from null.
        this.orderType = TextUtil.isEmptyString(orderType)?"":orderType;
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, QuickOrderResult.OrderItem item) {
        TextView startView = baseViewHolder.getView(R.id.item_intercity_start);
        TextView endView = baseViewHolder.getView(R.id.item_intercity_end);
        // A station name wins, and the city name stands in when the station is empty.
        String startTxt = TextUtil.isEmptyString(item.getStartStation()) ? item.getStartCity() : item.getStartStation();
        String endTxt = TextUtil.isEmptyString(item.getEndStation()) ? item.getEndCity() : item.getEndStation();

        // Both limits reset to 98dp (seven characters at 14dp) on every bind, so a recycled view
        // never keeps a widened limit from an earlier row.
        startView.setMaxWidth(Dip.dip2px(98));
        endView.setMaxWidth(Dip.dip2px(98));

        int maxLen = 7;
        int textLen = 14;
        // One side borrows room only when the two names together exceed 14 characters. Example: a
        // start name of 10 characters and an end of 5 give startDis 3 and endDis -2, so the start
        // view grows to (7 + 2) * 14 = 126dp. If both names are longer than seven, or either is
        // exactly seven, both stay at 98dp.
        if (startTxt.length() + endTxt.length() > 14) {
            int startDis = startTxt.length() - maxLen;
            int endDis = endTxt.length() - maxLen;
            if (startDis > 0 && endDis < 0) {
                startView.setMaxWidth(Dip.dip2px((maxLen - endDis) * textLen));
            } else if (startDis < 0 && endDis > 0) {
                endView.setMaxWidth(Dip.dip2px((maxLen - startDis) * textLen));
            }
        }
        startView.setText(startTxt);
        endView.setText(endTxt);

        // A changed ticket replaces the order state's own name and colour with a fixed label in
        // black.
        String strState = item.hasChangedTicket() ? "有改签车票" : item.getOrderState().getName();
        int color = item.hasChangedTicket() ? R.color.black : item.getOrderState().getColorRes();
        int textColor = ContextCompat.getColor(context, color);
        String decOrderTime;
        if (item.isWaitlist()) {
            decOrderTime = "候补班次: ";
        } else if (item.isMultiTrip()) {
            decOrderTime = "最近乘车时间：";
        } else {
            decOrderTime = "乘车时间: ";
        }
        // "#.##" keeps at most two decimals and drops trailing zeros, so 12.50 shows as ¥12.5 and
        // 12.0 as ¥12.
        baseViewHolder.setImageResource(R.id.item_intercity_order_icon, BusinessType.CAR_INTERCITY.getIconRes())
                .addOnClickListener(R.id.item_intercity_pay).addOnClickListener(R.id.item_intercity_evaluate)
                .setText(R.id.item_intercity_order_type, orderType)
                .setText(R.id.item_intercity_order_state, strState)
                .setText(R.id.item_intercity_amount, "¥" + new DecimalFormat("#.##").format(Double.valueOf(item.getTotalAmount())))
                .setText(R.id.item_intercity_time, decOrderTime + item.getDepartTime())
                .setText(R.id.item_intercity_count, "共" + item.getTicketCount() + "张")
                .setTextColor(R.id.item_intercity_order_state, textColor);
        TextView nextText = baseViewHolder.getView(R.id.item_intercity_order_next);
        nextText.setTypeface(iconTypeface);
        nextText.setText(R.string.icon_next);

        // Evaluate is shown only for completed orders.
        baseViewHolder.setGone(R.id.item_intercity_evaluate, item.getOrderState() == OrderStatus2.COMPLETE);
        // PLACED shows pay and the button bar but hides delete. Revoked or completed orders show
        // delete, adding its click listener, and the bar, but hide pay. Every other state hides
        // all three.
        if (item.getOrderState() == OrderStatus2.PLACED) {
            baseViewHolder.setGone(R.id.item_intercity_delete, false).setGone(R.id.item_intercity_btn_layout, true)
                    .setGone(R.id.item_intercity_pay, true);
        } else if (item.getOrderState() == OrderStatus2.REVOKED || item.getOrderState() == OrderStatus2.COMPLETE) {
            baseViewHolder.addOnClickListener(R.id.item_intercity_delete).setGone(R.id.item_intercity_delete, true)
                    .setGone(R.id.item_intercity_btn_layout, true).setGone(R.id.item_intercity_pay, false);
        } else {
            baseViewHolder.setGone(R.id.item_intercity_delete, false).setGone(R.id.item_intercity_pay, false)
                    .setGone(R.id.item_intercity_btn_layout, false);
        }
    }
}

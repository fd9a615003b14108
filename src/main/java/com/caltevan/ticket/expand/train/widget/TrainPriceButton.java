/*
 * Inflates a price bar into this LinearLayout and exposes its price, coupon, description and
 * submit views as public fields and getters. Each constructor runs initView, so the view fields
 * are set before any setter runs. setChangeButton restyles the normal submit button and hides the
 * quick one for three type codes, while the other setters show or hide the remaining parts.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;

public class TrainPriceButton extends LinearLayout {
    public LinearLayout priceLayout, clickQuickLayout;
    public TextView totalPrice, couponView, clickNormalView, descView;

    public TrainPriceButton(Context context) {
        super(context);
        initView(context);
    }

    public TrainPriceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainPriceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Being final, it cannot be overridden, so no subclass code runs from the constructors.
     * Inflating with attachToRoot true makes the layout's views children of this view, which is
     * why the findViewById calls below find them.
     */
    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_train_price, this, true);
        totalPrice = findViewById(R.id.shift_detail_total_price);
        descView = findViewById(R.id.train_price_btn_desc);
        TextView priceUnit = findViewById(R.id.txt_quick_buy_ticket);
        priceLayout = findViewById(R.id.shift_detail_total_price_layout);
        clickNormalView = findViewById(R.id.click_train_price_normal_submit);
        clickQuickLayout = findViewById(R.id.click_train_price_quick_submit);
        couponView = findViewById(R.id.shift_detail_total_coupon);
    }

    public TextView getClickNormal() {
        return clickNormalView;
    }

    public LinearLayout getClickQuick() {
        return clickQuickLayout;
    }

    public TextView getPriceView() {
        return totalPrice;
    }

    /**
     * Types 1 and 2 give the same result: the quick button and description are hidden and the
     * width comes from Dip.dip2px(102). Type 0 leaves the description as it is and stretches the
     * button to full width with a left margin. Any other type, say 3, leaves params null and
     * returns at the check below, so neither the text nor the background changes.
     */
    public void setChangeButton(String desc, int type) {
        LinearLayout.LayoutParams params = null;
        if (type == 0) {
            clickQuickLayout.setVisibility(GONE);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = Dip.dip2px(15);
        } else if (type == 1) {
            clickQuickLayout.setVisibility(GONE);
            descView.setVisibility(GONE);
            params = new LinearLayout.LayoutParams(Dip.dip2px(102), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (type == 2) {
            clickQuickLayout.setVisibility(GONE);
            descView.setVisibility(GONE);
            params = new LinearLayout.LayoutParams(Dip.dip2px(102), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (params == null) {
            return;
        }
        // The right margin applies in all three handled types.
        params.rightMargin = Dip.dip2px(15);
        clickNormalView.setLayoutParams(params);
        clickNormalView.setText(desc);
        clickNormalView.setBackgroundResource(R.drawable.shape_orange_gradient_4);
    }

    public void setCoupon(String coupon) {
        couponView.setVisibility(VISIBLE);
        couponView.setText(coupon);
    }

    /**
     * Empty text hides the view rather than leaving a blank line, and only non-empty text makes it
     * visible again.
     */
    public void setDesc(String desc) {
        if (TextUtil.isEmptyString(desc)) {
            descView.setVisibility(GONE);
        } else {
            descView.setVisibility(VISIBLE);
            descView.setText(desc);
        }
    }

    /**
     * No method here shows priceLayout again; descView returns only through setDesc with non-empty
     * text.
     */
    public void setPriceLayoutHide() {
        priceLayout.setVisibility(GONE);
        descView.setVisibility(GONE);
    }
}

/*
 * A payment bar that shows the amount due, with cancel and submit buttons. The buttons get click
 * handler objects built with this view. Callers register an OnPayListener through setOnPayListener
 * and fill in the amount with setPayText.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;

import event.PayCancelClick;
import event.PaySubmitClick;

public class OrderPay extends LinearLayout {

    public OnPayListener listener;

    public void setOnPayListener(OnPayListener listener){
        this.listener = listener;
    }

    public OrderPay(Context context) {
        super(context);
        initView(context);
    }

    public OrderPay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextView payText;

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_pay, this, true);
        payText = (TextView) findViewById(R.id.intercity_pay_text);
        TextView cancelText = (TextView) findViewById(R.id.intercity_pay_cancel);
        TextView submitText = (TextView) findViewById(R.id.intercity_pay_submit);
        // Both click handlers are created once, here, each with a reference to this view.
        cancelText.setOnClickListener(new PayCancelClick(this, 4));
        submitText.setOnClickListener(new PaySubmitClick(4, this));
    }

    @SuppressLint("SetTextI18n")
    public void setPayText(String amount) {
        // The amount is inserted verbatim after the "应付：¥" prefix, so the caller must format it:
        // "25.5" shows as "应付：¥25.5".
        payText.setText("应付："+"¥"+amount);
    }

    public interface OnPayListener{
        void onCancel();
        void onSubmit();
    }
}

/*
 * Shows the status message for a waitlisted order: setAlternateState picks the title text for the
 * candidate or revoked state and toggles the description line.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;

import route.OrderStatus2;

public class OrderAlternate extends LinearLayout {
    public OrderAlternate(Context context) {
        super(context);
        initView(context);
    }

    public OrderAlternate(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextView titleText;
    public TextView descText;

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_alternate, this, true);
        titleText = (TextView) findViewById(R.id.car_alternate_title);
        descText = (TextView) findViewById(R.id.car_alternate_dec);
    }

    /**
     * Only CANDIDATE and REVOKED change the view; any other state, null included, keeps the
     * previous text and visibility. CANDIDATE says payment succeeded and that a ticket will be
     * booked automatically if one frees up, and hides the description. REVOKED says the waitlist
     * failed and shows the description.
     */
    public void setAlternateState(OrderStatus2 state) {
        if (state == OrderStatus2.CANDIDATE) {
            titleText.setText("支付成功，若有乘客退票或运企新增车辆，系统会自动帮您进行订票");
            descText.setVisibility(View.GONE);
        } else if (state == OrderStatus2.REVOKED) {
            titleText.setText("无人退票，且运企未新增车辆，候补失败；");
            descText.setVisibility(View.VISIBLE);
        }
    }
}

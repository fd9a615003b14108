/*
 * Shows one train payment line with a start label, an end label and a price label. initView
 * inflates the layout and looks the labels up once, and each setter writes plain text into one
 * label.
 */
package com.caltevan.ticket.expand.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

public class TrainPayInfoView extends LinearLayout {

    public TextView startView;
    public TextView endView;
    public TextView priceView;

    public TrainPayInfoView(Context context) {
        super(context);
        initView(context);
    }

    public TrainPayInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainPayInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each constructor runs this, and the attribute set is never read, so all text comes from the
     * layout or the setters.
     */
    public final void initView(Context context){

        LayoutInflater.from(context).inflate(R.layout.widget_train_pay_info,this,true);

        startView = findViewById(R.id.pay_info_line_start);
        endView = findViewById(R.id.pay_info_line_end);
        priceView = findViewById(R.id.pay_info_line_price);

    }

    public void setPayInfoLinePEnd(String payInfoLinePEnd) {
        this.endView.setText(payInfoLinePEnd);
    }

    public void setPayInfoLinePrice(String payInfoLinePrice) {
        this.priceView.setText(payInfoLinePrice);
    }

    public void setPayInfoLineStart(String payInfoLineStart) {
        this.startView.setText(payInfoLineStart);
    }
}

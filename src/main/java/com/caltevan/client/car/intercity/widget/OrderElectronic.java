/*
 * A card with a bold title and a tappable area that forwards taps to an optional
 * OnElectronicListener. The click handler checks the listener when the tap happens, so the
 * listener can be set after construction, and taps made while none is set are ignored.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;

public class OrderElectronic extends LinearLayout {

    public interface OnElectronicListener {
        void electronic();
    }

    public OnElectronicListener listener;

    public OrderElectronic(Context context) {
        super(context);
        initView(context);
    }

    public OrderElectronic(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setElectronicListener(OnElectronicListener listener){
        this.listener = listener;
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_electronic, this, true);
        // The whole layout block is the tap target, not only the title text.
        LinearLayout elcLayout = (LinearLayout) findViewById(R.id.intercity_electronic_click);
        RxViewUtils.clicks(elcLayout, view -> {
            if(listener!=null){
                listener.electronic();
            }
        });
        BaseLibUtil.setCustomBold((TextView) findViewById(R.id.intercity_electronic_title));
    }
}

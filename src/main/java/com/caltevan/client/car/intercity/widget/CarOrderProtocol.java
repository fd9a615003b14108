/*
 * A row that shows an agreement checkbox so an order screen can ask, through isCheck, whether the
 * user accepted the intercity car agreement. Each of the two setters writes the agreement
 * sentence, marks the bracketed title as a coloured span that reports taps to the caller's
 * listener, and sets the starting check state. That state comes from the cache: state 1 when the
 * cache key holds a non-empty string, state 2 otherwise.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.CheckLeft;

public class CarOrderProtocol extends LinearLayout {

    public Context context;

    public CheckLeft protocolCheck;

    public CarOrderProtocol(Context context) {
        super(context);
        // The context is kept because both setters need it later, for the cache lookup and the
        // span colour.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_car_inercity_protocol, this, true);
        protocolCheck = findViewById(R.id.car_intercity_protocol_left_check);
    }

    public CarOrderProtocol(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_car_inercity_protocol, this, true);
        protocolCheck = findViewById(R.id.car_intercity_protocol_left_check);
    }

    public boolean isCheck(){
        return protocolCheck.isCheck();
    }

    /**
     * Reads the hireProtocol cache entry only to choose the check state. The URL itself is never
     * handed to the view; taps on the title reach the caller through the listener.
     */
    public void setHireData(CheckLeft.OnTextListener listener){
        String url = LocalCache.getSimpleString(context,"hireProtocol");
        protocolCheck.setText("我已阅读并同意《城际包车用车协议》","《城际包车用车协议》",ContextCompat.getColor(context, R.color.blue_text_8),listener);
        protocolCheck.setCheck(!TextUtil.isEmptyString(url) ? 1 : 2);
    }
    /**
     * Works like setHireData, but reads the quickProtocol cache key and shows the quick-car
     * agreement title.
     */
    public void setQuickData(CheckLeft.OnTextListener listener){
        String url = LocalCache.getSimpleString(context,"quickProtocol");
        protocolCheck.setText("我已阅读并同意《城际快车用车协议》","《城际快车用车协议》",ContextCompat.getColor(context, R.color.blue_text_8),listener);
        protocolCheck.setCheck(!TextUtil.isEmptyString(url) ? 1 : 2);
    }
}

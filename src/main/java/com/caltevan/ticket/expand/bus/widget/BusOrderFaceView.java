/*
 * Compound view that inflates the bus order "face" layout into itself and exposes one text view
 * for the station label. Every constructor runs `initView`, so `stationNameView` is bound before
 * `setStationName` can be called.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

public class BusOrderFaceView extends RelativeLayout {
    
    public TextView stationNameView;

    public BusOrderFaceView(Context context) {
        super(context);
        initView(context);
    }

    public BusOrderFaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusOrderFaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout's children directly to this
     * `RelativeLayout`, which is why `findViewById` on this view finds the station text.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_bus_detail_face,this,true);
        stationNameView = findViewById(R.id.bus_order_detail_face_station);
    }

    /**
     * Sets the label text: the station name followed by the fixed suffix "支持".
     */
    @SuppressLint("SetTextI18n")
    public void setStationName(String stationName) {
        stationNameView.setText(stationName + "支持");
    }
}

/*
 * Inflates the offline-state layout into this LinearLayout and adds no behavior beyond showing it.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.caltevan.car.client.R;

public class OfflineView extends LinearLayout {
    public OfflineView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_car_online_offline,this,true);
    }
}

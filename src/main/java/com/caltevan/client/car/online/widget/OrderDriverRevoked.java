/*
 * Inflates the driver-revoked notice layout into this view and adds no behaviour.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.caltevan.car.client.R;

public class OrderDriverRevoked extends LinearLayout {

    public OrderDriverRevoked(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.widget_car_driver_revoked, this, true);

    }
}

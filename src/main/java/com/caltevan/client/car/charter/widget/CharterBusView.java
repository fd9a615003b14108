/*
 * Compound view that inflates the charter capacities item layout into itself. Unlike
 * CharterCarView, which uses the same layout, it binds no data and sets up no click handling.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltevan.car.client.R;

/**
 * @Package : com.caltevan.client.car.charter.widget
 */

public class CharterBusView extends ConstraintLayout {

    public CharterBusView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_car_charter_capacities,this,true);
        TextView textView=findViewById(R.id.item_charter_capacities_click);
    }

    /**
     * Constructor used for XML inflation; it inflates the same layout as the one-argument
     * constructor.
     */
    public CharterBusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_car_charter_capacities,this,true);
        TextView textView=findViewById(R.id.item_charter_capacities_click);
    }
}

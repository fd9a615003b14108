/*
 * Compound view that inflates the add-passenger layout into itself; both constructors inflate it,
 * so the view works whether it is built in code or from XML attributes.
 */
package com.caltevan.client.car.netcity.widget.choice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.caltevan.car.client.R;

// 选择乘车人-添加乘车人
public class AddContactView extends LinearLayout {
    public AddContactView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_car_add_contact,this,true);
    }

    public AddContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_car_add_contact,this,true);

    }
}

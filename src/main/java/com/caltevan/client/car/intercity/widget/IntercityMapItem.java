/*
 * Row with an icon, a name and an address, used inside IntercityMapArea. The name and address
 * setters return this so calls can be chained.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;

/**
 * 地图地点信息
 */
public class IntercityMapItem extends LinearLayout {

    public ImageView iconView;
    public TextView nameText, addressText;

    public IntercityMapItem(Context context) {
        super(context);
        initView(context);
    }

    public IntercityMapItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // attachToRoot is true, so the inflated children belong to this row and the lookups below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.widget_car_intercity_nap_item, this, true);
        iconView = findViewById(R.id.intercity_area_item_icon);
        nameText = findViewById(R.id.intercity_area_item_name);
        addressText = findViewById(R.id.intercity_area_item_address);
    }

    public IntercityMapItem setName(String txt) {
        nameText.setText(txt);
        return this;
    }

    public IntercityMapItem setAddress(String txt) {
        addressText.setText(txt);
        return this;
    }

    public void setIcon(int resource) {
        // The icon is applied as the view's background, not as its image source, so it is drawn
        // scaled to the view's bounds.
        iconView.setBackgroundResource(resource);
    }
}

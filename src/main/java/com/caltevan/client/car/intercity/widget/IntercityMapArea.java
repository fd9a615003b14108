/*
 * Bottom card on the map page that shows the chosen place's name and address with a map icon, plus
 * a location button and a confirm button. Most setters return this, so callers can chain the text,
 * click handler, enabled state and address.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;

/**
 * 起始站地图
 */
public class IntercityMapArea extends LinearLayout {

    public TextView ensureButton;
    public IntercityMapItem mapItem;
    public LocationIcon locationIcon;

    public IntercityMapArea(Context context) {
        super(context);
        initView(context);
    }

    public IntercityMapArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_intercity_map_area, this, true);
        ensureButton = findViewById(R.id.intercity_area_ensure);
        mapItem = findViewById(R.id.intercity_area_item);
        locationIcon = findViewById(R.id.intercity_area_location);

        // The map icon is set once at inflation, and no method here changes it later.
        mapItem.setIcon(R.mipmap.map_icon);
    }

    // START PUBLIC: Set Click
    public IntercityMapArea setEnsureClick(View.OnClickListener listener) {
        ensureButton.setOnClickListener(listener);
        return this;
    }

    // START PUBLIC: Location Listener
    public void setLocationClick(View.OnClickListener listener) {
        locationIcon.setOnClickListener(listener);
    }

    public IntercityMapArea setEnsureText (String name) {
        ensureButton.setText(name);
        return this;
    }

    // START PUBLIC: Is Click
    public IntercityMapArea setEnsureClickable(boolean isClick) {
        // Clickability and background change together. The disabled state uses the pressed-style
        // drawable so it looks inactive.
        ensureButton.setClickable(isClick);
        ensureButton.setBackgroundResource(isClick ? R.drawable.shape_blue_gradient_4: R.drawable.shape_blue_press_4);
        return this;
    }

    public IntercityMapArea showAddress(String nameTxt , String addressTxt) {
        // Delegates to the embedded IntercityMapItem, which writes the two texts.
        mapItem.setAddress(addressTxt);
        mapItem.setName(nameTxt);
        return this;
    }
}

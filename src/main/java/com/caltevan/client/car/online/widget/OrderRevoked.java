/*
 * Inflates the revoked layout, renders its icon with the icon font, and keeps the rule row so
 * callers can attach a click handler through setRuleClick.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;

public class OrderRevoked extends LinearLayout {

    public LinearLayout ruleLayout;

    public OrderRevoked(Context context) {
        super(context);
        // The font asset is loaded for each instance and applied only to the icon view.
        Typeface mTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");

        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.widget_car_revoked, this, true);

        TextView icon = findViewById(R.id.online_revoked_icon);
        icon.setTypeface(mTypeFace);
        icon.setText(R.string.icon_rule);

        // The row is stored in a field because setRuleClick needs it after construction.
        ruleLayout = findViewById(R.id.online_revoked_rule);

    }

    /**
     * 免责详情点击事件
     * @param listener  响应事件
     */
    public void setRuleClick(View.OnClickListener listener){
        ruleLayout.setOnClickListener(listener);
    }
}

/*
 * Header view that inflates its own layout into itself, shows a location icon drawn with an icon
 * font, and exposes the location name and click targets. Every constructor funnels into initView,
 * so setLocation and setLocationClick work on any instance.
 */
package com.caltevan.ticket.main.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

public class MainCityHeadView extends LinearLayout {

    public TextView locationNameView;
    public LinearLayout locationClickView;
    public LinearLayout locationContainer;

    public MainCityHeadView(Context context) {
        super(context);
        initView(context);
    }

    public MainCityHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainCityHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // A new Typeface is loaded from assets each time this view is built.
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        // attachToRoot is true, so the layout's views become children of this LinearLayout; the
        // findViewById lookups below depend on this and must come after it.
        LayoutInflater.from(context).inflate(R.layout.include_ticket_main_city_head, this, true);
        TextView locationIcon = findViewById(R.id.city_main_location_icon);
        locationNameView = findViewById(R.id.city_main_location_name);

        locationClickView = findViewById(R.id.city_main_location);
        locationContainer = findViewById(R.id.city_main_location_layout);


        locationIcon.setTypeface(iconFont);
        locationIcon.setText(getResources().getString(R.string.icon_location_2));
    }

    /**
     * Also makes the location container visible each time a name is set.
     */
    public void setLocation(String location) {
        locationNameView.setText(location);
        locationContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The two listeners go to different targets: the name text, and the separate location row.
     */
    public void setLocationClick(OnClickListener nameClick, OnClickListener locationClick) {
        locationNameView.setOnClickListener(nameClick);
        locationClickView.setOnClickListener(locationClick);
    }

}

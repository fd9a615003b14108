/*
 * Header bar for a city screen that shows the current location name, a location icon or a
 * permission prompt, and an optional service notice. The constructor inflates the layout into
 * itself and wires three click handlers through RxViewUtils.clicks. It then shows the icon or the
 * prompt according to the current permission state, and refreshLocationIcon can be called again
 * after that state changes. setLocation sets the label text and resolves the colour resource
 * through the owning Activity.
 */
package com.caltevan.client.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.RxViewUtils;
import com.caltevan.car.client.R;

import o0.LocationIconClick;

import p2.ChildSaveClickListener;
import p2.ChildBirthdayClickListener;

@SuppressLint("ViewConstructor")
public class CityHeadView extends LinearLayout {
    public OnHeadListener listener;
    public ImageView locationIcon;
    public TextView locationName;
    public TextView serviceText;
    public TextView permissionText;
    /**
     * Kept for the permission check and colour lookups, so the view must be created with an
     * Activity rather than any Context.
     */
    public final Activity activity;

    public static final int DEFAULT_INDEX = 0;

    public CityHeadView(Activity context) {
        super(context);
        this.activity = context;
        LayoutInflater.from(context).inflate(R.layout.widget_car_city_head, this, true);
        locationIcon = findViewById(R.id.city_main_location_icon);
        locationName = findViewById(R.id.city_main_location_name);
        serviceText = findViewById(R.id.city_main_location_service);
        RelativeLayout location = findViewById(R.id.city_main_location);//定位按钮
        permissionText = findViewById(R.id.city_main_permission);
        RxViewUtils.clicks(location, new ChildSaveClickListener(15, this));
        RxViewUtils.clicks(locationIcon, new LocationIconClick(17, this));
        RxViewUtils.clicks(permissionText, new ChildBirthdayClickListener(15, this));
        refreshLocationIcon();
    }

    public void refreshLocationIcon() {
        // With permission the label keeps whatever text it had; without it the label becomes 定位失败
        // in grey and the prompt replaces the icon.
        if (BaseLibUtil.isAllowPermission(activity)) {
            locationIcon.setVisibility(VISIBLE);
            permissionText.setVisibility(GONE);
        } else {
            setLocation("定位失败", R.color.grey);
            permissionText.setVisibility(VISIBLE);
            locationIcon.setVisibility(GONE);
        }
    }

    /**
     * 设置定位名称
     */
    public void setLocation(String location) {
        // Uses the dim colour, which also replaces the grey set when permission was missing.
        setLocation(location, R.color.dim);
    }

    public void setLocation(String location, int colorId) {
        locationName.setText(location);
        locationName.setTextColor(ContextCompat.getColor(activity, colorId));
    }


    public void setOnHeadListener(OnHeadListener listener) {
        // Replaces any earlier listener.
        this.listener = listener;
    }

    /**
     * 定位刷新监听
     */
    public interface OnHeadListener {

        /**
         * 城市切换
         */
        void onCity();

        /**
         * 刷新定位
         */
        void onLocation();
    }

    /**
     * 设置出行服务提示
     */
    public void setServiceView(boolean isShow) {
        serviceText.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 设置出行服务提示
     */
    public void setServiceView(boolean isShow, String msg) {
        serviceText.setVisibility(isShow ? VISIBLE : GONE);
        // The text is set even when isShow is false, so it is ready if the notice is shown later.
        serviceText.setText(msg);
    }
}

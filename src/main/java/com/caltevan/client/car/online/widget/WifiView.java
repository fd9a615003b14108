/*
 * Shows a prompt while Wi-Fi is switched off and keeps it up to date. registerWifiChange
 * subscribes a receiver to Wi-Fi state broadcasts and sets the two buttons' click listeners. Each
 * broadcast then calls initWifi, which shows or hides wifiLayout and passes the state on to an
 * optional PointView. Registration and unregistration both use the context saved in the
 * constructor, and unregisterWifiReceiver only works after registerWifiChange.
 */
package com.caltevan.client.car.online.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.car.client.R;
import com.caltevan.client.util.CarAppUtil;

import w2.LocationClickListener;
import w2.PopupDeleteClickListener;

public class WifiView extends LinearLayout {

    public RelativeLayout wifiLayout;
    public TextView wifiButton;
    public ImageView closeButton;

    public Context context;
    public WifiReceiver wifiReceiver;
    /**
     * Set through setPointView and may be null. initWifi checks for null before using it.
     */
    public PointView pointView;

    public WifiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_car_online_wifi, this, true);
        wifiLayout = findViewById(R.id.online_wifi_layout);
        wifiButton = findViewById(R.id.online_wifi_button);
        closeButton = findViewById(R.id.online_wifi_close);
    }

    /**
     * @功能描述 注册wifi变化
     */
    public void registerWifiChange() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // A new receiver replaces the stored one. unregisterWifiReceiver removes only the receiver
        // held in this field.
        wifiReceiver = new WifiReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(wifiReceiver, intentFilter);
        } else {
            context.registerReceiver(wifiReceiver, intentFilter);
        }
        // The click listeners are set here rather than in the constructor, so the buttons respond
        // only after registration.
        wifiButton.setOnClickListener(new PopupDeleteClickListener(5, this));
        closeButton.setOnClickListener(new LocationClickListener(4, this));
    }


    /**
     * @功能描述 检查是否开启wifi功能
     */
    public void initWifi() {
        boolean unOpened = CarAppUtil.isWifiUnOpened(context);
        // The prompt shows only while Wi-Fi is reported as not turned on.
        wifiLayout.setVisibility(unOpened ? VISIBLE : GONE);
        if (pointView != null) {
            pointView.isWifiUnOpened(unOpened);
        }
    }

    /**
     * @param view 同步wifi状态的PointView
     * @功能描述 设置PointView
     */
    public void setPointView(PointView view) {
        pointView = view;
    }

    /**
     * @功能描述 解注册wifi变化
     */
    public void unregisterWifiReceiver() {
        // Does nothing if registerWifiChange has never run.
        if (wifiReceiver != null) {
            context.unregisterReceiver(wifiReceiver);
        }
    }

    /**
     * An inner class so it can call the outer view's initWifi. It ignores the intent's contents
     * and reads the Wi-Fi state again through CarAppUtil.
     */
    public final class WifiReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            initWifi();
        }
    }

}

/*
 * Full-screen popup, inflated from a layout, that offers a choice between manual and automatic
 * positioning. The constructor wires three views (close, manual, automatic) to click handler
 * objects, each built with an integer code and this popup. Callers set locationListener to receive
 * onManual or onLocation.
 */
package com.caltevan.app.main.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.gz.ticket.R;

import action.ClickAction;
import listener.BackClickListener;
import listener.NaviClickListener;

/**
 * @desc 定位方式选择弹窗
 */
public final class MainLocationPopup extends PopupWindow {

    public static final int DEFAULT_VALUE = 0x00;

    public final Activity activity;
    public final View contentView;

    public OnMainLocationListener locationListener;

    /**
     * The IBaseActivity argument is stored in the Activity field, so it must be an Activity.
     * Outside touches do not dismiss the window, and clipping is off so the content may extend
     * past the screen bounds.
     */
    @SuppressLint("InflateParams")
    public MainLocationPopup(final IBaseActivity activity) {
        super(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.contentView = activity.getLayoutInflater().inflate(R.layout.popup_main_locaton, null);
        this.setContentView(this.contentView);
        this.setClippingEnabled(false);
        this.setOutsideTouchable(false);

        this.contentView.findViewById(R.id.popup_main_location_close).setOnClickListener(new NaviClickListener(2, this));
        this.contentView.findViewById(R.id.popup_main_location_manual).setOnClickListener(new ClickAction(3, this));
        this.contentView.findViewById(R.id.popup_main_location_automatic).setOnClickListener(new BackClickListener(2, this));
    }

    public interface OnMainLocationListener {
        void onManual();//手动定位

        void onLocation();//自动定位
    }

}

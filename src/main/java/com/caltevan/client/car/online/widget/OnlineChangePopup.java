/*
 * Builds a full-screen popup holding price and address text views and confirm, cancel and close
 * controls. The constructor inflates the layout, keeps priceText and addressText public for the
 * caller to fill, and attaches listeners to the confirm text, cancel text, close icon, background
 * frame and bottom panel. Every listener except the bottom panel's receives this popup. Callers
 * set listener after construction.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;

import touch.ChangeBottomClickListener;

import events.ChangeBackgroundClickListener;

import callbacks.MoreClickListener;

import clicks.CloseIconClickListener;

import click.CloseClickListener;

public final class OnlineChangePopup extends PopupWindow {

    public final static int DEFAULT_VALUE = 0;

    public OnChangeListener listener;
    public final View contentView;

    public TextView priceText;
    public TextView addressText;

    public interface OnChangeListener {
        void onChange();
    }

    @SuppressLint("InflateParams")
    public OnlineChangePopup(Activity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        LayoutInflater inflater = LayoutInflater.from(context);
        this.contentView = inflater.inflate(R.layout.popup_car_online_change,null);
        setContentView(contentView);
        setOutsideTouchable(true);

        FrameLayout layout = (FrameLayout) contentView.findViewById(R.id.popup_change_layout);

        LinearLayout bottomLayout = (LinearLayout) contentView.findViewById(R.id.popup_change_bottom);
        AppUtil.isNavigationBarExist(context,bottomLayout);

        TextView ensureText = (TextView) contentView.findViewById(R.id.online_change_ensure);
        // The confirm click goes through RxViewUtils, while the other views use plain
        // setOnClickListener.
        RxViewUtils.clicks(ensureText, new CloseClickListener(10,this));
        priceText = (TextView) contentView.findViewById(R.id.online_change_price);
        addressText = (TextView) contentView.findViewById(R.id.online_change_address);

        TextView cancelText = (TextView) contentView.findViewById(R.id.online_change_cancel);
        ImageView close = (ImageView) contentView.findViewById(R.id.online_change_close);

        cancelText.setOnClickListener(new MoreClickListener(1,this));

        layout.setOnClickListener(new ChangeBackgroundClickListener(2,this));

        close.setOnClickListener(new CloseIconClickListener(1,this));
        // Because the bottom panel has its own click listener, it consumes taps on itself, and
        // they never reach the background frame's listener.
        bottomLayout.setOnClickListener(new ChangeBottomClickListener());
        // Lets the full-screen window extend beyond the screen bounds.
        setClippingEnabled(false);
    }

}

/*
 * Shows a full-screen popup with a description text, quit and ensure actions and a tappable
 * backdrop. The constructor inflates the layout, keeps the activity and the description view, and
 * gives the quit view, the backdrop, the inner root and the ensure view each a listener of its own
 * built with this popup. OnQuickBackListener declares the ensure and cancel callbacks for the
 * public listener field.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.ticket.client.R;

import e3.CityToggleClick;

import i6.ConsumeClickListener2;

import k4.CancelClickListener2;

import t3.ToDetailClickListener;

/**
 *   快捷返回弹窗
 */
public final class QuickBackPopup extends PopupWindow {

    public final static int defaultValue = 0;

    public final View contentView;
    /**
     * Public and final; its text can be set from outside, and until then it shows whatever the
     * layout defines.
     */
    public final TextView descView;
    public final Activity activity;
    public OnQuickBackListener listener;

    @SuppressLint("InflateParams")
    public QuickBackPopup(AppCompatActivity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        activity = context;
        contentView = context.getLayoutInflater().inflate(R.layout.popup_ticket_shift_back,null);
        setContentView(contentView);
        setClippingEnabled(false);
        // defaultValue != defaultValue is false, so outside touches are not set to be handled by
        // the window.
        setOutsideTouchable(defaultValue != defaultValue);
        descView = contentView.findViewById(R.id.ticket_shift_back_dec);
        View quitView = contentView.findViewById(R.id.ticket_shift_back_cancel);
        quitView.setOnClickListener(new CancelClickListener2(4, this));
        View rootLayout = contentView.findViewById(R.id.ticket_shift_back_layout);
        rootLayout.setOnClickListener(new CityToggleClick(5,this));
        View layout = contentView.findViewById(R.id.ticket_shift_back_root);
        layout.setOnClickListener(new ConsumeClickListener2());
        View ensureView = contentView.findViewById(R.id.ticket_shift_back_ensure);
        ensureView.setOnClickListener(new ToDetailClickListener(4,this));
    }

    public interface OnQuickBackListener{
        void onEnsure();
        void onCancel();
    }
}

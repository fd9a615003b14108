/*
 * Presents a full-screen insurance protocol popup with cancel and ensure actions at the bottom.
 * The constructor inflates the layout, keeps the activity and root view, and attaches a listener
 * to the backdrop, the bottom panel, the cancel view and the ensure view. bindProtocolClick adds
 * one throttled click stream for each protocol text view it is given, carrying that view's
 * BusProtocolType. OnInsureListener declares the ensure, cancel and protocol callbacks that the
 * public listener field holds.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import enums.BusProtocolType;

import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.ticket.client.R;

import viewclick.ClickObservables;

import i6.ConsumeClickListener;

import java.util.concurrent.TimeUnit;

import k4.AlterCallback;
import k4.MoreClickListener;

import q3.CancelClickListener;

import x2.CloseClickListener;

public final class InsureProtocolPopup extends PopupWindow {

    public final static int defaultValue = 0;

    public final View rootView;
    public final Activity activity;
    public TextView ensureView;
    public OnInsureListener listener;
    public View protocolView;

    @SuppressLint("InflateParams")
    public InsureProtocolPopup(AppCompatActivity activity){
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        rootView = activity.getLayoutInflater().inflate(
                R.layout.popup_ticket_insure_protocol,null);
        setContentView(rootView);
        setClippingEnabled(false);
        setOutsideTouchable(false);

        FrameLayout bottomLayout = rootView.findViewById(R.id.ins_protocol_bottom_layout);
        AppUtil.isNavigationBarExist(activity,bottomLayout);

        View rootLayout = rootView.findViewById(R.id.ins_protocol_root_layout);
        rootLayout.setOnClickListener(new MoreClickListener(4,this));

        // Giving the bottom panel a listener makes it clickable, so taps on it are handled there
        // and do not fall through to a clickable view behind it.
        bottomLayout.setOnClickListener(new ConsumeClickListener());
        View cancelView = rootView.findViewById(R.id.ins_protocol_cancel);
        cancelView.setOnClickListener(new CancelClickListener(4,this));

        ensureView = rootView.findViewById(R.id.ins_protocol_ensure);
        // Ensure uses com.caltevan.client.util.RxViewUtils, a different class from the
        // com.caltevan.ticket.util one imported in BusTicketCodePopup.
        RxViewUtils.clicks(ensureView, new CloseClickListener(14,this));
    }

    /**
     * throttleFirst passes the first click and drops any further click within one second of it,
     * and each click that passes reaches an AlterCallback holding this popup and the given
     * busProtocol. Each call subscribes anew, so binding the same view twice yields two
     * subscriptions.
     */
    public final void bindProtocolClick(TextView protocolView, BusProtocolType busProtocol){
        ClickObservables.clicks(protocolView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new AlterCallback(3,this,busProtocol));
    }

    public interface OnInsureListener{
        void onEnsure();
        void onCancel();
        void onProtocol(BusProtocolType busProtocol);
    }
}

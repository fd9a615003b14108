/*
 * Builds a full-screen popup for cancelling an order. The constructor inflates its layout, keeps
 * the tip, rule, ensure, cancel and call-driver views in public fields, and attaches a click
 * handler to each tappable view. Clicks are routed through RxViewUtils to small listener objects
 * that receive this popup, so they can reach its public fields. Callers assign listener after
 * construction.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltevan.car.client.R;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;

import events.BackListener;

import handlers.BackClickListener2;
import handlers.ButtonClickListener;
import handlers.ShareClickListener;
import handlers.StartClickListener;

public final class OnlineCancelPopup extends PopupWindow {

    public final static int DEFAULT_VALUE = 0;

    public final View contentView;
    /**
     * Stays null until the caller assigns it.
     */
    public OnCancelListener listener;

    public TextView tip1Text;
    public TextView tip2Text;
    public TextView ruleText;
    public TextView ensureText;
    public TextView cancelText;
    public AppCompatTextView callDriverText;

    public interface OnCancelListener {
        void onCancelRule();
        void onEnsure();
        void onCallDriver();
    }

    @SuppressLint("InflateParams")
    public OnlineCancelPopup(BaseOnlineActivity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        LayoutInflater inflater = LayoutInflater.from(context);
        this.contentView = inflater.inflate(R.layout.popup_car_cancel_view,null);
        setContentView(contentView);
        // Lets the popup be informed of touches outside its window.
        setOutsideTouchable(true);

        LinearLayout navigationLayout = (LinearLayout) contentView.findViewById(R.id.popup_online_cancel_root);
        // The root layout is handed to AppUtil along with the activity.
        AppUtil.isNavigationBarExist(context, navigationLayout);

        ImageView closeView = (ImageView) contentView.findViewById(R.id.popup_online_cancel_close);
        RxViewUtils.clicks(closeView, new BackClickListener2(12,this));
        tip1Text = (TextView) contentView.findViewById(R.id.popup_online_cancel_tip_1);
        tip2Text = (TextView) contentView.findViewById(R.id.popup_online_cancel_tip_2);
        ruleText = (TextView) contentView.findViewById(R.id.popup_online_cancel_rule);
        RxViewUtils.clicks(ruleText, new StartClickListener(8,this));
        ensureText = (TextView) contentView.findViewById(R.id.popup_online_cancel_ensure);
        RxViewUtils.clicks(ensureText, new BackListener(14,this));
        cancelText = (TextView) contentView.findViewById(R.id.popup_online_cancel_cancel);
        RxViewUtils.clicks(cancelText, new ButtonClickListener(8,this));

        callDriverText = (AppCompatTextView) contentView.findViewById(R.id.tv_call_driver);
        RxViewUtils.clicks(callDriverText, new ShareClickListener(10,this));

        // Turning clipping off lets the full-screen window extend beyond the screen bounds, such
        // as under the system bars.
        setClippingEnabled(false);
    }

    /**
     * Starts true; nothing in this class changes it.
     */
    public boolean enabled = true;

}

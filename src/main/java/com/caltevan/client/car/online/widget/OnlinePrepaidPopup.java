/*
 * A full-screen popup for prepaid payment, with a close button, an agreement checkbox, a pay
 * button and an other-payment link. Each tap goes to a handler built with this popup, and the pay
 * and other-pay handlers also get the activity. When the local cache holds a non-empty
 * "onlineCheckPrepaidProtocol" value, the checkbox starts checked and the pay button starts with
 * the blue background.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.CheckLeft;

import callback.PayClickCallback;

import dispatch.CloseAction;

import click.BackClickListener;
import action.BuyClickHandler;

import payment.OtherPayCallback;

/**
 * 预付费
 */
public final class OnlinePrepaidPopup extends PopupWindow {
    public final View contentView;
    public CheckLeft protocolCheck;
    public TextView priceView, payButton;
    public OnPrepaidListener listener;

    @SuppressLint("InflateParams")
    public OnlinePrepaidPopup(AppCompatActivity activity) {
        // Fills the whole window.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_car_prepaid_view, null);
        setContentView(contentView);
        // Touches outside do not dismiss the popup.
        setOutsideTouchable(false);

        RelativeLayout layout = contentView.findViewById(R.id.popup_online_prepaid_root);
        AppUtil.isNavigationBarExist(activity, layout);

        ImageView closeView = contentView.findViewById(R.id.popup_online_prepaid_close);
        RxViewUtils.clicks(closeView, new CloseAction(17, this));
        protocolCheck = contentView.findViewById(R.id.popup_online_prepaid_protocol);
        protocolCheck.setText("我已阅读并同意《预付款协议》",
                "《预付款协议》", ContextCompat.getColor(activity, R.color.blue_3), new BackClickListener(13, this));

        // This local shadows the field; both refer to the same view.
        TextView payButton = contentView.findViewById(R.id.popup_online_prepaid_pay);
        this.payButton = payButton;
        RxViewUtils.clicks(payButton, new PayClickCallback(this, activity));

        // The protocol choice is kept in LocalCache, so a stored non-empty value pre-checks the
        // box on the next opening.
        if (!TextUtil.isEmptyString(LocalCache.getSimpleString(activity, "onlineCheckPrepaidProtocol"))) {
            protocolCheck.setCheck(1);
            payButton.setBackgroundResource(R.drawable.shape_blue_gradient_8);
        }
        protocolCheck.setOnCheckListener(new BuyClickHandler(13, this));
        TextView other = contentView.findViewById(R.id.popup_online_prepaid_other_pay);
        RxViewUtils.clicks(other, new OtherPayCallback(this, activity));
        priceView = contentView.findViewById(R.id.popup_online_prepaid_price);
        // Lets the popup extend beyond the screen bounds.
        setClippingEnabled(false);
    }

    public interface OnPrepaidListener {
        /**
         * 其它方式支付
         */
        void onOtherPay();

        /**
         * 查看协议
         */
        void onProtocol();

        /**
         * 立即支付
         */
        void onToPay();

        /**
         * 取消服务
         */
        void onCancel();
    }
}

/*
 * Full-screen agreement prompt that builds its message from the app name and a string resource. It
 * turns the two bracketed agreement titles into clickable spans, which are built with this popup.
 * The left and right views go to handler objects built with an integer code and this popup.
 * Callers set popupListener for button events and protocolListener for agreement events. The
 * static instance field tracks a current popup, and dismiss clears it only while it still points
 * here.
 */
package com.caltevan.app.main.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import enums.BusProtocolType;

import com.caltevan.gz.ticket.R;

import config.AppConfig;
import listener.AgreementToggleListener;
import listener.BuyClickHandler;

/**
 * @desc 第二次协议
 */
public final class MainSecondPopup extends PopupWindow {

    /**
     * Not assigned in this class; dismiss resets it to null only for the popup it refers to.
     */
    public static MainSecondPopup instance = null;

    public final Activity activity;
    public final View contentView;

    public TextView messageText;
    public TextView rightView;
    public TextView leftView;

    public OnPopupListener popupListener;
    public OnProtocolListener protocolListener;

    @SuppressLint("InflateParams")
    public MainSecondPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.contentView = activity.getLayoutInflater().inflate(R.layout.popup_main_second, null);
        this.activity = activity;
        this.setContentView(this.contentView);
        this.setOutsideTouchable(true);
        this.messageText = this.contentView.findViewById(R.id.popup_second_text);
        this.rightView = this.contentView.findViewById(R.id.popup_second_right);
        this.leftView = this.contentView.findViewById(R.id.popup_second_left);

        String text = "感谢您对于" + AppConfig.getString("app_name")
                + "的信赖，" + this.activity.getResources().getString(R.string.main_secret_text);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);

        SecondPopupPrivacySpan privacySpan = new SecondPopupPrivacySpan(this);
        SecondPopupServiceSpan serviceSpan = new SecondPopupServiceSpan(this);


        // Each title is linked only if it is found: indexOf returns -1 when the string resource
        // lacks it, and the span is then skipped. Each title is eight characters long, so a title
        // found at index 20 gets a span over 20 to 28.
        int privacyStart = text.indexOf("《用户隐私协议》");
        if (privacyStart >= 0) {
            builder.setSpan(privacySpan, privacyStart, privacyStart + "《用户隐私协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int serviceStart = text.indexOf("《软件服务协议》");
        if (serviceStart >= 0) {
            builder.setSpan(serviceSpan, serviceStart, serviceStart + "《软件服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        this.messageText.setText(builder);
        // LinkMovementMethod is what lets taps reach the clickable spans; without it the text is
        // shown but the links ignore touches.
        this.messageText.setMovementMethod(LinkMovementMethod.getInstance());

        this.rightView.setOnClickListener(new BuyClickHandler(2, this));
        this.leftView.setOnClickListener(new AgreementToggleListener(0x01, this));
        this.setClippingEnabled(false);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        if (instance == this) {
            instance = null;
        }
    }

    public interface OnProtocolListener {
        void onProtocol(BusProtocolType type);
    }

    public interface OnPopupListener {
        void onRight();

        void onLeft();
    }

}

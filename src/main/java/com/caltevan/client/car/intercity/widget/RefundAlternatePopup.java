/*
 * A full-screen popup asking the user to confirm cancelling a waitlisted order. The constructor
 * does all the work. It inflates the content with the detail screen's inflater and writes a
 * confirmation sentence with the name highlighted. It attaches handlers to the left button and the
 * close icon, and when a refund tip is given it appends the tip as a tappable span.
 */
package com.caltevan.client.car.intercity.widget;


import h4.ServiceAreaInfo;
import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.QuickOrderDetail;
import com.caltevan.lib.util.TextUtil;

import event.CityToggleClick;
import action.AlternateLeftClick;

public final class RefundAlternatePopup extends PopupWindow {
    public static final int DEFAULT_VALUE = 0;
    public final View contentView;
    public final String refundTip;

    public interface OnAlternateListener{
        void onEnsure();
        void onCall(String phone);
    }

    public OnAlternateListener listener;

    @SuppressLint("InflateParams")
    public RefundAlternatePopup(final QuickOrderDetail detail, boolean isHire, String tipName, String refundTip) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The content is inflated with no parent, so the MATCH_PARENT size passed to super decides
        // the window size.
        contentView = detail.getLayoutInflater().inflate(R.layout.popup_car_intercity_refund_alternate, null);
        setContentView(contentView);
        this.refundTip = refundTip;
        setOutsideTouchable(true);
        TextView leftText = (TextView) contentView.findViewById(R.id.intercity_refund_alternate_left);
        TextView tip = (TextView) contentView.findViewById(R.id.intercity_refund_alternate_tip);
        TextView tipText = (TextView) contentView.findViewById(R.id.intercity_refund_alternate_text);
        ImageView close = (ImageView) contentView.findViewById(R.id.intercity_refund_alternate_close);
        String showText;
        // For hire orders tipName is used as given; otherwise 人 follows it and it reads as a
        // passenger count, as in "取消 2 人的候补订单".
        if (isHire) {
            showText = "您确认取消 " + tipName + " 的候补订单？";
        } else {
            showText = "您确认取消 " + tipName + " 人的候补订单？";
        }
        tipText.setText(TextUtil.getSpannableString(detail, showText, tipName, R.color.blue_text_8));
        leftText.setOnClickListener(new AlternateLeftClick(1, this));
        close.setOnClickListener(new CityToggleClick(2, this));
        if (!TextUtil.isEmptyString(refundTip)) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // The ":\n" suffix puts the tip on its own line. The span starts right after the key
            // and ends at the end of the tip, so only the tip is clickable: a 6-character string
            // plus ":\n" makes an 8-character key, and a 10-character tip then gets the span [8,
            // 18).
            String key = detail.getString(R.string.amount_return_seven_day) + ":\n";
            stringBuilder.append(key);
            stringBuilder.append(refundTip);
            ServiceAreaInfo clickableSpan = new ServiceAreaInfo(this);
            stringBuilder.setSpan(clickableSpan, key.length(), key.length() + refundTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tip.setText(stringBuilder);
            // Without LinkMovementMethod the TextView would not pass taps on to the clickable
            // span.
            tip.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // With clipping turned off, the popup window may extend beyond the screen bounds.
        setClippingEnabled(false);
    }
}

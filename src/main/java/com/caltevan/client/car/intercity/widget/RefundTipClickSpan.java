/*
 * Clickable span for the refund tip in the refund popup. A tap passes the popup's refundTip to the
 * popup listener's onCall, and the span is drawn in the blue_3 color without an underline. The
 * activity is held only to resolve that color.
 */
package com.caltevan.client.car.intercity.widget;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;

/**
 * The refund tip of the refund popup: tapping it asks for the service line.
 */
public final class RefundTipClickSpan extends ClickableSpan {

    private final RefundCheckPopup popup;
    private final Activity activity;

    public RefundTipClickSpan(RefundCheckPopup popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (popup.listener != null) popup.listener.onCall(popup.refundTip);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ContextCompat.getColor(activity, R.color.blue_3));
        ds.setUnderlineText(false);
    }
}

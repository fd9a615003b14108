/*
 * Clickable span for the refund tip of the waitlist popup. A tap hands the popup's refundTip to
 * its listener's onCall, and the text is painted blue_3 without an underline. The color is
 * resolved from the popup content view's context, so that view must exist when the span draws.
 */
package com.caltevan.client.car.intercity.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;

/**
 * The refund tip of the waitlist popup: tapping it asks for the service line.
 */
public final class ServiceAreaInfo extends ClickableSpan {

    private final RefundAlternatePopup popup;

    public ServiceAreaInfo(RefundAlternatePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (popup.listener != null) popup.listener.onCall(popup.refundTip);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ContextCompat.getColor(popup.contentView.getContext(), R.color.blue_3));
        ds.setUnderlineText(false);
    }
}

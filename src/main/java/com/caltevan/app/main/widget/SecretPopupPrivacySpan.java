/*
 * Link span for the secret popup. A tap asks the popup's listener, if one is set, to open the user
 * privacy protocol.
 */
package com.caltevan.app.main.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.gz.ticket.R;

import enums.BusProtocolType;

/**
 * 《用户隐私协议》链接
 */
public final class SecretPopupPrivacySpan extends ClickableSpan {

    private final MainSecretPopup popup;

    public SecretPopupPrivacySpan(MainSecretPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (popup.listener != null) {
            popup.listener.onProtocol(BusProtocolType.USER_PRIVACY_PROTOCOL);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The colour is resolved from the popup's activity on each draw, and the default link
        // underline is turned off.
        ds.setColor(ContextCompat.getColor(popup.activity, R.color.blue_3));
        ds.setUnderlineText(false);
    }
}

/*
 * A clickable span that passes a tap to ProtocolSecret's listener as onSoftwareClick and draws
 * itself in blue_8 without an underline.
 */
package com.caltevan.base.account.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.R;

/**
 * The agreement link in ProtocolSecret's text: blue, not underlined; a tap goes to the widget's listener.
 */
public final class ServiceLinkSpan extends ClickableSpan {

    private final ProtocolSecret secret;
    private final Context context;

    public ServiceLinkSpan(ProtocolSecret secret, Context context) {
        this.secret = secret;
        // The context is used only to look up the link colour.
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The listener is read at tap time, so one set after the text was built still receives
        // taps; without one, a tap does nothing.
        if (secret.listener != null) {
            secret.listener.onSoftwareClick();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.blue_8));
        ds.setUnderlineText(false);
    }
}

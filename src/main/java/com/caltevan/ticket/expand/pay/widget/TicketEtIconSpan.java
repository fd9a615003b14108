/*
 * Concrete image span built from a drawable resource; PayFinishCodeView uses it to place an icon
 * inside tip text.
 */
package com.caltevan.ticket.expand.pay.widget;

import android.content.Context;

public final class TicketEtIconSpan extends PayFinishCodeView.BaseImageSpan {
    public TicketEtIconSpan(Context context, int resourceId) {
        super(context, resourceId);
    }
}

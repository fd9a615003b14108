package com.caltevan.ticket.expand.bus.widget;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 《赠险协议》 link in BusShiftFreeInsurance's notice: opens the protocol through the free listener.
 */
public final class ProtocolClickSpan extends ClickableSpan {

    private final BusShiftFreeInsurance owner;

    public ProtocolClickSpan(BusShiftFreeInsurance owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (owner.freeListener != null) {
            owner.freeListener.onFreeProtocol();
        }
    }
}

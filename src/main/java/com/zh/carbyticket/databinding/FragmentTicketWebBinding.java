/*
 * Holds typed references to the RelativeLayout, TextView and BstWebWidget of the
 * fragment_ticket_web layout. Its factories build the binding either by inflating that layout or
 * by wrapping an already inflated view. The short overloads add the library's default component
 * and call the deprecated ones, which in turn call ViewDataBinding.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.gz.ticket.R;

public abstract class FragmentTicketWebBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout ticketWebErrorView;
    @NonNull
    public final TextView ticketWebRetry;
    @NonNull
    public final BstWebWidget ticketWebViewWidget;

    public FragmentTicketWebBinding(Object _bindingComponent, View root, int localFieldCount,
        RelativeLayout ticketWebErrorView, TextView ticketWebRetry, BstWebWidget ticketWebViewWidget) {
        // localFieldCount sizes the table of observed fields; the implementation passes 0 because
        // nothing here is observed.
        super(_bindingComponent, root, localFieldCount);
        this.ticketWebErrorView = ticketWebErrorView;
        this.ticketWebRetry = ticketWebRetry;
        this.ticketWebViewWidget = ticketWebViewWidget;
    }

    @NonNull
    public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // parent may be null, and attachToParent only takes effect when a parent is given.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ticket_web, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, so no parent layout parameters are applied to the root.
        return ViewDataBinding.<FragmentTicketWebBinding>inflateInternal(inflater, R.layout.fragment_ticket_web, null, false, component);
    }

    public static FragmentTicketWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTicketWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_ticket_web layout. The layout id lets the
        // library pick the matching implementation before the cast.
        return (FragmentTicketWebBinding)bind(component, view, R.layout.fragment_ticket_web);
    }
}

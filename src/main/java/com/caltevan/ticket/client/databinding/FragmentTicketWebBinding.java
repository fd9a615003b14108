/*
 * Holds the three views of the ticket web fragment layout: a web widget, a RelativeLayout error
 * panel and a retry TextView. Static factories either inflate R.layout.fragment_ticket_web or bind
 * an existing view of it. Both routes go through ViewDataBinding helpers that build the concrete
 * binding and pass the views into the constructor, which stores them in final fields.
 */
package com.caltevan.ticket.client.databinding;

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
import com.caltevan.ticket.client.R;

public abstract class FragmentTicketWebBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout ticketWebErrorView;

    @NonNull
    public final TextView ticketWebRetry;

    @NonNull
    public final BstWebWidget ticketWebViewWidget;

    /**
     * The order is error view, retry text, web widget; the subclass casts its mapped slots to
     * match this order.
     */
    public FragmentTicketWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout ticketWebErrorView, TextView ticketWebRetry,
                                    BstWebWidget ticketWebViewWidget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ticketWebErrorView = ticketWebErrorView;
        this.ticketWebRetry = ticketWebRetry;
        this.ticketWebViewWidget = ticketWebViewWidget;
    }

    @NonNull
    public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_ticket_web, root, attachToRoot, component);
    }


    @NonNull
    public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // A null parent and false leave the root unattached, so the caller adds getRoot() to its
        // container.
        return inflateInternal(inflater, R.layout.fragment_ticket_web, null, false, component);
    }


    public static FragmentTicketWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentTicketWebBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from fragment_ticket_web, because the lookup is keyed by
        // that layout id.
        return (FragmentTicketWebBinding)bind(component, view, R.layout.fragment_ticket_web);
    }

}

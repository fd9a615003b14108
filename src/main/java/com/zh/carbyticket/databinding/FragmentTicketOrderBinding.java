/*
 * Holds typed references to the RecyclerView and TitleView of the fragment_ticket_order layout.
 * Its factories create the binding either by inflating that layout or by wrapping a view that is
 * already inflated. Each non-deprecated factory fills in the library's default binding component
 * and forwards to a deprecated overload, which calls into ViewDataBinding.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.gz.ticket.R;
import com.caltevan.lib.widget.TitleView;

public abstract class FragmentTicketOrderBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView ticketOrderNameRecycler;
    @NonNull
    public final TitleView ticketOrderTitleView;

    public FragmentTicketOrderBinding(Object _bindingComponent, View root, int localFieldCount,
        RecyclerView ticketOrderNameRecycler, TitleView ticketOrderTitleView) {
        // localFieldCount is passed through to size the base class's table of observed fields; the
        // views arrive already located by the caller.
        super(_bindingComponent, root, localFieldCount);
        this.ticketOrderNameRecycler = ticketOrderNameRecycler;
        this.ticketOrderTitleView = ticketOrderTitleView;
    }

    @NonNull
    public static FragmentTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // When attachToParent is false, the parent only supplies layout parameters and the
        // inflated root is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ticket_order, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root receives no parent layout
        // parameters.
        return ViewDataBinding.<FragmentTicketOrderBinding>inflateInternal(inflater, R.layout.fragment_ticket_order, null, false, component);
    }

    public static FragmentTicketOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTicketOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_ticket_order layout. The layout id
        // is passed so the library can pick the matching binding class.
        return (FragmentTicketOrderBinding)bind(component, view, R.layout.fragment_ticket_order);
    }
}

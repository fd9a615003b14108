/*
 * Holds typed references to the views of the fragment_ticket_own layout, including two
 * InfiniteBanner instances, a GridMenuView, two MostRecyclerView lists and the nested
 * LayoutLoginCouponBinding of the included coupon layout. The views are located by the caller and
 * handed to the constructor, which only stores them. The static factories create the binding
 * either by inflating fragment_ticket_own or by wrapping an already inflated view. The short
 * overloads fill in the library's default component before calling the deprecated ones.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class FragmentTicketOwnBinding extends ViewDataBinding {

    @NonNull
    public final InfiniteBanner ownBottomBanner;
    @NonNull
    public final GridMenuView ownGridMenuView;
    @NonNull
    public final InfiniteBanner ownTopBanner;
    @NonNull
    public final ImageView ticketOwnHead;
    @NonNull
    public final TextView ticketOwnLogin;
    @NonNull
    public final FrameLayout ticketOwnLoginLayout;
    @NonNull
    public final TextView ticketOwnMemberDec;
    @NonNull
    public final ConstraintLayout ticketOwnMemberLayout;
    @NonNull
    public final TextView ticketOwnMemberName;
    @NonNull
    public final TextView ticketOwnMemberNext;
    @NonNull
    public final MostRecyclerView ticketOwnOrderRecycler;
    @NonNull
    public final TextView ticketOwnOrderTitle;
    @NonNull
    public final View ticketOwnStatusBar;
    @NonNull
    public final MostRecyclerView ticketOwnToolRecycler;
    @NonNull
    public final TextView ticketOwnToolTitle;
    @NonNull
    public final ImageView ticketOwnTopBg;
    /**
     * Unlike the other fields, this holds a whole binding for the included layout rather than a
     * view, and that layout's own views are reached through it.
     */
    @NonNull
    public final LayoutLoginCouponBinding vLogin;

    /**
     * Parameters are stored in the order they are declared, and callers must pass them in that
     * order. Several parameters share a type (InfiniteBanner, MostRecyclerView, TextView,
     * ImageView), so swapping two of them would still compile but bind the wrong widget.
     */
    public FragmentTicketOwnBinding(Object _bindingComponent, View root, int localFieldCount,
        InfiniteBanner ownBottomBanner, GridMenuView ownGridMenuView,
        InfiniteBanner ownTopBanner, ImageView ticketOwnHead, TextView ticketOwnLogin,
        FrameLayout ticketOwnLoginLayout, TextView ticketOwnMemberDec,
        ConstraintLayout ticketOwnMemberLayout, TextView ticketOwnMemberName,
        TextView ticketOwnMemberNext, MostRecyclerView ticketOwnOrderRecycler,
        TextView ticketOwnOrderTitle, View ticketOwnStatusBar,
        MostRecyclerView ticketOwnToolRecycler, TextView ticketOwnToolTitle,
        ImageView ticketOwnTopBg, LayoutLoginCouponBinding vLogin) {
        // localFieldCount sizes the base class's table of observed fields; the implementation
        // passes 1 for the included binding.
        super(_bindingComponent, root, localFieldCount);
        this.ownBottomBanner = ownBottomBanner;
        this.ownGridMenuView = ownGridMenuView;
        this.ownTopBanner = ownTopBanner;
        this.ticketOwnHead = ticketOwnHead;
        this.ticketOwnLogin = ticketOwnLogin;
        this.ticketOwnLoginLayout = ticketOwnLoginLayout;
        this.ticketOwnMemberDec = ticketOwnMemberDec;
        this.ticketOwnMemberLayout = ticketOwnMemberLayout;
        this.ticketOwnMemberName = ticketOwnMemberName;
        this.ticketOwnMemberNext = ticketOwnMemberNext;
        this.ticketOwnOrderRecycler = ticketOwnOrderRecycler;
        this.ticketOwnOrderTitle = ticketOwnOrderTitle;
        this.ticketOwnStatusBar = ticketOwnStatusBar;
        this.ticketOwnToolRecycler = ticketOwnToolRecycler;
        this.ticketOwnToolTitle = ticketOwnToolTitle;
        this.ticketOwnTopBg = ticketOwnTopBg;
        this.vLogin = vLogin;
    }

    @NonNull
    public static FragmentTicketOwnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the default component, so the result matches the four-argument overload called
        // with that component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTicketOwnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // parent may be null, and attachToParent only has an effect when a parent is given.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ticket_own, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentTicketOwnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTicketOwnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is supplied, so the root is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentTicketOwnBinding>inflateInternal(inflater, R.layout.fragment_ticket_own, null, false, component);
    }

    public static FragmentTicketOwnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTicketOwnBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_ticket_own. The library chooses the
        // implementation by that layout id, and the result is cast to this type.
        return (FragmentTicketOwnBinding)bind(component, view, R.layout.fragment_ticket_own);
    }
}

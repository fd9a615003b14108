/*
 * Gives typed access to the activity_grab_ticket layout's two views: grabTicketNext, a TextView,
 * and grabTicketTitle, a TitleView. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.activity_grab_ticket, and both bind overloads go
 * into ViewDataBinding.bind with the same id. The library builds the concrete binding, and this
 * class casts it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityGrabTicketBinding extends ViewDataBinding {
    @NonNull
    public final TextView grabTicketNext;
    @NonNull
    public final TitleView grabTicketTitle;

    /**
     * Stores views that a subclass has already located. The fields are final, so they keep these
     * references for the binding's lifetime.
     */
    public ActivityGrabTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView grabTicketNext, TitleView grabTicketTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grabTicketNext = grabTicketNext;
        this.grabTicketTitle = grabTicketTitle;
    }

    /**
     * Inflates with no parent, so the view is not attached anywhere.
     */
    @NonNull
    public static ActivityGrabTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrabTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The parent given as root supplies layout params; the view is added to it only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGrabTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Passing root null and attachToRoot false here gives the same result as the two-argument
        // deprecated overload below.
        return (ActivityGrabTicketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_grab_ticket, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGrabTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGrabTicketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_grab_ticket, null, false, component);
    }

    public static ActivityGrabTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGrabTicketBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view inflated without this class. The cast assumes the view's layout is
        // activity_grab_ticket.
        return (ActivityGrabTicketBinding)ViewDataBinding.bind(component, view, R.layout.activity_grab_ticket);
    }
}

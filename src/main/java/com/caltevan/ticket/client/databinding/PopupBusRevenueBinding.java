/*
 * Wraps the popup_bus_revenue layout. Eight views, among them a background image, a close icon, a
 * title, cancel and ensure text views and three TextImage widgets, become final public fields set
 * once by the constructor. The static inflate and bind factories resolve
 * R.layout.popup_bus_revenue through ViewDataBinding and use DataBindingUtil's default component
 * when none is passed.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

/**
 * Holds one final reference per id'd view in popup_bus_revenue. Three are TextImage widgets from
 * com.caltevan.lib.widget.
 */
public abstract class PopupBusRevenueBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView popupRevenueBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView popupRevenueCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView popupRevenueClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView popupRevenueEnsure;
    @NonNull
    public final com.caltevan.lib.widget.TextImage popupRevenueInsure;
    @NonNull
    public final com.caltevan.lib.widget.TextImage popupRevenueRapid;
    @NonNull
    public final com.caltevan.lib.widget.TextImage popupRevenueService;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView popupRevenueTitle;

    /**
     * Parameters arrive in alphabetical field order. popupRevenueInsure, popupRevenueRapid and
     * popupRevenueService share the type TextImage, so a misordered call would still compile and
     * silently swap those widgets.
     */
    public PopupBusRevenueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView popupRevenueBg
        , androidx.appcompat.widget.AppCompatTextView popupRevenueCancel
        , androidx.appcompat.widget.AppCompatImageView popupRevenueClose
        , androidx.appcompat.widget.AppCompatTextView popupRevenueEnsure
        , com.caltevan.lib.widget.TextImage popupRevenueInsure
        , com.caltevan.lib.widget.TextImage popupRevenueRapid
        , com.caltevan.lib.widget.TextImage popupRevenueService
        , androidx.appcompat.widget.AppCompatTextView popupRevenueTitle
    ) {
        // Java requires the super call first, so the views are stored only after ViewDataBinding
        // has received the component, root and field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.popupRevenueBg = popupRevenueBg;
        this.popupRevenueCancel = popupRevenueCancel;
        this.popupRevenueClose = popupRevenueClose;
        this.popupRevenueEnsure = popupRevenueEnsure;
        this.popupRevenueInsure = popupRevenueInsure;
        this.popupRevenueRapid = popupRevenueRapid;
        this.popupRevenueService = popupRevenueService;
        this.popupRevenueTitle = popupRevenueTitle;
    }

    @NonNull
    public static PopupBusRevenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil.getDefaultComponent(), so callers need not supply a
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupBusRevenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id fixes which binder the mapper uses; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return (PopupBusRevenueBinding)ViewDataBinding.<PopupBusRevenueBinding>inflateInternal(inflater, R.layout.popup_bus_revenue, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopupBusRevenueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupBusRevenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null and false, so the inflated tree has no parent and is not attached.
        return (PopupBusRevenueBinding)ViewDataBinding.<PopupBusRevenueBinding>inflateInternal(inflater, R.layout.popup_bus_revenue, null, false, bindingComponent);
    }
    public static PopupBusRevenueBinding bind(@NonNull View view) {
        // Binds an already inflated popup_bus_revenue view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupBusRevenueBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the mapper which binder to build for the view, and the cast then
        // assumes that binder's type.
        return (PopupBusRevenueBinding)bind(bindingComponent, view, R.layout.popup_bus_revenue);
    }
}

/*
 * Presents the popup_bus_point views (a close icon, a count label, a RecyclerView and two
 * FrameLayouts) as final fields. It creates instances either by inflating popup_bus_point or by
 * binding an existing view. Overloads that omit the component use DataBindingUtil's default
 * component and forward to their deprecated counterparts.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public abstract class PopupBusPointBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPassingClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPassing;
    @NonNull
    public final android.widget.TextView tvPassingCount;
    @NonNull
    public final android.widget.FrameLayout vPassingLayout;
    @NonNull
    public final android.widget.FrameLayout vPassingRoot;

    /**
     * vPassingRoot and vPassingLayout are both FrameLayouts. A subclass that swaps them would
     * compile and run, but each field would then point at the other view.
     */
    public PopupBusPointBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivPassingClose
        , androidx.recyclerview.widget.RecyclerView rvPassing
        , android.widget.TextView tvPassingCount
        , android.widget.FrameLayout vPassingLayout
        , android.widget.FrameLayout vPassingRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPassingClose = ivPassingClose;
        this.rvPassing = rvPassing;
        this.tvPassingCount = tvPassingCount;
        this.vPassingLayout = vPassingLayout;
        this.vPassingRoot = vPassingRoot;
    }

    @NonNull
    public static PopupBusPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupBusPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the new tree is added to root, and the call still returns the
        // binding rather than root.
        return (PopupBusPointBinding)ViewDataBinding.<PopupBusPointBinding>inflateInternal(inflater, R.layout.popup_bus_point, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopupBusPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupBusPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return (PopupBusPointBinding)ViewDataBinding.<PopupBusPointBinding>inflateInternal(inflater, R.layout.popup_bus_point, null, false, bindingComponent);
    }
    public static PopupBusPointBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupBusPointBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view has to be inflated from popup_bus_point; the cast relies on the mapper
        // returning this binding type for that layout id.
        return (PopupBusPointBinding)bind(bindingComponent, view, R.layout.popup_bus_point);
    }
}

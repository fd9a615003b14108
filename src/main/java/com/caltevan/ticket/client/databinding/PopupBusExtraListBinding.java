/*
 * Gives typed access to the five identified views of popup_bus_extra_list, including a
 * RecyclerView that nothing here configures. The static inflate and bind methods resolve the
 * layout through ViewDataBinding. Callers hold this abstract type while a concrete subclass
 * supplies the views.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public abstract class PopupBusExtraListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView popupBusExtraDelete;
    @NonNull
    public final android.widget.FrameLayout popupBusExtraLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView popupBusExtraRecycler;
    @NonNull
    public final android.widget.FrameLayout popupBusExtraRoot;
    @NonNull
    public final android.widget.TextView popupBusExtraTitle;

    /**
     * The bindingComponent and local field count go straight to ViewDataBinding. The five views
     * are stored unchanged, and because the fields are final they cannot be replaced after
     * construction.
     */
    public PopupBusExtraListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView popupBusExtraDelete
        , android.widget.FrameLayout popupBusExtraLayout
        , androidx.recyclerview.widget.RecyclerView popupBusExtraRecycler
        , android.widget.FrameLayout popupBusExtraRoot
        , android.widget.TextView popupBusExtraTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupBusExtraDelete = popupBusExtraDelete;
        this.popupBusExtraLayout = popupBusExtraLayout;
        this.popupBusExtraRecycler = popupBusExtraRecycler;
        this.popupBusExtraRoot = popupBusExtraRoot;
        this.popupBusExtraTitle = popupBusExtraTitle;
    }

    @NonNull
    public static PopupBusExtraListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless the application has installed
        // one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupBusExtraListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PopupBusExtraListBinding)ViewDataBinding.<PopupBusExtraListBinding>inflateInternal(inflater, R.layout.popup_bus_extra_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopupBusExtraListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupBusExtraListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so root layout parameters from the XML are not applied and the
        // result is detached.
        return (PopupBusExtraListBinding)ViewDataBinding.<PopupBusExtraListBinding>inflateInternal(inflater, R.layout.popup_bus_extra_list, null, false, bindingComponent);
    }
    public static PopupBusExtraListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupBusExtraListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Routes through ViewDataBinding.bind with the layout id, so the binding mapper picks the
        // binder for popup_bus_extra_list before the cast.
        return (PopupBusExtraListBinding)bind(bindingComponent, view, R.layout.popup_bus_extra_list);
    }
}

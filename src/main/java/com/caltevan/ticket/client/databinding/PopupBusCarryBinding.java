/*
 * Exposes the nine identified views of popup_bus_carry as final fields and offers static factories
 * that either inflate that layout or bind to an already inflated view. Each factory that takes no
 * component reads DataBindingUtil's default component and forwards to its deprecated overload.
 * That overload does the work through ViewDataBinding, and a concrete subclass supplies the views
 * through the constructor.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public abstract class PopupBusCarryBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView popupBusCarryBlock;
    @NonNull
    public final android.widget.ImageView popupBusCarryClose;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout popupBusCarryContact;
    @NonNull
    public final android.widget.TextView popupBusCarryCount;
    @NonNull
    public final android.widget.TextView popupBusCarryEnsure;
    @NonNull
    public final android.widget.ImageView popupBusCarryIcon;
    @NonNull
    public final android.widget.TextView popupBusCarryName;
    @NonNull
    public final android.widget.LinearLayout popupBusCarryRoot;
    @NonNull
    public final android.widget.TextView popupBusCarryTitle;

    /**
     * Fields are assigned once, from the arguments. The parameters run in alphabetical order of
     * field name, and a subclass must pass its views in exactly this order.
     */
    public PopupBusCarryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView popupBusCarryBlock
        , android.widget.ImageView popupBusCarryClose
        , androidx.constraintlayout.widget.ConstraintLayout popupBusCarryContact
        , android.widget.TextView popupBusCarryCount
        , android.widget.TextView popupBusCarryEnsure
        , android.widget.ImageView popupBusCarryIcon
        , android.widget.TextView popupBusCarryName
        , android.widget.LinearLayout popupBusCarryRoot
        , android.widget.TextView popupBusCarryTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupBusCarryBlock = popupBusCarryBlock;
        this.popupBusCarryClose = popupBusCarryClose;
        this.popupBusCarryContact = popupBusCarryContact;
        this.popupBusCarryCount = popupBusCarryCount;
        this.popupBusCarryEnsure = popupBusCarryEnsure;
        this.popupBusCarryIcon = popupBusCarryIcon;
        this.popupBusCarryName = popupBusCarryName;
        this.popupBusCarryRoot = popupBusCarryRoot;
        this.popupBusCarryTitle = popupBusCarryTitle;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout parameters for the popup's top-level view.
     */
    @NonNull
    public static PopupBusCarryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupBusCarryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The returned object is whatever binding the data binding mapper registers for
        // R.layout.popup_bus_carry; the cast assumes it is a PopupBusCarryBinding.
        return (PopupBusCarryBinding)ViewDataBinding.<PopupBusCarryBinding>inflateInternal(inflater, R.layout.popup_bus_carry, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopupBusCarryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupBusCarryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the top-level view gets no layout parameters
        // from a parent and stays detached until the caller adds it somewhere.
        return (PopupBusCarryBinding)ViewDataBinding.<PopupBusCarryBinding>inflateInternal(inflater, R.layout.popup_bus_carry, null, false, bindingComponent);
    }
    /**
     * Binds a view that was inflated from popup_bus_carry; the view must come from that layout for
     * the cast in the overload below to hold.
     */
    public static PopupBusCarryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupBusCarryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PopupBusCarryBinding)bind(bindingComponent, view, R.layout.popup_bus_carry);
    }
}

/*
 * Exposes the views of the popup_car_select layout as public final fields and offers static ways
 * to inflate that layout or wrap a view already inflated from it. Every inflate and bind overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and forwards. All
 * paths therefore end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.popup_car_select. A concrete subclass looks up the views and passes them to the
 * constructor; this class only stores them.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.google.android.material.internal.FlowLayout;

public abstract class PopupCarSelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelectDelete;
    @NonNull
    public final RecyclerView rvSelectSource;
    @NonNull
    public final RecyclerView rvSelectTab;
    @NonNull
    public final TextView tvSelectClear;
    @NonNull
    public final TextView tvSelectEnsure;
    @NonNull
    public final TextView tvSelectTitle;
    @NonNull
    public final ConstraintLayout vSelectClickLayout;
    @NonNull
    public final FlowLayout vSelectFlow;
    @NonNull
    public final LinearLayout vSelectLayout;
    @NonNull
    public final FrameLayout vSelectRoot;
    /**
     * Stores each view the caller has already looked up and cast. The fields are final, so a
     * binding always refers to the views of the tree it was built from. _localFieldCount tells the
     * base class how many observable fields it tracks.
     */
    public PopupCarSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSelectDelete, RecyclerView rvSelectSource, RecyclerView rvSelectTab
        , TextView tvSelectClear, TextView tvSelectEnsure, TextView tvSelectTitle
        , ConstraintLayout vSelectClickLayout, FlowLayout vSelectFlow, LinearLayout vSelectLayout
        , FrameLayout vSelectRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelectDelete = ivSelectDelete;
        this.rvSelectSource = rvSelectSource;
        this.rvSelectTab = rvSelectTab;
        this.tvSelectClear = tvSelectClear;
        this.tvSelectEnsure = tvSelectEnsure;
        this.tvSelectTitle = tvSelectTitle;
        this.vSelectClickLayout = vSelectClickLayout;
        this.vSelectFlow = vSelectFlow;
        this.vSelectLayout = vSelectLayout;
        this.vSelectRoot = vSelectRoot;
    }


    /**
     * Inflates without a parent and with attachToRoot false. The component argument selects the
     * (LayoutInflater, Object) overload.
     */
    @NonNull
    public static PopupCarSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters for the inflated tree, and with attachToRoot true the tree
     * is also added to root, as LayoutInflater does.
     */
    @NonNull
    public static PopupCarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupCarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type of the returned binding is inferred from this method's declared return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_car_select, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PopupCarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, LayoutInflater drops the root's layout_ attributes from the layout file.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_car_select, null, false, component);
    }
    /**
     * Wraps a view already inflated from popup_car_select, using the default component, so code
     * that did not inflate through this class can still read the fields.
     */
    public static PopupCarSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupCarSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupCarSelectBinding)bind(component, view, R.layout.popup_car_select);
    }

}

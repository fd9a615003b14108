/*
 * Abstract binding for a layout whose only exposed view is a RecyclerView, held in a public final
 * field set by the constructor. Static factories either inflate
 * R.layout.widget_car_search_default_view or bind an existing view; overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * into ViewDataBinding.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public abstract class WidgetCarSearchDefaultViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView searchDefaultRecycler;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * WidgetCarSearchDefaultViewBindingImpl passes 0.
     */
    public WidgetCarSearchDefaultViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView searchDefaultRecycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchDefaultRecycler = searchDefaultRecycler;
    }

    @NonNull
    public static WidgetCarSearchDefaultViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToParent true makes the inflater add the new root to root; false still uses root
        // for layout params.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated component argument is passed through unchanged. The other overloads pass the
     * default component.
     */
    @NonNull
    @Deprecated
    public static WidgetCarSearchDefaultViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<WidgetCarSearchDefaultViewBinding>inflateInternal(inflater, R.layout.widget_car_search_default_view, root, attachToParent, component);
    }
    @NonNull
    public static WidgetCarSearchDefaultViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the overload below, which inflates with a null parent and attachToParent
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetCarSearchDefaultViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WidgetCarSearchDefaultViewBinding>inflateInternal(inflater, R.layout.widget_car_search_default_view, null, false, component);
    }
    public static WidgetCarSearchDefaultViewBinding bind(@NonNull View view) {
        // view must be the root of this layout for the cast in the overload below to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetCarSearchDefaultViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (WidgetCarSearchDefaultViewBinding)bind(component, view, R.layout.widget_car_search_default_view);
    }
}

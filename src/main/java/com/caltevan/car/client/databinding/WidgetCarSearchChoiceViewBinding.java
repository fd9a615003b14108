/*
 * Abstract binding for the city-choice search layout: it exposes six views as public final fields,
 * set only through its constructor, and offers static factories that inflate the layout or attach
 * to an already inflated view. Each factory path ends in a ViewDataBinding call keyed by
 * R.layout.widget_car_search_choice_view, so the concrete subclass is picked by the data binding
 * library rather than here. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that carry it.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.SideBar;

public abstract class WidgetCarSearchChoiceViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView searchChoiceCancel;
    @NonNull
    public final AppCompatTextView searchChoiceCity;
    @NonNull
    public final ClearEditText searchChoiceEdit;
    @NonNull
    public final FrameLayout searchCityLayout;
    @NonNull
    public final RecyclerView searchCityRecycler;
    @NonNull
    public final SideBar searchCitySide;
    /**
     * Arguments arrive in alphabetical field order; WidgetCarSearchChoiceViewBindingImpl casts its
     * array slots into this order, so reordering parameters needs the same change in that cast
     * list.
     */
    public WidgetCarSearchChoiceViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView searchChoiceCancel, AppCompatTextView searchChoiceCity, ClearEditText searchChoiceEdit
        , FrameLayout searchCityLayout, RecyclerView searchCityRecycler, SideBar searchCitySide
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchChoiceCancel = searchChoiceCancel;
        this.searchChoiceCity = searchChoiceCity;
        this.searchChoiceEdit = searchChoiceEdit;
        this.searchCityLayout = searchCityLayout;
        this.searchCityRecycler = searchCityRecycler;
        this.searchCitySide = searchCitySide;
    }

    @NonNull
    public static WidgetCarSearchChoiceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToParent true adds the inflated root to root; false still uses root for layout
        // params.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetCarSearchChoiceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<WidgetCarSearchChoiceViewBinding>inflateInternal(inflater, R.layout.widget_car_search_choice_view, root, attachToParent, component);
    }
    @NonNull
    public static WidgetCarSearchChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetCarSearchChoiceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated without parent layout params and
        // stays detached.
        return ViewDataBinding.<WidgetCarSearchChoiceViewBinding>inflateInternal(inflater, R.layout.widget_car_search_choice_view, null, false, component);
    }
    public static WidgetCarSearchChoiceViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetCarSearchChoiceViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout.
        return (WidgetCarSearchChoiceViewBinding)bind(component, view, R.layout.widget_car_search_choice_view);
    }
}

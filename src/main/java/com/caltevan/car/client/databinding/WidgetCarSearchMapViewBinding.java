/*
 * Abstract binding for the map-point search layout that exposes ten views, among them
 * AddressGuideMarkView, ShadowLayout, PercentFrameLayout and MaxHeightRecyclerView instances, as
 * public final fields fixed at construction. Inflation and binding go through static factories
 * that resolve R.layout.widget_car_search_map_view in ViewDataBinding, so callers get the concrete
 * subclass without naming it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones forward the given component
 * unchanged.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.AddressGuideMarkView;
import com.caltevan.client.widget.MaxHeightRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;

public abstract class WidgetCarSearchMapViewBinding extends ViewDataBinding {
    @NonNull
    public final AddressGuideMarkView carMapGuideView;
    @NonNull
    public final ImageView onlineMapAddressMiddleLine;
    @NonNull
    public final PercentFrameLayout searchMapMiddleIconLayout;
    /**
     * The two ShadowLayout fields are distinct views: in WidgetCarSearchMapViewBindingImpl this
     * one comes from slot 3 and searchMapPointLayout from slot 6.
     */
    @NonNull
    public final ShadowLayout searchMapMiddleTextLayout;
    @NonNull
    public final TextView searchMapPointButton;
    @NonNull
    public final TextView searchMapPointDec;
    @NonNull
    public final ShadowLayout searchMapPointLayout;
    @NonNull
    public final AppCompatImageView searchMapPointLocation;
    @NonNull
    public final TextView searchMapPointName;
    @NonNull
    public final MaxHeightRecyclerView searchMapPointRecycler;
    /**
     * Ten views arrive in alphabetical field order, not slot order;
     * WidgetCarSearchMapViewBindingImpl reorders its mapped slots to match, passing slot 4
     * (car_map_guide_view) first. Adding a view needs a new parameter here and a matching cast
     * there.
     */
    public WidgetCarSearchMapViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AddressGuideMarkView carMapGuideView, ImageView onlineMapAddressMiddleLine, PercentFrameLayout searchMapMiddleIconLayout
        , ShadowLayout searchMapMiddleTextLayout, TextView searchMapPointButton, TextView searchMapPointDec
        , ShadowLayout searchMapPointLayout, AppCompatImageView searchMapPointLocation, TextView searchMapPointName
        , MaxHeightRecyclerView searchMapPointRecycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carMapGuideView = carMapGuideView;
        this.onlineMapAddressMiddleLine = onlineMapAddressMiddleLine;
        this.searchMapMiddleIconLayout = searchMapMiddleIconLayout;
        this.searchMapMiddleTextLayout = searchMapMiddleTextLayout;
        this.searchMapPointButton = searchMapPointButton;
        this.searchMapPointDec = searchMapPointDec;
        this.searchMapPointLayout = searchMapPointLayout;
        this.searchMapPointLocation = searchMapPointLocation;
        this.searchMapPointName = searchMapPointName;
        this.searchMapPointRecycler = searchMapPointRecycler;
    }

    @NonNull
    public static WidgetCarSearchMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // root supplies layout params; when attachToParent is true the new view is also added to
        // it.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is handed to inflateInternal unchanged. The other overloads pass the default
     * component.
     */
    @NonNull
    @Deprecated
    public static WidgetCarSearchMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<WidgetCarSearchMapViewBinding>inflateInternal(inflater, R.layout.widget_car_search_map_view, root, attachToParent, component);
    }
    @NonNull
    public static WidgetCarSearchMapViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with attachToParent false, so the result is detached and the root's
        // layout attributes get no parent to apply to.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetCarSearchMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WidgetCarSearchMapViewBinding>inflateInternal(inflater, R.layout.widget_car_search_map_view, null, false, component);
    }
    public static WidgetCarSearchMapViewBinding bind(@NonNull View view) {
        // No inflation happens; view must already be the root of widget_car_search_map_view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetCarSearchMapViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returned a binding for this layout id.
        return (WidgetCarSearchMapViewBinding)bind(component, view, R.layout.widget_car_search_map_view);
    }
}

/*
 * Holds typed, final references to the fifteen views of the widget_car_online_home_choice layout
 * and offers static factories that build instances. The four-argument inflate and the (inflater,
 * component) inflate call ViewDataBinding.inflateInternal with this layout id, and the other
 * inflate overloads forward to them with null. The bind overloads wrap a view that is already
 * inflated, through the inherited bind. The fields are set once in the constructor, which a
 * concrete subclass calls with each view in the order the parameters list them.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.FreeInsureView;
import com.caltevan.client.car.online.widget.OnlineChoicePoint;
import com.caltevan.client.car.online.widget.PointNotice;
import com.caltevan.client.car.online.widget.ResourceView;

public abstract class WidgetCarOnlineHomeChoiceBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout onlineMapAddressMiddleRoot;
    @NonNull
    public final CoordinatorLayout onlineMapCoordinatorLayout;
    @NonNull
    public final FreeInsureView onlineMapFreeInsure;
    @NonNull
    public final ImageView onlineMapLocation;
    @NonNull
    public final RelativeLayout onlineMapLocationLayout;
    @NonNull
    public final OnlineChoicePoint onlineMapMain;
    @NonNull
    public final LinearLayout onlineMapMainLayout;
    @NonNull
    public final PointNotice onlineMapNotice;
    @NonNull
    public final LinearLayout onlineMapOldFloat;
    @NonNull
    public final ImageView onlineMapOrder;
    @NonNull
    public final LinearLayout onlineMapPointBehavior;
    @NonNull
    public final ResourceView onlineMapResource;
    @NonNull
    public final LinearLayout onlineMapResourceLayout;
    @NonNull
    public final NestedScrollView onlineMapScroll;
    @NonNull
    public final ImageView onlineMapSos;
    /**
     * Views are taken by position, so a subclass that swaps two arguments of one type, such as the
     * four LinearLayouts or three ImageViews, still compiles but wires the wrong view to the
     * field; _localFieldCount is handed to ViewDataBinding unchanged.
     */
    public WidgetCarOnlineHomeChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout onlineMapAddressMiddleRoot,
                                               CoordinatorLayout onlineMapCoordinatorLayout, FreeInsureView onlineMapFreeInsure, ImageView onlineMapLocation,
                                               RelativeLayout onlineMapLocationLayout, OnlineChoicePoint onlineMapMain, LinearLayout onlineMapMainLayout,
                                               PointNotice onlineMapNotice, LinearLayout onlineMapOldFloat, ImageView onlineMapOrder,
                                               LinearLayout onlineMapPointBehavior, ResourceView onlineMapResource, LinearLayout onlineMapResourceLayout,
                                               NestedScrollView onlineMapScroll, ImageView onlineMapSos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineMapAddressMiddleRoot = onlineMapAddressMiddleRoot;
        this.onlineMapCoordinatorLayout = onlineMapCoordinatorLayout;
        this.onlineMapFreeInsure = onlineMapFreeInsure;
        this.onlineMapLocation = onlineMapLocation;
        this.onlineMapLocationLayout = onlineMapLocationLayout;
        this.onlineMapMain = onlineMapMain;
        this.onlineMapMainLayout = onlineMapMainLayout;
        this.onlineMapNotice = onlineMapNotice;
        this.onlineMapOldFloat = onlineMapOldFloat;
        this.onlineMapOrder = onlineMapOrder;
        this.onlineMapPointBehavior = onlineMapPointBehavior;
        this.onlineMapResource = onlineMapResource;
        this.onlineMapResourceLayout = onlineMapResourceLayout;
        this.onlineMapScroll = onlineMapScroll;
        this.onlineMapSos = onlineMapSos;
    }

    @NonNull
    public static WidgetCarOnlineHomeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null second argument this resolves to the (inflater, component) overload, the
        // only two-parameter one, so the view is inflated with no parent, not attached, and with
        // no component.
        return inflate(inflater, null);
    }

    @NonNull
    public static WidgetCarOnlineHomeChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in a null component; per LayoutInflater, attachToRoot only takes effect when root
        // is non-null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static WidgetCarOnlineHomeChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object component) {
        // The cast assumes inflateInternal returns a binding of this type for this layout id;
        // otherwise a ClassCastException is thrown.
        return (WidgetCarOnlineHomeChoiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_car_online_home_choice, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static WidgetCarOnlineHomeChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WidgetCarOnlineHomeChoiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_car_online_home_choice, null, false, component);
    }

    public static WidgetCarOnlineHomeChoiceBinding bind(@NonNull View view) {
        // Resolves to bind(View, Object) with a null component, reading the views from an existing
        // inflated tree rather than creating one.
        return bind(view, null);
    }

    @Deprecated
    public static WidgetCarOnlineHomeChoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited ViewDataBinding.bind, which takes the component first and the layout
        // id last; its result is cast like the inflate result.
        return (WidgetCarOnlineHomeChoiceBinding)bind(component, view, R.layout.widget_car_online_home_choice);
    }
}

/*
 * Abstract binding for the seat-selection layout, exposing four ImageViews, two plain View lines,
 * a RecyclerView and a HorizontalScrollView as public final fields assigned once in the
 * constructor. Static inflate and bind overloads resolve R.layout.widget_car_select_seat_view
 * through ViewDataBinding, which constructs the concrete subclass; the versions without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public abstract class WidgetCarSelectSeatViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCarHeadLeft;
    @NonNull
    public final ImageView ivCarHeadRight;
    @NonNull
    public final ImageView ivCarRearLeft;
    @NonNull
    public final ImageView ivCarRearRight;
    /**
     * Typed as View, so this field and vCarTopLine offer only View methods to callers.
     */
    @NonNull
    public final View vCarBottomLine;
    @NonNull
    public final RecyclerView vCarHeadRecycler;
    @NonNull
    public final HorizontalScrollView vCarHeadScroll;
    @NonNull
    public final View vCarTopLine;
    /**
     * Parameters follow alphabetical field order; a subclass that builds this binding from mapped
     * slots must pass them in exactly this order, because the assignments are positional.
     */
    public WidgetCarSelectSeatViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCarHeadLeft, ImageView ivCarHeadRight, ImageView ivCarRearLeft
        , ImageView ivCarRearRight, View vCarBottomLine, RecyclerView vCarHeadRecycler
        , HorizontalScrollView vCarHeadScroll, View vCarTopLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCarHeadLeft = ivCarHeadLeft;
        this.ivCarHeadRight = ivCarHeadRight;
        this.ivCarRearLeft = ivCarRearLeft;
        this.ivCarRearRight = ivCarRearRight;
        this.vCarBottomLine = vCarBottomLine;
        this.vCarHeadRecycler = vCarHeadRecycler;
        this.vCarHeadScroll = vCarHeadScroll;
        this.vCarTopLine = vCarTopLine;
    }

    @NonNull
    public static WidgetCarSelectSeatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToParent true adds the inflated root to root; false still uses root for layout
        // params.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated component is passed straight to inflateInternal. The non-deprecated overloads
     * pass the default component.
     */
    @NonNull
    @Deprecated
    public static WidgetCarSelectSeatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<WidgetCarSelectSeatViewBinding>inflateInternal(inflater, R.layout.widget_car_select_seat_view, root, attachToParent, component);
    }
    @NonNull
    public static WidgetCarSelectSeatViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Continues to the overload below, inflating with no parent so the result is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetCarSelectSeatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WidgetCarSelectSeatViewBinding>inflateInternal(inflater, R.layout.widget_car_select_seat_view, null, false, component);
    }
    public static WidgetCarSelectSeatViewBinding bind(@NonNull View view) {
        // Binds an existing view without inflating; it must be the root of
        // widget_car_select_seat_view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetCarSelectSeatViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the library maps the view to this layout.
        return (WidgetCarSelectSeatViewBinding)bind(component, view, R.layout.widget_car_select_seat_view);
    }
}

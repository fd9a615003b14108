/*
 * Declares the handles for the intercity shift-card layout, a RecyclerView and a TitleView, and
 * the static entry points that inflate or bind R.layout.activity_car_intercity_shift_card. The
 * non-deprecated overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind. Both fields
 * are assigned once by the constructor from views the subclass has already found.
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
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercityShiftCardBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView intercityShiftCardRecycler;
    @NonNull
    public final TitleView intercityShiftCardTitle;
    public ActivityCarIntercityShiftCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView intercityShiftCardRecycler
        , TitleView intercityShiftCardTitle
        ) {
        // Passes the observable-field count up before the fields are set; the subclass calls this
        // with 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityShiftCardRecycler = intercityShiftCardRecycler;
        this.intercityShiftCardTitle = intercityShiftCardTitle;
    }
    @NonNull
    public static ActivityCarIntercityShiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot as true adds the new tree to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarIntercityShiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCarIntercityShiftCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCarIntercityShiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_intercity_shift_card, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityCarIntercityShiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_intercity_shift_card, null, false, component);
    }
    @Deprecated
    public static ActivityCarIntercityShiftCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding built for the view, so the view should be the root inflated from the
        // shift-card layout.
        return (ActivityCarIntercityShiftCardBinding)ViewDataBinding.bind(component, view, R.layout.activity_car_intercity_shift_card);
    }

}

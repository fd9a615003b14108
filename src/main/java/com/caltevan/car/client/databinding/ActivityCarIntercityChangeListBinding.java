/*
 * Declares the typed handle for the intercity change-list layout, which holds its calendar bar and
 * title view as final fields. Callers get an instance in one of two ways: an inflate overload
 * creates the views from the layout resource, or bind wraps a root view that has already been
 * inflated. Each path ends in a ViewDataBinding helper keyed by the same layout id.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.widget.calendar.CarCalendarBar;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercityChangeListBinding extends ViewDataBinding {
    @NonNull
    public final CarCalendarBar intercityChangeCalendar;
    @NonNull
    public final TitleView intercityChangeTitle;

    /**
     * The view references are assigned once here and never change, so they stay tied to this one
     * inflated hierarchy.
     */
    public ActivityCarIntercityChangeListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CarCalendarBar intercityChangeCalendar,
            TitleView intercityChangeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityChangeCalendar = intercityChangeCalendar;
        this.intercityChangeTitle = intercityChangeTitle;
    }

    @NonNull
    public static ActivityCarIntercityChangeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload with a null component, so the layout is inflated
        // with no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityCarIntercityChangeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout parameters; when attachToRoot is true, the inflated view is
        // also added to it.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityCarIntercityChangeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_intercity_change_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityCarIntercityChangeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_intercity_change_list, null, false, component);
    }

    public static ActivityCarIntercityChangeListBinding bind(@NonNull View view) {
        // Passes a null component to the two-argument bind.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityCarIntercityChangeListBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityCarIntercityChangeListBinding)bind(component, view, R.layout.activity_car_intercity_change_list);
    }
}

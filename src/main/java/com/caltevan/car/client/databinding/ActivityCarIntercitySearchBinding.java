/*
 * Declares the view handles for the intercity search layout, a CarMapChoice, a FrameLayout and a
 * TitleView, plus static factories that produce a binding for
 * R.layout.activity_car_intercity_search. Each short inflate and bind overload forwards to its
 * deprecated counterpart with DataBindingUtil's default component. Those deprecated forms call
 * into ViewDataBinding to inflate a new tree or attach to an existing one. The three fields are
 * final and set once from views the subclass has already located.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.netcity.widget.CarMapChoice;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercitySearchBinding extends ViewDataBinding {
    @NonNull
    public final CarMapChoice intercitySearchChoice;
    @NonNull
    public final FrameLayout intercitySearchMap;
    @NonNull
    public final TitleView intercitySearchTitle;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the shown
     * subclass passes 0.
     */
    public ActivityCarIntercitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CarMapChoice intercitySearchChoice
        , FrameLayout intercitySearchMap
        , TitleView intercitySearchTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intercitySearchChoice = intercitySearchChoice;
        this.intercitySearchMap = intercitySearchMap;
        this.intercitySearchTitle = intercitySearchTitle;
    }
    @NonNull
    public static ActivityCarIntercitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarIntercitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no parent to apply to,
        // and the caller must attach the returned view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCarIntercitySearchBinding bind(@NonNull View view) {
        // Wraps a view of this layout that is already inflated, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCarIntercitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_intercity_search, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityCarIntercitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_intercity_search, null, false, component);
    }
    @Deprecated
    public static ActivityCarIntercitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this abstract type, and its runtime class comes from the
        // library's mapping for the layout id.
        return (ActivityCarIntercitySearchBinding)ViewDataBinding.bind(component, view, R.layout.activity_car_intercity_search);
    }

}

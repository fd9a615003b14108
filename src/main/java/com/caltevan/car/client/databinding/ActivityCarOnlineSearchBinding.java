/*
 * Holds typed references to the five views of the activity_car_online_search layout and offers
 * static ways to get a binding for it, either by inflating the layout or by wrapping a view
 * already inflated from it. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the component-taking overloads. Those hand
 * R.layout.activity_car_online_search to ViewDataBinding and cast the result to this type. Each
 * view field is set once in the constructor and never reassigned, so callers can read the fields
 * straight after inflation.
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
import com.caltevan.client.car.online.widget.OnlineMapChoice;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlineSearchBinding extends ViewDataBinding {
    @NonNull
    public final OnlineMapChoice onlineSearchChoice;
    @NonNull
    public final FrameLayout onlineSearchMap;

    @NonNull
    public final FrameLayout onlineSearchNoData;

    @NonNull
    public final TextImage onlineSearchNoDataReport;

    @NonNull
    public final TitleView onlineSearchTitle;

    /**
     * Component, root and the count of observed fields go to ViewDataBinding first; a subclass
     * decides which mapped view fills each later parameter.
     */
    public ActivityCarOnlineSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, OnlineMapChoice onlineSearchChoice, FrameLayout onlineSearchMap,
                                             FrameLayout onlineSearchNoData, TextImage onlineSearchNoDataReport, TitleView onlineSearchTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineSearchChoice = onlineSearchChoice;
        this.onlineSearchMap = onlineSearchMap;
        this.onlineSearchNoData = onlineSearchNoData;
        this.onlineSearchNoDataReport = onlineSearchNoDataReport;
        this.onlineSearchTitle = onlineSearchTitle;
    }

    @NonNull
    public static ActivityCarOnlineSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarOnlineSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarOnlineSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCarOnlineSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_search, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCarOnlineSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attachment, so the inflated root gets no parent layout
        // parameters and the caller must add it to a container itself.
        return (ActivityCarOnlineSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_search, null, false, component);
    }

    public static ActivityCarOnlineSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarOnlineSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up a binding for a view already inflated from activity_car_online_search instead
        // of inflating a new one; the cast relies on that layout id matching.
        return (ActivityCarOnlineSearchBinding) ViewDataBinding.bind(component, view, R.layout.activity_car_online_search);
    }
}

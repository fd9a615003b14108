/*
 * Gives typed access to the two views of the activity_car_protocol layout, a TabFullWidget and a
 * TitleView, and the static methods that produce a binding for it. The short inflate and bind
 * overloads supply DataBindingUtil's default component and delegate to the deprecated
 * component-taking forms. Those pass R.layout.activity_car_protocol to ViewDataBinding and cast
 * the result.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TabFullWidget;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarProtocolBinding extends ViewDataBinding {

    @NonNull
    public final TabFullWidget vProtocolTab;
    @NonNull
    public final TitleView vProtocolTitle;

    /**
     * Stores the two views once; the remaining arguments go to ViewDataBinding.
     */
    public ActivityCarProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount, TabFullWidget vProtocolTab, TitleView vProtocolTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vProtocolTab = vProtocolTab;
        this.vProtocolTitle = vProtocolTitle;
    }

    @NonNull
    public static ActivityCarProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCarProtocolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_protocol, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCarProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to add the root to a
        // container.
        return (ActivityCarProtocolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_protocol, null, false, component);
    }

    public static ActivityCarProtocolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarProtocolBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view instead of creating one; the cast expects it to come from
        // activity_car_protocol.
        return (ActivityCarProtocolBinding) ViewDataBinding.bind(component, view, R.layout.activity_car_protocol);
    }
}

/*
 * Exposes the insurance list screen's three views, a button text, a RecyclerView and a title bar,
 * as final fields, with static inflate and bind helpers keyed to R.layout.activity_insurance_net.
 * The component-free overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones. Those call inflateInternal or the superclass bind, and the concrete subclass is
 * chosen from the layout id.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityInsuranceNetBinding extends ViewDataBinding {

    @NonNull
    public final TextView busInsuranceBtn;
    @NonNull
    public final RecyclerView busInsuranceRecycler;
    @NonNull
    public final TitleView busInsuranceTitle;

    /**
     * Views arrive in alphabetical field order, not layout order. The subclass relies on this
     * order when it casts its mapped slots.
     */
    public ActivityInsuranceNetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView busInsuranceBtn
        , RecyclerView busInsuranceRecycler
        , TitleView busInsuranceTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.busInsuranceBtn = busInsuranceBtn;
        this.busInsuranceRecycler = busInsuranceRecycler;
        this.busInsuranceTitle = busInsuranceTitle;
    }
    @NonNull
    public static ActivityInsuranceNetBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the component overload below, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInsuranceNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInsuranceNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating through the layout id lets DataBindingUtil return the matching subclass. The
        // type argument only fixes the declared return type.
        return ViewDataBinding.<ActivityInsuranceNetBinding>inflateInternal(inflater, R.layout.activity_insurance_net, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityInsuranceNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInsuranceNetBinding>inflateInternal(inflater, R.layout.activity_insurance_net, null, false, component);
    }
    public static ActivityInsuranceNetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInsuranceNetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on view having been inflated from activity_insurance_net, so that the
        // binding found for that id is of this type.
        return (ActivityInsuranceNetBinding)bind(component, view, R.layout.activity_insurance_net);
    }
}

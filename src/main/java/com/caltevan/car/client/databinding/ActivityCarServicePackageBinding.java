/*
 * Defines a typed holder for the views of the car service package screen. It has six non-null view
 * fields that a concrete subclass fills from the inflated layout. Static factories either inflate
 * R.layout.activity_car_service_package or attach to a view already inflated from it. Every
 * overload funnels into the two deprecated ones, which call the library's
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), and callers always receive this
 * abstract type rather than the subclass.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarServicePackageBinding extends ViewDataBinding {

    @NonNull
    public final TextView servicePackageDec;
    @NonNull
    public final TextView servicePackageLabel;
    @NonNull
    public final TextView servicePackageName;
    @NonNull
    public final LinearLayout servicePackageNameLayout;
    @NonNull
    public final LinearLayout servicePackageTicketLayout;
    @NonNull
    public final TitleView servicePackageTitle;

    /**
     * Each field is assigned once here and is final afterwards. The subclass decides which mapped
     * view goes into which parameter, so any change to this parameter list must be mirrored in its
     * super call.
     */
    public ActivityCarServicePackageBinding(Object component, View root, int fields,
            TextView servicePackageDec, TextView servicePackageLabel, TextView servicePackageName,
            LinearLayout servicePackageNameLayout, LinearLayout servicePackageTicketLayout,
            TitleView servicePackageTitle) {
        super(component, root, fields);
        this.servicePackageDec = servicePackageDec;
        this.servicePackageLabel = servicePackageLabel;
        this.servicePackageName = servicePackageName;
        this.servicePackageNameLayout = servicePackageNameLayout;
        this.servicePackageTicketLayout = servicePackageTicketLayout;
        this.servicePackageTitle = servicePackageTitle;
    }

    @NonNull
    public static ActivityCarServicePackageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no layout params from a container until the caller
        // adds it somewhere, for example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarServicePackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the inflated root, and attachToParent decides
        // whether that root is also added to the parent during inflation.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarServicePackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The library returns its general binding type. The cast holds because this layout id is
        // the one tied to this binding class.
        return (ActivityCarServicePackageBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_car_service_package, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCarServicePackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityCarServicePackageBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_car_service_package, null, false, component);
    }

    /**
     * The view must be the root of a hierarchy inflated from
     * R.layout.activity_car_service_package. The lookup is keyed by that layout id, so a view from
     * another layout does not yield this binding.
     */
    public static ActivityCarServicePackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarServicePackageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCarServicePackageBinding) ViewDataBinding.bind(component, view, R.layout.activity_car_service_package);
    }
}

/*
 * Exposes the seven views of the activity_car_report_add layout as public final fields: four
 * CarReportEdit inputs, a CarReportImage, a CarReportMap and a submit TextView. It also provides
 * the static methods that create a binding for the layout. Both inflate overloads without a
 * component and the one-argument bind look up DataBindingUtil's default component and forward to
 * the deprecated overloads. Those pass R.layout.activity_car_report_add to ViewDataBinding and
 * cast what comes back.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.report.widget.CarReportEdit;
import com.caltevan.client.car.online.report.widget.CarReportImage;
import com.caltevan.client.car.online.report.widget.CarReportMap;

public abstract class ActivityCarReportAddBinding extends ViewDataBinding {

    @NonNull
    public final CarReportEdit carReportAddAddress;
    @NonNull
    public final CarReportEdit carReportAddDescribe;
    @NonNull
    public final CarReportImage carReportAddImage;
    @NonNull
    public final CarReportMap carReportAddMap;
    @NonNull
    public final CarReportEdit carReportAddName;
    @NonNull
    public final CarReportEdit carReportAddPhone;
    @NonNull
    public final TextView carReportAddSubmit;

    /**
     * Four parameters share the CarReportEdit type, so a subclass must pass them in exactly this
     * order; swapping two would still compile but bind the wrong views.
     */
    public ActivityCarReportAddBinding(Object _bindingComponent, View _root, int _localFieldCount, CarReportEdit carReportAddAddress, CarReportEdit carReportAddDescribe, CarReportImage carReportAddImage, CarReportMap carReportAddMap, CarReportEdit carReportAddName, CarReportEdit carReportAddPhone, TextView carReportAddSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carReportAddAddress = carReportAddAddress;
        this.carReportAddDescribe = carReportAddDescribe;
        this.carReportAddImage = carReportAddImage;
        this.carReportAddMap = carReportAddMap;
        this.carReportAddName = carReportAddName;
        this.carReportAddPhone = carReportAddPhone;
        this.carReportAddSubmit = carReportAddSubmit;
    }

    @NonNull
    public static ActivityCarReportAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarReportAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and attach flag as given; with attachToRoot true the new root is
        // added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarReportAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCarReportAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_report_add, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCarReportAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the caller adds the returned root to a container.
        return (ActivityCarReportAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_report_add, null, false, component);
    }

    public static ActivityCarReportAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarReportAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from activity_car_report_add, without
        // inflating again.
        return (ActivityCarReportAddBinding) ViewDataBinding.bind(component, view, R.layout.activity_car_report_add);
    }
}

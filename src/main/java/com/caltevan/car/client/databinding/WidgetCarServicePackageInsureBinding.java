/*
 * Declares the typed view fields for the service-package insurance widget, along with the static
 * entry points that create or attach a binding for it. The inflate overloads and the bind
 * overloads all pass R.layout.widget_car_service_package_insure to ViewDataBinding. Each result is
 * cast to this type. The overloads without a component argument fill one in from
 * DataBindingUtil.getDefaultComponent() and then delegate to the overload that takes it. A
 * concrete subclass locates the views and hands them to the constructor.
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
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class WidgetCarServicePackageInsureBinding extends ViewDataBinding {
  @NonNull
  public final TextView servicePackageBenefitName;

  @NonNull
  public final TextView servicePackageInsurePhone;

  @NonNull
  public final TextView servicePackageInsurePhoneTitle;

  @NonNull
  public final MostRecyclerView servicePackageInsureRecycler;

  /**
   * Receives the four views that the subclass has already pulled from its binding array;
   * _localFieldCount tells the base class how many observable fields it must watch.
   */
  public WidgetCarServicePackageInsureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView servicePackageBenefitName, TextView servicePackageInsurePhone,
      TextView servicePackageInsurePhoneTitle, MostRecyclerView servicePackageInsureRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicePackageBenefitName = servicePackageBenefitName;
    this.servicePackageInsurePhone = servicePackageInsurePhone;
    this.servicePackageInsurePhoneTitle = servicePackageInsurePhoneTitle;
    this.servicePackageInsureRecycler = servicePackageInsureRecycler;
  }

  @NonNull
  public static WidgetCarServicePackageInsureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the two-argument overload, so the layout is inflated with no parent and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCarServicePackageInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, a non-null root with attachToRoot false supplies only layout parameters,
    // while true also adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarServicePackageInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because inflateInternal builds the binding for this exact layout id.
    return (WidgetCarServicePackageInsureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_car_service_package_insure, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarServicePackageInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the caller must add getRoot() to a container itself.
    return (WidgetCarServicePackageInsureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_car_service_package_insure, null, false, component);
  }

  /**
   * Expects a view that was inflated from widget_car_service_package_insure; the cast in the
   * delegate assumes it.
   */
  public static WidgetCarServicePackageInsureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarServicePackageInsureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view hierarchy instead of inflating a new one, using the given component.
    return (WidgetCarServicePackageInsureBinding)ViewDataBinding.bind(component, view, R.layout.widget_car_service_package_insure);
  }
}

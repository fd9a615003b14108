/*
 * Declares the typed view fields for the service-package ticket widget and the static ways to get
 * a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.widget_car_service_package_ticket. The bind overloads end in ViewDataBinding.bind with
 * that same id, and each result is cast to this type. Overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent().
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

public abstract class WidgetCarServicePackageTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView servicePackageTicketDec;

  @NonNull
  public final TextView servicePackageTicketName;

  @NonNull
  public final TextView servicePackageTicketPassenger;

  /**
   * Stores the three text views that the subclass has pulled from its binding array; the root
   * layout is not exposed as a field here.
   */
  public WidgetCarServicePackageTicketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView servicePackageTicketDec, TextView servicePackageTicketName,
      TextView servicePackageTicketPassenger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicePackageTicketDec = servicePackageTicketDec;
    this.servicePackageTicketName = servicePackageTicketName;
    this.servicePackageTicketPassenger = servicePackageTicketPassenger;
  }

  @NonNull
  public static WidgetCarServicePackageTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards through the two-argument overload, giving no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCarServicePackageTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false contributes only layout parameters; with true, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarServicePackageTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WidgetCarServicePackageTicketBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_car_service_package_ticket, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarServicePackageTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, so the caller must add getRoot() to a container.
    return (WidgetCarServicePackageTicketBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_car_service_package_ticket, null, false, component);
  }

  public static WidgetCarServicePackageTicketBinding bind(@NonNull View view) {
    // The view must have been inflated from widget_car_service_package_ticket for the cast in the
    // delegate to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarServicePackageTicketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing hierarchy with the given component instead of inflating a new one.
    return (WidgetCarServicePackageTicketBinding)ViewDataBinding.bind(component, view, R.layout.widget_car_service_package_ticket);
  }
}

/*
 * Declares the typed view fields for the service-package contact widget and the static ways to
 * obtain a binding for it. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.widget_car_service_package_tel, and the bind overloads end in ViewDataBinding.bind with
 * the same id. Each result is cast to this type. Overloads that lack a component take
 * DataBindingUtil.getDefaultComponent() and forward to the overload that accepts one. The concrete
 * subclass supplies the views through the constructor.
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

public abstract class WidgetCarServicePackageTelBinding extends ViewDataBinding {
  @NonNull
  public final TextView servicePackageServiceDec;

  @NonNull
  public final LinearLayout servicePackageServiceLayout;

  @NonNull
  public final TextView servicePackageServiceName;

  @NonNull
  public final TextView servicePackageServiceOnline;

  @NonNull
  public final TextView servicePackageServicePhone;

  /**
   * The subclass passes its root LinearLayout as servicePackageServiceLayout, so that field and
   * getRoot() refer to the same view; _localFieldCount sets how many observable fields the base
   * class tracks.
   */
  public WidgetCarServicePackageTelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView servicePackageServiceDec,
      LinearLayout servicePackageServiceLayout, TextView servicePackageServiceName,
      TextView servicePackageServiceOnline, TextView servicePackageServicePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.servicePackageServiceDec = servicePackageServiceDec;
    this.servicePackageServiceLayout = servicePackageServiceLayout;
    this.servicePackageServiceName = servicePackageServiceName;
    this.servicePackageServiceOnline = servicePackageServiceOnline;
    this.servicePackageServicePhone = servicePackageServicePhone;
  }

  @NonNull
  public static WidgetCarServicePackageTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards through the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With root null, attachToRoot has nothing to attach to.
   */
  @NonNull
  public static WidgetCarServicePackageTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarServicePackageTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal producing the binding for this layout id.
    return (WidgetCarServicePackageTelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_car_service_package_tel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarServicePackageTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated hierarchy is left detached, so the caller must place getRoot() into a
    // container.
    return (WidgetCarServicePackageTelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_car_service_package_tel, null, false, component);
  }

  public static WidgetCarServicePackageTelBinding bind(@NonNull View view) {
    // The view passed in must come from widget_car_service_package_tel, because the delegate casts
    // the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarServicePackageTelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view hierarchy instead of inflating a new one, attaching the given
    // component.
    return (WidgetCarServicePackageTelBinding)ViewDataBinding.bind(component, view, R.layout.widget_car_service_package_tel);
  }
}

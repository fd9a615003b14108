/*
 * Gives a binding type for the widget_car_travel_view layout with no view fields, so only the root
 * from ViewDataBinding is reachable. Each inflate or bind overload without a component adds
 * DataBindingUtil's default component and forwards. The component overloads hand layout id
 * widget_car_travel_view to ViewDataBinding's inflateInternal or bind, which create the concrete
 * binding.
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

public abstract class WidgetCarTravelViewBinding extends ViewDataBinding {
  /**
   * No child views are stored, so only the base arguments are needed. _localFieldCount goes to the
   * base class as given.
   */
  public WidgetCarTravelViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WidgetCarTravelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCarTravelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarTravelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetCarTravelViewBinding>inflateInternal(inflater, R.layout.widget_car_travel_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarTravelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached and has no parent layout parameters.
    return ViewDataBinding.<WidgetCarTravelViewBinding>inflateInternal(inflater, R.layout.widget_car_travel_view, null, false, component);
  }

  public static WidgetCarTravelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarTravelViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from widget_car_travel_view. A binding of another type makes the
    // cast throw.
    return (WidgetCarTravelViewBinding)bind(component, view, R.layout.widget_car_travel_view);
  }
}

/*
 * Wraps the widget_car_extra_right_alter layout, whose single exposed view is a TextView. inflate
 * builds the layout, and bind attaches to a view already inflated from it. Both go through the
 * data binding library, which creates the concrete binding and sets carExtraRightAlter in its
 * constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class WidgetCarExtraRightAlterBinding extends ViewDataBinding {
  @NonNull
  public final TextView carExtraRightAlter;

  public WidgetCarExtraRightAlterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView carExtraRightAlter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carExtraRightAlter = carExtraRightAlter;
  }

  @NonNull
  public static WidgetCarExtraRightAlterBinding inflate(@NonNull LayoutInflater inflater) {
    // The null resolves to the (inflater, component) overload, so the layout is inflated with no
    // parent, is not attached, and has no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static WidgetCarExtraRightAlterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static WidgetCarExtraRightAlterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate path passes the same layout id, so the result always wraps this one layout.
    return ViewDataBinding.<WidgetCarExtraRightAlterBinding>inflateInternal(inflater, R.layout.widget_car_extra_right_alter, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WidgetCarExtraRightAlterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetCarExtraRightAlterBinding>inflateInternal(inflater, R.layout.widget_car_extra_right_alter, null, false, component);
  }

  public static WidgetCarExtraRightAlterBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static WidgetCarExtraRightAlterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view, and the result is cast
    // to this type.
    return (WidgetCarExtraRightAlterBinding)bind(component, view, R.layout.widget_car_extra_right_alter);
  }
}

/*
 * Gives typed access to the widget_hailing_free_insure layout, which exposes one LinearLayout
 * field, freeInsureLayout. Inflate and bind overloads without a component add DataBindingUtil's
 * default component and forward to the component overloads. Those overloads pass layout id
 * widget_hailing_free_insure to ViewDataBinding's inflateInternal or bind. The resulting binding
 * supplies the LinearLayout once through the constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class WidgetHailingFreeInsureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout freeInsureLayout;

  /**
   * freeInsureLayout is stored as given, with no check. _localFieldCount is passed through to the
   * base class.
   */
  public WidgetHailingFreeInsureBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout freeInsureLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeInsureLayout = freeInsureLayout;
  }

  @NonNull
  public static WidgetHailingFreeInsureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetHailingFreeInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHailingFreeInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetHailingFreeInsureBinding>inflateInternal(inflater, R.layout.widget_hailing_free_insure, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetHailingFreeInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<WidgetHailingFreeInsureBinding>inflateInternal(inflater, R.layout.widget_hailing_free_insure, null, false, component);
  }

  public static WidgetHailingFreeInsureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetHailingFreeInsureBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from widget_hailing_free_insure. A binding of another type makes this cast
    // throw.
    return (WidgetHailingFreeInsureBinding)bind(component, view, R.layout.widget_hailing_free_insure);
  }
}

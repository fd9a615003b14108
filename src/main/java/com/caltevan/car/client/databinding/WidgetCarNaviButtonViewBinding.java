/*
 * Gives a binding type for the widget_car_navi_button_view layout that exposes no view fields,
 * only the root from ViewDataBinding. The no-component inflate and bind overloads supply
 * DataBindingUtil's default component and forward to the component overloads. Those overloads pass
 * the layout id widget_car_navi_button_view to ViewDataBinding's inflateInternal or bind.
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

public abstract class WidgetCarNaviButtonViewBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments because no child views are kept. _localFieldCount is passed
   * through to the base class.
   */
  public WidgetCarNaviButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WidgetCarNaviButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCarNaviButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarNaviButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetCarNaviButtonViewBinding>inflateInternal(inflater, R.layout.widget_car_navi_button_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarNaviButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<WidgetCarNaviButtonViewBinding>inflateInternal(inflater, R.layout.widget_car_navi_button_view, null, false, component);
  }

  public static WidgetCarNaviButtonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarNaviButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should have been inflated from widget_car_navi_button_view. The cast fails if the
    // binding found there is of another type.
    return (WidgetCarNaviButtonViewBinding)bind(component, view, R.layout.widget_car_navi_button_view);
  }
}

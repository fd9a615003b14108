/*
 * Gives typed access to the three views of the widget_car_intercity_seat layout: a title text, a
 * count text and a CarSelectSeatView. The no-component overloads add DataBindingUtil's default
 * component and forward to the component overloads. Those overloads pass layout id
 * widget_car_intercity_seat to ViewDataBinding's inflateInternal or bind. The returned object
 * receives its views once through the constructor and keeps them in final fields.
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
import com.caltevan.client.car.intercity.widget.seat.CarSelectSeatView;

public abstract class WidgetCarIntercitySeatBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelectSeatCount;

  @NonNull
  public final TextView tvSelectSeatTitle;

  @NonNull
  public final CarSelectSeatView vSelectSeat;

  /**
   * The caller has already found each view. _localFieldCount is the number of observable fields
   * the base class should watch. Views are stored without checks.
   */
  public WidgetCarIntercitySeatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSelectSeatCount, TextView tvSelectSeatTitle, CarSelectSeatView vSelectSeat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelectSeatCount = tvSelectSeatCount;
    this.tvSelectSeatTitle = tvSelectSeatTitle;
    this.vSelectSeat = vSelectSeat;
  }

  @NonNull
  public static WidgetCarIntercitySeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the new tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCarIntercitySeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, if attachToRoot is true, also becomes the parent of the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarIntercitySeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetCarIntercitySeatBinding>inflateInternal(inflater, R.layout.widget_car_intercity_seat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarIntercitySeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetCarIntercitySeatBinding>inflateInternal(inflater, R.layout.widget_car_intercity_seat, null, false, component);
  }

  public static WidgetCarIntercitySeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarIntercitySeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from widget_car_intercity_seat. The cast fails if the binding found for
    // that id is of a different type.
    return (WidgetCarIntercitySeatBinding)bind(component, view, R.layout.widget_car_intercity_seat);
  }
}

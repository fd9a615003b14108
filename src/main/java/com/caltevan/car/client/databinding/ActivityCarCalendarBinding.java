/*
 * Gives a typed field for the calendar view of the activity_car_calendar layout and the static
 * ways to create or attach a binding for it. Overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the work
 * with R.layout.activity_car_calendar. calendarWidget is set only by the constructor, which
 * ActivityCarCalendarBindingImpl calls with the CalendarLayout found in the tree.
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
import com.caltevan.lib.widget.calendar.CalendarLayout;

public abstract class ActivityCarCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarWidget;

  public ActivityCarCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarLayout calendarWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarWidget = calendarWidget;
  }

  @NonNull
  public static ActivityCarCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned root is
    // not added to it.
    return ViewDataBinding.<ActivityCarCalendarBinding>inflateInternal(inflater, R.layout.activity_car_calendar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCalendarBinding>inflateInternal(inflater, R.layout.activity_car_calendar, null, false, component);
  }

  public static ActivityCarCalendarBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_car_calendar layout, since the lookup in
    // the deprecated overload is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarCalendarBinding)bind(component, view, R.layout.activity_car_calendar);
  }
}

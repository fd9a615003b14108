package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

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
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityCarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCalendarBinding>inflateInternal(inflater, R.layout.activity_car_calendar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCalendarBinding>inflateInternal(inflater, R.layout.activity_car_calendar, null, false, component);
  }

  public static ActivityCarCalendarBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = f_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCarCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarCalendarBinding)bind(component, view, R.layout.activity_car_calendar);
  }
}

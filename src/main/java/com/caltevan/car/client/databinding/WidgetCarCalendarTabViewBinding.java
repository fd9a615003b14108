/*
 * Exposes three views of the widget_car_calendar_tab_view layout as typed fields: a frame and two
 * text views. Callers get an instance in one of two ways. inflate builds the layout, and bind
 * wraps a view already inflated from it. Both paths end in the data binding library, which creates
 * the concrete subclass and sets these fields once in its constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class WidgetCarCalendarTabViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout widgetBusTabBg;

  @NonNull
  public final TextView widgetCarTabText;

  @NonNull
  public final TextView widgetCarTabWeek;

  public WidgetCarCalendarTabViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout widgetBusTabBg, TextView widgetCarTabText,
      TextView widgetCarTabWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.widgetBusTabBg = widgetBusTabBg;
    this.widgetCarTabText = widgetCarTabText;
    this.widgetCarTabWeek = widgetCarTabWeek;
  }

  @NonNull
  public static WidgetCarCalendarTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null resolves to the two-argument overload that takes a component, so the layout is
    // inflated with no parent, is not attached, and has no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static WidgetCarCalendarTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the inflated root, and attachToParent decides
    // whether the root is also added to that parent.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static WidgetCarCalendarTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate overload passes the same layout id, so each one returns a binding for this one
    // layout.
    return ViewDataBinding.<WidgetCarCalendarTabViewBinding>inflateInternal(inflater, R.layout.widget_car_calendar_tab_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WidgetCarCalendarTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetCarCalendarTabViewBinding>inflateInternal(inflater, R.layout.widget_car_calendar_tab_view, null, false, component);
  }

  public static WidgetCarCalendarTabViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static WidgetCarCalendarTabViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // back to this type.
    return (WidgetCarCalendarTabViewBinding)bind(component, view, R.layout.widget_car_calendar_tab_view);
  }
}

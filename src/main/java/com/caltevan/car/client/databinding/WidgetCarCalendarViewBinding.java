/*
 * Holds typed references to three views of the widget_car_calendar_view layout: an image view, a
 * tab layout and a pager. inflate creates the layout, and bind wraps a view already inflated from
 * it. Both hand off to the data binding library, which builds the concrete subclass and assigns
 * these fields once in its constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.NoScrollLazyViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class WidgetCarCalendarViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carCalendarAll;

  @NonNull
  public final TabLayout carCalendarLayout;

  @NonNull
  public final NoScrollLazyViewPager carCalendarPage;

  public WidgetCarCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carCalendarAll, TabLayout carCalendarLayout,
      NoScrollLazyViewPager carCalendarPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carCalendarAll = carCalendarAll;
    this.carCalendarLayout = carCalendarLayout;
    this.carCalendarPage = carCalendarPage;
  }

  @NonNull
  public static WidgetCarCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null resolves to the (inflater, component) overload, so the result has no parent, is not
    // attached, and has no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static WidgetCarCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent gives the inflated root its layout params, and attachToParent decides whether the
    // root is added to that parent.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static WidgetCarCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Both component overloads inflate the same layout id; they differ only in the parent, the
    // attach flag and the component.
    return ViewDataBinding.<WidgetCarCalendarViewBinding>inflateInternal(inflater, R.layout.widget_car_calendar_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WidgetCarCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetCarCalendarViewBinding>inflateInternal(inflater, R.layout.widget_car_calendar_view, null, false, component);
  }

  public static WidgetCarCalendarViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static WidgetCarCalendarViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view before the result is
    // cast.
    return (WidgetCarCalendarViewBinding)bind(component, view, R.layout.widget_car_calendar_view);
  }
}

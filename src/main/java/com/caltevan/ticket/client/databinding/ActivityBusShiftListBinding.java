/*
 * Holds typed references to the calendar bar and title of the bus shift list layout, and creates
 * them by inflating R.layout.activity_bus_shift_list or by binding an existing view tree.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants, which call into ViewDataBinding.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.calendar.BusCalendarBar;

public abstract class ActivityBusShiftListBinding extends ViewDataBinding {
  @NonNull
  public final BusCalendarBar busShiftCalendar;

  @NonNull
  public final TitleView busShiftTitle;

  /**
   * Views arrive in the order the subclass casts its binding slots: calendar first, then title.
   */
  public ActivityBusShiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BusCalendarBar busShiftCalendar, TitleView busShiftTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busShiftCalendar = busShiftCalendar;
    this.busShiftTitle = busShiftTitle;
  }

  /**
   * When attachToRoot is true, the views are added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityBusShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusShiftListBinding>inflateInternal(inflater, R.layout.activity_bus_shift_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusShiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the result stays unattached.
    return ViewDataBinding.<ActivityBusShiftListBinding>inflateInternal(inflater, R.layout.activity_bus_shift_list, null, false, component);
  }

  public static ActivityBusShiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusShiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the mapper build this layout's subclass, so the cast holds.
    return (ActivityBusShiftListBinding)bind(component, view, R.layout.activity_bus_shift_list);
  }
}

/*
 * Typed view holder for the activity_ticket_calendar layout that exposes its TitleView and
 * CalendarLayout as final fields. The class is abstract, so instances come only from the static
 * factories. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and pass on to the forms that call inflateInternal with
 * the layout id. bind wraps a view that has already been inflated in the same way.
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
import com.caltevan.lib.widget.calendar.CalendarLayout;
import com.caltevan.ticket.client.R;

public abstract class ActivityTicketCalendarBinding extends ViewDataBinding {

  @NonNull
  public final TitleView calendarTitle;

  @NonNull
  public final CalendarLayout calendarWidget;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the concrete subclass passes 0 because it
   * tracks no observable fields.
   */
  public ActivityTicketCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView calendarTitle, CalendarLayout calendarWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarTitle = calendarTitle;
    this.calendarWidget = calendarWidget;
  }

  @NonNull
  public static ActivityTicketCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTicketCalendarBinding>inflateInternal(inflater, R.layout.activity_ticket_calendar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTicketCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree detached, so the caller must attach
    // getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityTicketCalendarBinding>inflateInternal(inflater, R.layout.activity_ticket_calendar, null, false, component);
  }

  public static ActivityTicketCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_ticket_calendar or the
    // cast fails.
    return (ActivityTicketCalendarBinding)bind(component, view, R.layout.activity_ticket_calendar);
  }
}

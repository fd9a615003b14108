/*
 * Holds typed, final references to the eight views of the widget_bus_hot_view layout. It offers
 * static entry points that either inflate that layout or attach to a view tree that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.widget_bus_hot_view, and both bind overloads end in ViewDataBinding.bind with the same
 * layout id. WidgetBusHotViewBindingImpl finds the views and hands them to the constructor here.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;
import com.google.android.material.tabs.TabLayout;

public abstract class WidgetBusHotViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView busHotDefaultPage;

  @NonNull
  public final LinearLayout busHotRoot;

  @NonNull
  public final TabLayout busHotTabLayout;

  @NonNull
  public final MostRecyclerView busLineRecycler;

  @NonNull
  public final LinearLayout busStationLayout;

  @NonNull
  public final View busStationLine;

  @NonNull
  public final TextView busStationMore;

  @NonNull
  public final MostRecyclerView busStationRecycler;

  /**
   * The views arrive in field order, not in the order the layout is mapped, and are stored exactly
   * as given. _localFieldCount tells the base class how many observable fields to track;
   * WidgetBusHotViewBindingImpl passes 0.
   */
  public WidgetBusHotViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView busHotDefaultPage, LinearLayout busHotRoot, TabLayout busHotTabLayout,
      MostRecyclerView busLineRecycler, LinearLayout busStationLayout, View busStationLine,
      TextView busStationMore, MostRecyclerView busStationRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busHotDefaultPage = busHotDefaultPage;
    this.busHotRoot = busHotRoot;
    this.busHotTabLayout = busHotTabLayout;
    this.busLineRecycler = busLineRecycler;
    this.busStationLayout = busStationLayout;
    this.busStationLine = busStationLine;
    this.busStationMore = busStationMore;
    this.busStationRecycler = busStationRecycler;
  }

  @NonNull
  public static WidgetBusHotViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached. The component is whatever DataBindingUtil holds as the app-wide default, which may
    // be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBusHotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout becomes a child of root and
    // takes its layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusHotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetBusHotViewBinding>inflateInternal(inflater, R.layout.widget_bus_hot_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetBusHotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<WidgetBusHotViewBinding>inflateInternal(inflater, R.layout.widget_bus_hot_view, null, false, component);
  }

  public static WidgetBusHotViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBusHotViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for widget_bus_hot_view is of this type, so view
    // should be the root of that layout.
    return (WidgetBusHotViewBinding)bind(component, view, R.layout.widget_bus_hot_view);
  }
}

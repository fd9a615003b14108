/*
 * Declares the typed handle for the widget_bus_hot_station layout, which exposes a TextView and a
 * MostRecyclerView as final fields. The concrete subclass supplies both views to the constructor.
 * The inflate overloads route to inflateInternal with this layout id, and the bind overloads wrap
 * an inflated root. Overloads without a component use the library's default one.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;

public abstract class WidgetBusHotStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView busStationMore;

  @NonNull
  public final MostRecyclerView busStationRecycler;

  /**
   * The TextView comes first in the parameters even though it has the higher slot number in the
   * subclass, so the subclass must pass the views in this order rather than by slot.
   */
  public WidgetBusHotStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView busStationMore, MostRecyclerView busStationRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busStationMore = busStationMore;
    this.busStationRecycler = busStationRecycler;
  }

  @NonNull
  public static WidgetBusHotStationBinding inflate(@NonNull LayoutInflater inflater) {
    // The component argument selects the deprecated two-argument overload, which inflates with no
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBusHotStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true the inflated tree is added to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusHotStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetBusHotStationBinding>inflateInternal(inflater, R.layout.widget_bus_hot_station, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetBusHotStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, and returns the binding for the layout's own
    // root view.
    return ViewDataBinding.<WidgetBusHotStationBinding>inflateInternal(inflater, R.layout.widget_bus_hot_station, null, false, component);
  }

  public static WidgetBusHotStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBusHotStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of widget_bus_hot_station, because the library chooses
    // the binding class from the layout id given here.
    return (WidgetBusHotStationBinding)bind(component, view, R.layout.widget_bus_hot_station);
  }
}

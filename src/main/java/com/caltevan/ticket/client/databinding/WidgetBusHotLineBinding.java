/*
 * Declares the typed handle for the widget_bus_hot_line layout, whose single exposed view is a
 * MostRecyclerView. The constructor takes that view from the concrete subclass. The inflate
 * overloads all reach inflateInternal with this layout id. The bind overloads wrap a root that is
 * already inflated. Overloads without a component pass the library's default component.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;

public abstract class WidgetBusHotLineBinding extends ViewDataBinding {
  @NonNull
  public final MostRecyclerView busLineRecycler;

  /**
   * The subclass passes the recycler it cast from the bindings array, and the field stays fixed
   * after construction.
   */
  public WidgetBusHotLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MostRecyclerView busLineRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busLineRecycler = busLineRecycler;
  }

  @NonNull
  public static WidgetBusHotLineBinding inflate(@NonNull LayoutInflater inflater) {
    // The component argument selects the deprecated two-argument overload, which inflates with no
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBusHotLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusHotLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetBusHotLineBinding>inflateInternal(inflater, R.layout.widget_bus_hot_line, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetBusHotLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent without attaching, so the caller must place the returned root into a
    // container itself.
    return ViewDataBinding.<WidgetBusHotLineBinding>inflateInternal(inflater, R.layout.widget_bus_hot_line, null, false, component);
  }

  public static WidgetBusHotLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBusHotLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up or creates the binding for this view and layout id. The cast assumes
    // the view was inflated from widget_bus_hot_line.
    return (WidgetBusHotLineBinding)bind(component, view, R.layout.widget_bus_hot_line);
  }
}

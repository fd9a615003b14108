/*
 * Keeps typed references to the two TextViews and the TxBusMap of activity_bus_driver_location,
 * reached through the static inflate and bind overloads. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which inflate
 * R.layout.activity_bus_driver_location through ViewDataBinding.inflateInternal or wrap a view
 * already inflated from it.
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

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

public abstract class ActivityBusDriverLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBusDriverDown;

  @NonNull
  public final TextView tvBusDriverUp;

  @NonNull
  public final TxBusMap vBusDriverMap;

  /**
   * Takes the views in alphabetical order of field name, so tvBusDriverDown comes first and
   * vBusDriverMap last; ActivityBusDriverLocationBindingImpl passes them in that order.
   */
  public ActivityBusDriverLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBusDriverDown, TextView tvBusDriverUp, TxBusMap vBusDriverMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBusDriverDown = tvBusDriverDown;
    this.tvBusDriverUp = tvBusDriverUp;
    this.vBusDriverMap = vBusDriverMap;
  }

  @NonNull
  public static ActivityBusDriverLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusDriverLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusDriverLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusDriverLocationBinding>inflateInternal(inflater, R.layout.activity_bus_driver_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusDriverLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached to any view.
    return ViewDataBinding.<ActivityBusDriverLocationBinding>inflateInternal(inflater, R.layout.activity_bus_driver_location, null, false, component);
  }

  public static ActivityBusDriverLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusDriverLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusDriverLocationBinding)bind(component, view, R.layout.activity_bus_driver_location);
  }
}

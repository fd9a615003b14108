/*
 * Declares the typed view fields of the bus order station screen and the static entry points that
 * produce a binding for it. A binding comes either from inflating
 * R.layout.activity_bus_order_station or from attaching to a view that is already inflated. The
 * undeprecated overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which make the single library call, while the concrete subclass supplies the
 * views to the constructor.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

public abstract class ActivityBusOrderStationBinding extends ViewDataBinding {

  @NonNull
  public final TextView busOrderStationAddress;

  @NonNull
  public final LinearLayout busOrderStationAddressLayout;

  @NonNull
  public final TxBusMap busOrderStationMap;

  @NonNull
  public final TextView busOrderStationName;

  @NonNull
  public final LinearLayout busOrderStationNavigation;

  @NonNull
  public final ImageView busOrderStationTel;

  @NonNull
  public final TextView busOrderStationTime;

  @NonNull
  public final TitleView busOrderStationTitle;

  /**
   * Each view must arrive in this exact parameter order, since the subclass reads them from fixed
   * slots. _localFieldCount tells the parent how many observable fields to track.
   */
  public ActivityBusOrderStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView busOrderStationAddress,
      LinearLayout busOrderStationAddressLayout, TxBusMap busOrderStationMap,
      TextView busOrderStationName, LinearLayout busOrderStationNavigation,
      ImageView busOrderStationTel, TextView busOrderStationTime, TitleView busOrderStationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busOrderStationAddress = busOrderStationAddress;
    this.busOrderStationAddressLayout = busOrderStationAddressLayout;
    this.busOrderStationMap = busOrderStationMap;
    this.busOrderStationName = busOrderStationName;
    this.busOrderStationNavigation = busOrderStationNavigation;
    this.busOrderStationTel = busOrderStationTel;
    this.busOrderStationTime = busOrderStationTime;
    this.busOrderStationTitle = busOrderStationTitle;
  }

  @NonNull
  public static ActivityBusOrderStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusOrderStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves the actual inflating to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusOrderStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, and with attachToRoot true the
    // new view is added to root.
    return ViewDataBinding.<ActivityBusOrderStationBinding>inflateInternal(inflater, R.layout.activity_bus_order_station, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusOrderStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusOrderStationBinding>inflateInternal(inflater, R.layout.activity_bus_order_station, null, false, component);
  }

  public static ActivityBusOrderStationBinding bind(@NonNull View view) {
    // Uses the default component, and view must be the root of an activity_bus_order_station
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusOrderStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns the general ViewDataBinding type.
    return (ActivityBusOrderStationBinding)bind(component, view, R.layout.activity_bus_order_station);
  }
}

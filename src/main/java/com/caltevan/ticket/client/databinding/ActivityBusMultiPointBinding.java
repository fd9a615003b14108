/*
 * Holds typed references to the six views of the activity_bus_multi_point layout, including a
 * TxBusMap and a MaxHeightRecyclerView from the bus widget package. It also gives static inflate
 * and bind factories. The overloads without a component use DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_bus_multi_point.
 * The fields are final and set once by the subclass constructor.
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

import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.MaxHeightRecyclerView;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

@SuppressWarnings("unused")
public abstract class ActivityBusMultiPointBinding extends ViewDataBinding {
  @NonNull
  public final MaxHeightRecyclerView rvBusMulti;

  @NonNull
  public final TextView tvBusSelect;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBusMapBottom;

  @NonNull
  public final ShadowLayout vBusMultiBottom;

  @NonNull
  public final TxBusMap vBusMultiMap;

  @NonNull
  public final TitleView vBusMultiTitle;

  /**
   * Parameters follow the alphabetical order of the field names. The vBusMapBottom slot accepts
   * any View, so putting another view argument there by mistake still compiles.
   */
  public ActivityBusMultiPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxHeightRecyclerView rvBusMulti, TextView tvBusSelect, View vBusMapBottom,
      ShadowLayout vBusMultiBottom, TxBusMap vBusMultiMap, TitleView vBusMultiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBusMulti = rvBusMulti;
    this.tvBusSelect = tvBusSelect;
    this.vBusMapBottom = vBusMapBottom;
    this.vBusMultiBottom = vBusMultiBottom;
    this.vBusMultiMap = vBusMultiMap;
    this.vBusMultiTitle = vBusMultiTitle;
  }

  @NonNull
  public static ActivityBusMultiPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusMultiPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflated root is added to root only when attachToRoot is true; with a null root the layout
   * comes back detached.
   */
  @Deprecated
  @NonNull
  public static ActivityBusMultiPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusMultiPointBinding>inflateInternal(inflater, R.layout.activity_bus_multi_point, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBusMultiPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusMultiPointBinding>inflateInternal(inflater, R.layout.activity_bus_multi_point, null, false, component);
  }

  public static ActivityBusMultiPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusMultiPointBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusMultiPointBinding)bind(component, view, R.layout.activity_bus_multi_point);
  }
}

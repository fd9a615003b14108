/*
 * Holds typed references to the two id-bearing views of the widget_bus_shift_tip layout, a
 * LinearLayout and a FlowLayout. The inflate overloads build a new tree from the layout and bind
 * wraps an existing one. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or
 * ViewDataBinding.bind with this layout's resource id.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;
import com.google.android.material.internal.FlowLayout;

public abstract class WidgetBusShiftTipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout busMemberTip;

  /**
   * FlowLayout comes from the Material library's internal package, so the layout must declare that
   * exact class for this id, or the subclass's cast throws ClassCastException.
   */
  @NonNull
  public final FlowLayout busShiftDetailCheckLayout;

  /**
   * The constructor keeps both views as given; WidgetBusShiftTipBindingImpl passes 0 as
   * _localFieldCount because it watches no observable fields.
   */
  public WidgetBusShiftTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout busMemberTip, FlowLayout busShiftDetailCheckLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busMemberTip = busMemberTip;
    this.busShiftDetailCheckLayout = busShiftDetailCheckLayout;
  }

  @NonNull
  public static WidgetBusShiftTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is built with no parent and left unattached, so a caller must add it to a hierarchy
    // to show it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusShiftTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_bus_shift_tip, null, false, component);
  }

  @NonNull
  public static WidgetBusShiftTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the new top view, and attachToRoot decides
    // whether the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusShiftTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_bus_shift_tip, root, attachToRoot, component);
  }

  public static WidgetBusShiftTipBinding bind(@NonNull View view) {
    // This wraps a tree already inflated from widget_bus_shift_tip instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBusShiftTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found or built for the view under this layout id is returned cast to this type.
    return (WidgetBusShiftTipBinding)bind(component, view, R.layout.widget_bus_shift_tip);
  }
}

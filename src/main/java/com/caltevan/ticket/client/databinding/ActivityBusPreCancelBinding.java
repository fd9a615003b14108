/*
 * Gives typed access to the three views of the bus pre-cancel screen and static ways to get a
 * binding for R.layout.activity_bus_pre_cancel, either by inflating it or by binding an existing
 * view. The overloads without a component add DataBindingUtil.getDefaultComponent() and forward,
 * so every path ends in inflateInternal or the library's bind.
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

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityBusPreCancelBinding extends ViewDataBinding {

  @NonNull
  public final TextView busPreCancelMain;

  @NonNull
  public final TextView busPreCancelOrder;

  @NonNull
  public final TitleView busPreCancelTitle;

  /**
   * The subclass passes busPreCancelMain, busPreCancelOrder and busPreCancelTitle in that order,
   * taken from slots 2, 3 and 1.
   */
  public ActivityBusPreCancelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView busPreCancelMain, TextView busPreCancelOrder,
      TitleView busPreCancelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busPreCancelMain = busPreCancelMain;
    this.busPreCancelOrder = busPreCancelOrder;
    this.busPreCancelTitle = busPreCancelTitle;
  }

  @NonNull
  public static ActivityBusPreCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusPreCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the inflater-only form, this lets the caller choose the parent and whether to attach
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusPreCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusPreCancelBinding>inflateInternal(inflater, R.layout.activity_bus_pre_cancel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusPreCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params of the XML root are not resolved against a parent.
    return ViewDataBinding.<ActivityBusPreCancelBinding>inflateInternal(inflater, R.layout.activity_bus_pre_cancel, null, false, component);
  }

  public static ActivityBusPreCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusPreCancelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusPreCancelBinding)bind(component, view, R.layout.activity_bus_pre_cancel);
  }
}

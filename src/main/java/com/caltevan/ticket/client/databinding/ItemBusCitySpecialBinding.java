/*
 * Wraps the item_bus_city_special layout, whose only referenced view is a BusSpecialView, and
 * offers inflate and bind entry points for it. Each overload without a component fetches the
 * library default and forwards to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.BusSpecialView;

public abstract class ItemBusCitySpecialBinding extends ViewDataBinding {
  /**
   * The single view field; the subclass passes the root view itself here.
   */
  @NonNull
  public final BusSpecialView citySpecialView;

  /**
   * Receives the one view from a subclass and only copies the reference.
   */
  public ItemBusCitySpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BusSpecialView citySpecialView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citySpecialView = citySpecialView;
  }

  @NonNull
  public static ItemBusCitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent's layout params are used but the view is not added to it.
   */
  @NonNull
  public static ItemBusCitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusCitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBusCitySpecialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bus_city_special, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusCitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return (ItemBusCitySpecialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bus_city_special, null, false, component);
  }

  public static ItemBusCitySpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusCitySpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_bus_city_special for the cast to hold.
    return (ItemBusCitySpecialBinding)bind(component, view, R.layout.item_bus_city_special);
  }
}

/*
 * Holds typed references to the three views of the item_bus_city_tab layout and provides inflate
 * and bind entry points for it. Each overload without a component fetches the library default and
 * forwards, so every path reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id. A subclass finds the views and passes them in.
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

import com.caltevan.ticket.client.R;

public abstract class ItemBusCityTabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout citySpecialLayout;

  @NonNull
  public final TextView citySpecialMark;

  @NonNull
  public final TextView citySpecialName;

  /**
   * citySpecialMark and citySpecialName are both TextViews, so swapping them still compiles but
   * shows each text in the other view.
   */
  public ItemBusCityTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout citySpecialLayout, TextView citySpecialMark, TextView citySpecialName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citySpecialLayout = citySpecialLayout;
    this.citySpecialMark = citySpecialMark;
    this.citySpecialName = citySpecialName;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static ItemBusCityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing false keeps the view detached while still using the parent for its layout params.
   */
  @NonNull
  public static ItemBusCityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; the cast depends on the fixed layout id producing this binding
   * type.
   */
  @Deprecated
  @NonNull
  public static ItemBusCityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBusCityTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bus_city_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusCityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBusCityTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bus_city_tab, null, false, component);
  }

  /**
   * Works on a view already inflated from item_bus_city_tab instead of inflating a new one.
   */
  public static ItemBusCityTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusCityTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns the binding for the view, which is then cast to this type.
    return (ItemBusCityTabBinding)bind(component, view, R.layout.item_bus_city_tab);
  }
}

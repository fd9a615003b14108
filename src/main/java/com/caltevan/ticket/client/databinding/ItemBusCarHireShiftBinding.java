/*
 * Binding holder for the item_bus_car_hire_shift layout. It exposes the item's name, price and
 * description TextViews and offers static factories that inflate the layout or bind an existing
 * view. The overloads without a component add DataBindingUtil's default component and pass the
 * call on to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_bus_car_hire_shift, which picks the concrete binding
 * class for the layout.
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

public abstract class ItemBusCarHireShiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemHireShiftName;

  @NonNull
  public final TextView itemHireShiftPrice;

  @NonNull
  public final TextView itemHireShiftDesc;

  /**
   * The parameters run description, name, price, which differs from the field order. A subclass
   * has to pass the views in exactly this order, or the fields point at the wrong views.
   */
  public ItemBusCarHireShiftBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemHireShiftDesc, TextView itemHireShiftName, TextView itemHireShiftPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHireShiftName = itemHireShiftName;
    this.itemHireShiftPrice = itemHireShiftPrice;
    this.itemHireShiftDesc = itemHireShiftDesc;
  }

  @NonNull
  public static ItemBusCarHireShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusCarHireShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusCarHireShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusCarHireShiftBinding>inflateInternal(inflater, R.layout.item_bus_car_hire_shift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusCarHireShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller has to add the returned root to
    // a container itself.
    return ViewDataBinding.<ItemBusCarHireShiftBinding>inflateInternal(inflater, R.layout.item_bus_car_hire_shift, null, false, component);
  }

  public static ItemBusCarHireShiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusCarHireShiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_bus_car_hire_shift.
    return (ItemBusCarHireShiftBinding)bind(component, view, R.layout.item_bus_car_hire_shift);
  }
}

/*
 * Gives typed access to the title and recycler views of the bus shift card layout. All inflate
 * overloads go through ViewDataBinding.inflateInternal with R.layout.activity_bus_shift_card, and
 * both bind overloads go through ViewDataBinding.bind with the same id. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated Object-typed ones.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityBusShiftCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView busShiftCardRecycler;

  @NonNull
  public final TitleView busShiftCardTitle;

  /**
   * The two views are stored in the fields of the same name, so callers must pass the recycler
   * before the title.
   */
  public ActivityBusShiftCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView busShiftCardRecycler, TitleView busShiftCardTitle) {
    // The subclass passes 0 here because this layout binds no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.busShiftCardRecycler = busShiftCardRecycler;
    this.busShiftCardTitle = busShiftCardTitle;
  }

  @NonNull
  public static ActivityBusShiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This selects the overload that inflates without a parent and never attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBusShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation; the view is attached only when root is
    // non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityBusShiftCardBinding>inflateInternal(inflater, R.layout.activity_bus_shift_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not name one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBusShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no parent layout params and no attaching.
    return ViewDataBinding.<ActivityBusShiftCardBinding>inflateInternal(inflater, R.layout.activity_bus_shift_card, null, false, component);
  }

  public static ActivityBusShiftCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBusShiftCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_bus_shift_card, since the base class
    // picks the binding by that id.
    return (ActivityBusShiftCardBinding)bind(component, view, R.layout.activity_bus_shift_card);
  }
}

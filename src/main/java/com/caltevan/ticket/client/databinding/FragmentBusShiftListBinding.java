/*
 * Exposes the four views of the fragment_bus_shift_list layout as final fields and offers static
 * factories that either inflate that layout or wrap a root that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout id, and every bind
 * overload ends in the base bind call. Only the deprecated variants let the caller choose the
 * binding component; the others pass DataBindingUtil.getDefaultComponent(). A subclass supplies
 * the concrete views through the constructor, and they stay fixed for the life of the binding.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.BusSort;

public abstract class FragmentBusShiftListBinding extends ViewDataBinding {
  @NonNull
  public final DefaultPage busShiftNo;

  @NonNull
  public final TextView busShiftQuickTip;

  @NonNull
  public final EpoxyRecyclerView busShiftRecycler;

  @NonNull
  public final BusSort busShiftSort;

  /**
   * _localFieldCount goes straight to the base class as the number of observable local fields. The
   * views are stored as given and are not checked, so a caller must pass them in exactly this
   * parameter order.
   */
  public FragmentBusShiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultPage busShiftNo, TextView busShiftQuickTip, EpoxyRecyclerView busShiftRecycler,
      BusSort busShiftSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busShiftNo = busShiftNo;
    this.busShiftQuickTip = busShiftQuickTip;
    this.busShiftRecycler = busShiftRecycler;
    this.busShiftSort = busShiftSort;
  }

  @NonNull
  public static FragmentBusShiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the overload that takes a component. There is no parent, so the root gets
    // no parent layout params and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBusShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null for the view to be added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so every inflate path builds the same view tree. A non-null root
   * with attachToRoot false gives the inflated root layout params from root without adding it as a
   * child.
   */
  @Deprecated
  @NonNull
  public static FragmentBusShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusShiftListBinding>inflateInternal(inflater, R.layout.fragment_bus_shift_list, root, attachToRoot, component);
  }

  /**
   * Both the one-argument inflate and this overload pass a null parent and false, so the view is
   * never attached here.
   */
  @Deprecated
  @NonNull
  public static FragmentBusShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBusShiftListBinding>inflateInternal(inflater, R.layout.fragment_bus_shift_list, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated fragment_bus_shift_list layout.
   */
  public static FragmentBusShiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the base bind returns a binding made for this layout id.
   */
  @Deprecated
  public static FragmentBusShiftListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBusShiftListBinding)bind(component, view, R.layout.fragment_bus_shift_list);
  }
}

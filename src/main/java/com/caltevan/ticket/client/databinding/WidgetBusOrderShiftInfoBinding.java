/*
 * Exposes the twenty views of widget_bus_order_shift_info as final typed fields. Among them are a
 * Barrier and a plain View, so not every entry is a widget that shows content. The static inflate
 * overloads turn the layout resource into a view tree plus this binding, by way of
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree that is already inflated, by way
 * of ViewDataBinding.bind. The overloads that take an explicit component are deprecated. The
 * others fill in DataBindingUtil's default component, so most callers need only an inflater or a
 * view. The concrete view references always come from WidgetBusOrderShiftInfoBindingImpl through
 * the constructor below.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public abstract class WidgetBusOrderShiftInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivOrderEndNav;

  @NonNull
  public final AppCompatImageView ivOrderShowEnd;

  @NonNull
  public final AppCompatImageView ivOrderShowStart;

  @NonNull
  public final AppCompatImageView ivOrderStartNav;

  @NonNull
  public final TextView tvOrderEndDec;

  @NonNull
  public final TextView tvOrderEndNav;

  /**
   * Despite the tv prefix, this field holds the ConstraintLayout root of the layout, not a
   * TextView.
   */
  @NonNull
  public final ConstraintLayout tvOrderInfoLayout;

  @NonNull
  public final TextView tvOrderInfoTag;

  @NonNull
  public final TextView tvOrderInfoTime;

  @NonNull
  public final TextView tvOrderInfoUseTime;

  @NonNull
  public final TextView tvOrderShowEnd;

  @NonNull
  public final TextView tvOrderShowPass;

  @NonNull
  public final TextView tvOrderShowStart;

  @NonNull
  public final TextView tvOrderStartDec;

  @NonNull
  public final TextView tvOrderStartNav;

  @NonNull
  public final LinearLayout vOrderEndNav;

  @NonNull
  public final View vOrderInfoTop;

  @NonNull
  public final ConstraintLayout vOrderShowAddress;

  @NonNull
  public final LinearLayout vOrderStartNav;

  /**
   * A ConstraintLayout helper whose position follows the views it references. It is kept here like
   * any other view so that code can read or adjust it.
   */
  @NonNull
  public final Barrier vShiftStartBottom;

  /**
   * Takes the twenty views in alphabetical field order and stores each reference unchanged. A new
   * view in the layout needs a parameter here, a field, and a matching cast in
   * WidgetBusOrderShiftInfoBindingImpl, kept in the same position.
   */
  public WidgetBusOrderShiftInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivOrderEndNav, AppCompatImageView ivOrderShowEnd,
      AppCompatImageView ivOrderShowStart, AppCompatImageView ivOrderStartNav,
      TextView tvOrderEndDec, TextView tvOrderEndNav, ConstraintLayout tvOrderInfoLayout,
      TextView tvOrderInfoTag, TextView tvOrderInfoTime, TextView tvOrderInfoUseTime,
      TextView tvOrderShowEnd, TextView tvOrderShowPass, TextView tvOrderShowStart,
      TextView tvOrderStartDec, TextView tvOrderStartNav, LinearLayout vOrderEndNav,
      View vOrderInfoTop, ConstraintLayout vOrderShowAddress, LinearLayout vOrderStartNav,
      Barrier vShiftStartBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrderEndNav = ivOrderEndNav;
    this.ivOrderShowEnd = ivOrderShowEnd;
    this.ivOrderShowStart = ivOrderShowStart;
    this.ivOrderStartNav = ivOrderStartNav;
    this.tvOrderEndDec = tvOrderEndDec;
    this.tvOrderEndNav = tvOrderEndNav;
    this.tvOrderInfoLayout = tvOrderInfoLayout;
    this.tvOrderInfoTag = tvOrderInfoTag;
    this.tvOrderInfoTime = tvOrderInfoTime;
    this.tvOrderInfoUseTime = tvOrderInfoUseTime;
    this.tvOrderShowEnd = tvOrderShowEnd;
    this.tvOrderShowPass = tvOrderShowPass;
    this.tvOrderShowStart = tvOrderShowStart;
    this.tvOrderStartDec = tvOrderStartDec;
    this.tvOrderStartNav = tvOrderStartNav;
    this.vOrderEndNav = vOrderEndNav;
    this.vOrderInfoTop = vOrderInfoTop;
    this.vOrderShowAddress = vOrderShowAddress;
    this.vOrderStartNav = vOrderStartNav;
    this.vShiftStartBottom = vShiftStartBottom;
  }

  @NonNull
  public static WidgetBusOrderShiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves through the two-argument overload, so the tree is built with no parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBusOrderShiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent as root when the layout params in the layout should be resolved against it.
    // attachToRoot true also adds the tree to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusOrderShiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths with a parent end here, with the layout id fixed to
    // widget_bus_order_shift_info.
    return ViewDataBinding.<WidgetBusOrderShiftInfoBinding>inflateInternal(inflater, R.layout.widget_bus_order_shift_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetBusOrderShiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<WidgetBusOrderShiftInfoBinding>inflateInternal(inflater, R.layout.widget_bus_order_shift_info, null, false, component);
  }

  public static WidgetBusOrderShiftInfoBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBusOrderShiftInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds only when view is the root of widget_bus_order_shift_info, since bind
    // looks up the binding for that layout id.
    return (WidgetBusOrderShiftInfoBinding)bind(component, view, R.layout.widget_bus_order_shift_info);
  }
}

/*
 * Declares the typed handle for the widget_bus_detail_car layout, which exposes ten views as final
 * public fields: two image views, six text views, a ConstraintLayout and a LinearLayout. The
 * constructor receives views already located by the concrete subclass. The static inflate and bind
 * overloads resolve to inflateInternal or the library's bind with this layout id, and overloads
 * without a component fill in the library's default one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public abstract class WidgetBusDetailCarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDetailCarTel;

  @NonNull
  public final AppCompatImageView ivDetailDriverHead;

  @NonNull
  public final TextView tvDetailCarColor;

  @NonNull
  public final TextView tvDetailCarNumber;

  @NonNull
  public final TextView tvDetailCarSeat;

  @NonNull
  public final TextView tvDetailCarTitle;

  @NonNull
  public final TextView tvDetailCarWaiting;

  @NonNull
  public final TextView tvDetailDriverName;

  /**
   * A ConstraintLayout inside the tree, separate from the root view that the subclass keeps
   * privately.
   */
  @NonNull
  public final ConstraintLayout vDetailCarLayout;

  @NonNull
  public final LinearLayout vDetailDriverLocation;

  /**
   * Parameter order is the contract with the subclass, which must pass each located view in
   * exactly this position. Swapping two TextView parameters would still compile but would put each
   * text view into the other's field.
   */
  public WidgetBusDetailCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDetailCarTel, AppCompatImageView ivDetailDriverHead,
      TextView tvDetailCarColor, TextView tvDetailCarNumber, TextView tvDetailCarSeat,
      TextView tvDetailCarTitle, TextView tvDetailCarWaiting, TextView tvDetailDriverName,
      ConstraintLayout vDetailCarLayout, LinearLayout vDetailDriverLocation) {
    // _localFieldCount sets how many observed fields the base class tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetailCarTel = ivDetailCarTel;
    this.ivDetailDriverHead = ivDetailDriverHead;
    this.tvDetailCarColor = tvDetailCarColor;
    this.tvDetailCarNumber = tvDetailCarNumber;
    this.tvDetailCarSeat = tvDetailCarSeat;
    this.tvDetailCarTitle = tvDetailCarTitle;
    this.tvDetailCarWaiting = tvDetailCarWaiting;
    this.tvDetailDriverName = tvDetailDriverName;
    this.vDetailCarLayout = vDetailCarLayout;
    this.vDetailDriverLocation = vDetailDriverLocation;
  }

  @NonNull
  public static WidgetBusDetailCarBinding inflate(@NonNull LayoutInflater inflater) {
    // The component argument selects the deprecated two-argument overload, which inflates with no
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBusDetailCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one. With attachToRoot true the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusDetailCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the returned type, so the instance built for this layout id
    // must be a WidgetBusDetailCarBinding.
    return ViewDataBinding.<WidgetBusDetailCarBinding>inflateInternal(inflater, R.layout.widget_bus_detail_car, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetBusDetailCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, leaving the caller to add the returned root view to a
    // container.
    return ViewDataBinding.<WidgetBusDetailCarBinding>inflateInternal(inflater, R.layout.widget_bus_detail_car, null, false, component);
  }

  public static WidgetBusDetailCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBusDetailCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of widget_bus_detail_car, since the library picks the
    // binding class by the layout id given here.
    return (WidgetBusDetailCarBinding)bind(component, view, R.layout.widget_bus_detail_car);
  }
}

/*
 * Declares typed view handles for the seat-picking popup layout, plus the static entry points that
 * create or attach a binding for it. Every inflate overload funnels into inflateInternal with the
 * popup_car_intercity_seat layout, filling in the default component when none is given. Both bind
 * overloads end in the base class's bind with that same layout. The constructor only stores the
 * six views it receives; finding them in the view tree is the job of the subclass that calls it.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.seat.CarSelectSeatView;

public abstract class PopupCarIntercitySeatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSeatClose;

  @NonNull
  public final TextView tvSeatNo;

  @NonNull
  public final TextView tvSeatTitle;

  @NonNull
  public final ConstraintLayout vSeatLayout;

  @NonNull
  public final FrameLayout vSeatRoot;

  @NonNull
  public final CarSelectSeatView vSelectSeat;

  public PopupCarIntercitySeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSeatClose, TextView tvSeatNo, TextView tvSeatTitle, ConstraintLayout vSeatLayout,
      FrameLayout vSeatRoot, CarSelectSeatView vSelectSeat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSeatClose = ivSeatClose;
    this.tvSeatNo = tvSeatNo;
    this.tvSeatTitle = tvSeatTitle;
    this.vSeatLayout = vSeatLayout;
    this.vSeatRoot = vSeatRoot;
    this.vSelectSeat = vSelectSeat;
  }

  @NonNull
  public static PopupCarIntercitySeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCarIntercitySeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupCarIntercitySeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters; with true, the inflated
    // view is also added to it.
    return ViewDataBinding.<PopupCarIntercitySeatBinding>inflateInternal(inflater, R.layout.popup_car_intercity_seat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupCarIntercitySeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned binding's root is not attached to any view group.
    return ViewDataBinding.<PopupCarIntercitySeatBinding>inflateInternal(inflater, R.layout.popup_car_intercity_seat, null, false, component);
  }

  public static PopupCarIntercitySeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCarIntercitySeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is popup_car_intercity_seat, the id passed to the base
    // bind.
    return (PopupCarIntercitySeatBinding)bind(component, view, R.layout.popup_car_intercity_seat);
  }
}

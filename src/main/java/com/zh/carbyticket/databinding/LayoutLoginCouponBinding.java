/*
 * Holds typed references to the two text views and the root ConstraintLayout of the
 * layout_login_coupon layout, and offers static ways to get a binding for it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's resource id. Overloads
 * called without a component take DataBindingUtil.getDefaultComponent. The bind overloads wrap a
 * view that is already inflated, looked up by the same layout id. A subclass finds the views and
 * supplies them through the constructor.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;

public abstract class LayoutLoginCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCouponDec;

  @NonNull
  public final TextView tvCouponLogin;

  /**
   * The layout's root view, also exposed here as a field.
   */
  @NonNull
  public final ConstraintLayout vCouponLayout;

  /**
   * Stores the views found by a subclass; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  public LayoutLoginCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCouponDec, TextView tvCouponLogin, ConstraintLayout vCouponLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCouponDec = tvCouponDec;
    this.tvCouponLogin = tvCouponLogin;
    this.vCouponLayout = vCouponLayout;
  }

  @NonNull
  public static LayoutLoginCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which passes a null parent and attachToRoot false, so
    // the result comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoginCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_login_coupon and casts the resulting binding; the
    // view joins root only when attachToRoot is true.
    return ViewDataBinding.<LayoutLoginCouponBinding>inflateInternal(inflater, R.layout.layout_login_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutLoginCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginCouponBinding>inflateInternal(inflater, R.layout.layout_login_coupon, null, false, component);
  }

  public static LayoutLoginCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_login_coupon, because the layout id
    // selects which binding is made.
    return (LayoutLoginCouponBinding)bind(component, view, R.layout.layout_login_coupon);
  }
}

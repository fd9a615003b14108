/*
 * Holds typed references to the two views of the activity_lib_coupon_rule layout, a RecyclerView
 * and a TitleView, and gives static entry points that either inflate that layout or wrap a view
 * already inflated from it. Each overload without a component argument fetches the default
 * component from DataBindingUtil and forwards to the overload that takes one. That overload hands
 * the layout id to the ViewDataBinding helpers, which build the concrete binding. The fields are
 * final, so the views a binding was built with stay fixed for its whole life.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibCouponRuleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView couponLibRuleRecycler;

  @NonNull
  public final TitleView couponLibRuleTitle;

  /**
   * Called by the concrete binding once it has located the views; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  public ActivityLibCouponRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView couponLibRuleRecycler, TitleView couponLibRuleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLibRuleRecycler = couponLibRuleRecycler;
    this.couponLibRuleTitle = couponLibRuleTitle;
  }

  @NonNull
  public static ActivityLibCouponRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets the root's layout params resolve against it; with attachToRoot false the
   * view is sized for that parent but not added to it.
   */
  @NonNull
  public static ActivityLibCouponRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLibCouponRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_coupon_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLibCouponRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibCouponRuleBinding>inflateInternal(inflater, R.layout.activity_lib_coupon_rule, null, false, component);
  }

  /**
   * The view must be the root of activity_lib_coupon_rule, since the two-argument overload casts
   * the looked-up binding to this type.
   */
  public static ActivityLibCouponRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibCouponRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLibCouponRuleBinding)bind(component, view, R.layout.activity_lib_coupon_rule);
  }
}

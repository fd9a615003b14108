/*
 * Gives callers typed, non-null references to the fourteen id-bearing views of the
 * activity_car_online_price layout. It also offers static factories that inflate that layout or
 * wrap a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_car_online_price, and every bind overload
 * ends in the inherited bind with the same resource. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). The class is abstract, so the factories hand back
 * an instance of a concrete subclass, which passes each view to the constructor to be stored once.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlinePriceBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so a binding points at the same
   * view objects for its whole life, and callers read them directly instead of looking views up by
   * id.
   */
  @NonNull
  public final TextView onlinePriceAmount1;

  @NonNull
  public final TextView onlinePriceAmount2;

  @NonNull
  public final LinearLayout onlinePriceDisLayout;

  @NonNull
  public final TextView onlinePriceDisName;

  @NonNull
  public final TextView onlinePriceDisPrice;

  @NonNull
  public final TextView onlinePriceNormal;

  @NonNull
  public final MostRecyclerView onlinePriceRecycler;

  @NonNull
  public final TextView onlinePriceRule;

  @NonNull
  public final TextView onlinePriceTitle1;

  @NonNull
  public final MostRecyclerView rvQaContent;

  @NonNull
  public final TitleView titlePriceEstimate;

  @NonNull
  public final TextView tvPriceReservedTips;

  @NonNull
  public final TextView tvQaTitle;

  @NonNull
  public final ShadowLayout vQaBox;

  /**
   * Parameters arrive in field order, not in the layout's id order; _localFieldCount goes to the
   * superclass unchanged, and the subclass shown passes 0.
   */
  public ActivityCarOnlinePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView onlinePriceAmount1, TextView onlinePriceAmount2, LinearLayout onlinePriceDisLayout,
      TextView onlinePriceDisName, TextView onlinePriceDisPrice, TextView onlinePriceNormal,
      MostRecyclerView onlinePriceRecycler, TextView onlinePriceRule, TextView onlinePriceTitle1,
      MostRecyclerView rvQaContent, TitleView titlePriceEstimate, TextView tvPriceReservedTips,
      TextView tvQaTitle, ShadowLayout vQaBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlinePriceAmount1 = onlinePriceAmount1;
    this.onlinePriceAmount2 = onlinePriceAmount2;
    this.onlinePriceDisLayout = onlinePriceDisLayout;
    this.onlinePriceDisName = onlinePriceDisName;
    this.onlinePriceDisPrice = onlinePriceDisPrice;
    this.onlinePriceNormal = onlinePriceNormal;
    this.onlinePriceRecycler = onlinePriceRecycler;
    this.onlinePriceRule = onlinePriceRule;
    this.onlinePriceTitle1 = onlinePriceTitle1;
    this.rvQaContent = rvQaContent;
    this.titlePriceEstimate = titlePriceEstimate;
    this.tvPriceReservedTips = tvPriceReservedTips;
    this.tvQaTitle = tvQaTitle;
    this.vQaBox = vQaBox;
  }

  /**
   * Inflates with no parent and without attaching, by way of the two-argument overload with the
   * default component.
   */
  @NonNull
  public static ActivityCarOnlinePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, root must be non-null for the view to be added.
   */
  @NonNull
  public static ActivityCarOnlinePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets LayoutInflater build layout params for
    // the new view from that parent, without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Although this overload is deprecated, the non-deprecated three-argument overload delegates
   * here, so a change to this body reaches both paths.
   */
  @NonNull
  @Deprecated
  public static ActivityCarOnlinePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarOnlinePriceBinding>inflateInternal(inflater, R.layout.activity_car_online_price, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlinePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityCarOnlinePriceBinding>inflateInternal(inflater, R.layout.activity_car_online_price, null, false, component);
  }

  /**
   * Expects a view inflated from activity_car_online_price, such as one set through
   * setContentView, and uses the default component.
   */
  public static ActivityCarOnlinePriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlinePriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind is typed to return ViewDataBinding, so its result is cast to this
    // class before it is returned.
    return (ActivityCarOnlinePriceBinding)bind(component, view, R.layout.activity_car_online_price);
  }
}

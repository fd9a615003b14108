/*
 * Provides typed, non-null references to the six id-bearing views of
 * activity_car_online_price_carpool, along with static factories that inflate the layout or wrap a
 * view already inflated from it. Inflation funnels into ViewDataBinding.inflateInternal and
 * binding into the inherited bind, both keyed by R.layout.activity_car_online_price_carpool. When
 * no component is given, the default component is filled in. Because the class is abstract,
 * callers only ever receive an instance of a concrete subclass, which supplies each view to the
 * constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TabWidget;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlinePriceCarpoolBinding extends ViewDataBinding {
  /**
   * The fields rvQaContent, tvQaTitle and vQaBox have the same names and types as in the online
   * price binding, but each binding holds the views of its own inflated layout.
   */
  @NonNull
  public final TextView priceCarpoolName;

  @NonNull
  public final TabWidget priceCarpoolTabWidget;

  @NonNull
  public final TitleView priceCarpoolTitle;

  @NonNull
  public final MostRecyclerView rvQaContent;

  @NonNull
  public final TextView tvQaTitle;

  @NonNull
  public final ShadowLayout vQaBox;

  /**
   * Views arrive in field order and are stored once; the subclass shown passes 0 as the local
   * field count.
   */
  public ActivityCarOnlinePriceCarpoolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView priceCarpoolName, TabWidget priceCarpoolTabWidget,
      TitleView priceCarpoolTitle, MostRecyclerView rvQaContent, TextView tvQaTitle,
      ShadowLayout vQaBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceCarpoolName = priceCarpoolName;
    this.priceCarpoolTabWidget = priceCarpoolTabWidget;
    this.priceCarpoolTitle = priceCarpoolTitle;
    this.rvQaContent = rvQaContent;
    this.tvQaTitle = tvQaTitle;
    this.vQaBox = vQaBox;
  }

  /**
   * Inflates with a null parent and no attaching.
   */
  @NonNull
  public static ActivityCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the parent and whether to attach.
   */
  @NonNull
  public static ActivityCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload is not deprecated, yet it delegates here, so both paths share
    // this body.
    return ViewDataBinding.<ActivityCarOnlinePriceCarpoolBinding>inflateInternal(inflater, R.layout.activity_car_online_price_carpool, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed at null with no attaching, matching the one-argument inflate.
    return ViewDataBinding.<ActivityCarOnlinePriceCarpoolBinding>inflateInternal(inflater, R.layout.activity_car_online_price_carpool, null, false, component);
  }

  /**
   * Binds an existing view of this layout.
   */
  public static ActivityCarOnlinePriceCarpoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlinePriceCarpoolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding; the layout id ties
    // the lookup to this layout.
    return (ActivityCarOnlinePriceCarpoolBinding)bind(component, view, R.layout.activity_car_online_price_carpool);
  }
}

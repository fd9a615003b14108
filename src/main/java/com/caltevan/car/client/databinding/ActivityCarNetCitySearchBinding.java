/*
 * Exposes the three views of the net city search layout, a CarMapChoice, a FrameLayout and a
 * TitleView, as final fields. Static entry points inflate R.layout.activity_car_net_city_search or
 * wrap a view already inflated from it. The inflate overloads end in
 * ViewDataBinding.inflateInternal, the bind overloads go through the base bind, and a subclass
 * assigns the fields through the constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.netcity.widget.CarMapChoice;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarNetCitySearchBinding extends ViewDataBinding {

  /**
   * A project widget typed as CarMapChoice, so its own methods can be called without a cast.
   */
  @NonNull
  public final CarMapChoice carNetSearchChoice;

  /**
   * Typed as FrameLayout, so children can be added to it directly from code.
   */
  @NonNull
  public final FrameLayout carNetSearchMap;

  @NonNull
  public final TitleView carNetSearchTitle;

  /**
   * The parameter order fixes which array slot each field receives from the subclass, so it must
   * stay in step with that subclass's casts.
   */
  public ActivityCarNetCitySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarMapChoice carNetSearchChoice, FrameLayout carNetSearchMap,
      TitleView carNetSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carNetSearchChoice = carNetSearchChoice;
    this.carNetSearchMap = carNetSearchMap;
    this.carNetSearchTitle = carNetSearchTitle;
  }

  /**
   * Default component, no parent and not attached, through the two-argument overload.
   */
  @NonNull
  public static ActivityCarNetCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarNetCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Target of the three-argument overload; only the parent, attach flag and component vary, since
   * the layout resource is fixed.
   */
  @NonNull
  @Deprecated
  public static ActivityCarNetCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarNetCitySearchBinding>inflateInternal(inflater, R.layout.activity_car_net_city_search, root, attachToRoot, component);
  }

  /**
   * Equivalent to the overload above with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityCarNetCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarNetCitySearchBinding>inflateInternal(inflater, R.layout.activity_car_net_city_search, null, false, component);
  }

  /**
   * For a view already inflated from this layout; passes the default component on.
   */
  public static ActivityCarNetCitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarNetCitySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is activity_car_net_city_search, the id the base bind
    // uses to choose the binding class.
    return (ActivityCarNetCitySearchBinding)bind(component, view, R.layout.activity_car_net_city_search);
  }
}

/*
 * Declares the typed view handle for the widget_car_order_driver_view layout. Eleven final fields
 * hold the driver card's text, image and container views, and the constructor sets each of them
 * once. The static inflate overloads all end in inflateInternal with that layout id, and they fill
 * in DataBindingUtil's default component when none is given. The bind methods wrap a view already
 * inflated from the same layout.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetCarOrderDriverViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView onlineCarType;

  @NonNull
  public final ImageView onlineDriverCarImg;

  @NonNull
  public final ImageView onlineDriverHeadImg;

  @NonNull
  public final FrameLayout onlineDriverInfoLayout;

  @NonNull
  public final LinearLayout onlineDriverLayout;

  @NonNull
  public final TextView onlineDriverName;

  @NonNull
  public final TextView onlineDriverNum;

  @NonNull
  public final TextView onlineDriverOrders;

  @NonNull
  public final ImageView onlineDriverStartBar;

  @NonNull
  public final TextView onlineDriverStartValue;

  @NonNull
  public final TextView onlineDriverType;

  /**
   * Views are stored by position. If a caller swaps two TextView arguments, such as name and
   * number, the code still compiles and quietly crosses onlineDriverName and onlineDriverNum.
   */
  public WidgetCarOrderDriverViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView onlineCarType, ImageView onlineDriverCarImg, ImageView onlineDriverHeadImg,
      FrameLayout onlineDriverInfoLayout, LinearLayout onlineDriverLayout, TextView onlineDriverName,
      TextView onlineDriverNum, TextView onlineDriverOrders, ImageView onlineDriverStartBar,
      TextView onlineDriverStartValue, TextView onlineDriverType) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineCarType = onlineCarType;
    this.onlineDriverCarImg = onlineDriverCarImg;
    this.onlineDriverHeadImg = onlineDriverHeadImg;
    this.onlineDriverInfoLayout = onlineDriverInfoLayout;
    this.onlineDriverLayout = onlineDriverLayout;
    this.onlineDriverName = onlineDriverName;
    this.onlineDriverNum = onlineDriverNum;
    this.onlineDriverOrders = onlineDriverOrders;
    this.onlineDriverStartBar = onlineDriverStartBar;
    this.onlineDriverStartValue = onlineDriverStartValue;
    this.onlineDriverType = onlineDriverType;
  }

  @NonNull
  public static WidgetCarOrderDriverViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The second argument is the binding component, not a parent. The call resolves to the
    // two-argument overload, and the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the caller's parent and attach flag and adds the default component. With attachToRoot
   * false, the parent only supplies layout params.
   */
  @NonNull
  public static WidgetCarOrderDriverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderDriverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id under root and returns its binding, cast to this type.
    return ViewDataBinding.<WidgetCarOrderDriverViewBinding>inflateInternal(inflater, com.caltevan.car.client.R.layout.widget_car_order_driver_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderDriverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like a null parent with attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<WidgetCarOrderDriverViewBinding>inflateInternal(inflater, com.caltevan.car.client.R.layout.widget_car_order_driver_view, null, false, component);
  }

  public static WidgetCarOrderDriverViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarOrderDriverViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which layout's binding to build for view.
    return (WidgetCarOrderDriverViewBinding)bind(component, view, com.caltevan.car.client.R.layout.widget_car_order_driver_view);
  }
}

/*
 * Holds typed references to the fourteen views of the activity_bus_order_detail layout, including
 * an InfiniteBanner, a DraggableButton, a BusOrderTipView and a SwipeRefreshLayout from the app's
 * own widget packages. Static factories create the binding: the overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_bus_order_detail. A subclass passes the views to the constructor, which stores
 * them in final fields.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.BusOrderTipView;

@SuppressWarnings("unused")
public abstract class ActivityBusOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView busOrderAgain;

  @NonNull
  public final InfiniteBanner busOrderBanner;

  @NonNull
  public final TextView busOrderCancel;

  @NonNull
  public final DraggableButton busOrderDetailDragging;

  @NonNull
  public final LinearLayout busOrderDetailLayout;

  @NonNull
  public final TextView busOrderDetailPayCancel;

  @NonNull
  public final FrameLayout busOrderDetailPayLayout;

  @NonNull
  public final TextView busOrderDetailPayPrice;

  @NonNull
  public final TextView busOrderDetailPaySubmit;

  /**
   * This is com.caltevan.lib.layout.SwipeRefreshLayout, not the androidx class with the same
   * simple name, so its methods are those of that class.
   */
  @NonNull
  public final SwipeRefreshLayout busOrderDetailRefresh;

  @NonNull
  public final TextView busOrderDetailRefreshHint;

  @NonNull
  public final TitleView busOrderDetailTitle;

  @NonNull
  public final LinearLayout busOrderSubmitLayout;

  @NonNull
  public final BusOrderTipView busOrderTip;

  /**
   * The fourteen view parameters follow the alphabetical order of the field names. Six are
   * TextView and two are LinearLayout (busOrderDetailLayout and busOrderSubmitLayout), so swapping
   * arguments of the same type compiles and silently wires fields to the wrong views.
   */
  public ActivityBusOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView busOrderAgain, InfiniteBanner busOrderBanner,
      TextView busOrderCancel, DraggableButton busOrderDetailDragging,
      LinearLayout busOrderDetailLayout, TextView busOrderDetailPayCancel,
      FrameLayout busOrderDetailPayLayout, TextView busOrderDetailPayPrice,
      TextView busOrderDetailPaySubmit, SwipeRefreshLayout busOrderDetailRefresh,
      TextView busOrderDetailRefreshHint, TitleView busOrderDetailTitle,
      LinearLayout busOrderSubmitLayout, BusOrderTipView busOrderTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busOrderAgain = busOrderAgain;
    this.busOrderBanner = busOrderBanner;
    this.busOrderCancel = busOrderCancel;
    this.busOrderDetailDragging = busOrderDetailDragging;
    this.busOrderDetailLayout = busOrderDetailLayout;
    this.busOrderDetailPayCancel = busOrderDetailPayCancel;
    this.busOrderDetailPayLayout = busOrderDetailPayLayout;
    this.busOrderDetailPayPrice = busOrderDetailPayPrice;
    this.busOrderDetailPaySubmit = busOrderDetailPaySubmit;
    this.busOrderDetailRefresh = busOrderDetailRefresh;
    this.busOrderDetailRefreshHint = busOrderDetailRefreshHint;
    this.busOrderDetailTitle = busOrderDetailTitle;
    this.busOrderSubmitLayout = busOrderSubmitLayout;
    this.busOrderTip = busOrderTip;
  }

  @NonNull
  public static ActivityBusOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflated root is added to root only when attachToRoot is true; a null root leaves it
   * detached whatever attachToRoot says.
   */
  @NonNull
  public static ActivityBusOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusOrderDetailBinding>inflateInternal(inflater, R.layout.activity_bus_order_detail, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityBusOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusOrderDetailBinding>inflateInternal(inflater, R.layout.activity_bus_order_detail, null, false, component);
  }

  public static ActivityBusOrderDetailBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The ViewDataBinding returned for the view is cast to this type, so the view must come from
   * activity_bus_order_detail for the cast to hold.
   */
  @Deprecated
  public static ActivityBusOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusOrderDetailBinding)bind(component, view, R.layout.activity_bus_order_detail);
  }
}

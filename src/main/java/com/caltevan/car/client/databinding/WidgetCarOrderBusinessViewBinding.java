/*
 * Declares a typed handle for the widget_car_order_business_view layout. Its twelve final fields
 * are each set once in the constructor to a view from that layout, so callers reach those views
 * without lookups. The static factories all end in ViewDataBinding's inflateInternal or bind with
 * this layout id. The concrete subclass supplies the views in the order the constructor lists
 * them. The shorter inflate and bind overloads reach the deprecated ones with a null component.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OrderDetailView;
import com.caltevan.client.car.online.widget.OrderEvaluateView;

public abstract class WidgetCarOrderBusinessViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout onlineBusinessLayout;

  @NonNull
  public final View onlineOrderAlpha;

  @NonNull
  public final ImageView onlineOrderBack;

  @NonNull
  public final LinearLayout onlineOrderBehavior;

  @NonNull
  public final OrderDetailView onlineOrderDetail;

  @NonNull
  public final ImageView onlineOrderEmergency;

  @NonNull
  public final OrderEvaluateView onlineOrderEvaluate;

  @NonNull
  public final CoordinatorLayout onlineOrderLayout;

  @NonNull
  public final ImageView onlineOrderLocation;

  @NonNull
  public final TextView onlineOrderPayBtn;

  @NonNull
  public final RelativeLayout onlineOrderRoot;

  @NonNull
  public final NestedScrollView onlineOrderScroll;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. Parameters come in field-name order and are stored unchanged.
   */
  public WidgetCarOrderBusinessViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout onlineBusinessLayout, View onlineOrderAlpha,
      ImageView onlineOrderBack, LinearLayout onlineOrderBehavior, OrderDetailView onlineOrderDetail,
      ImageView onlineOrderEmergency, OrderEvaluateView onlineOrderEvaluate,
      CoordinatorLayout onlineOrderLayout, ImageView onlineOrderLocation, TextView onlineOrderPayBtn,
      RelativeLayout onlineOrderRoot, NestedScrollView onlineOrderScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineBusinessLayout = onlineBusinessLayout;
    this.onlineOrderAlpha = onlineOrderAlpha;
    this.onlineOrderBack = onlineOrderBack;
    this.onlineOrderBehavior = onlineOrderBehavior;
    this.onlineOrderDetail = onlineOrderDetail;
    this.onlineOrderEmergency = onlineOrderEmergency;
    this.onlineOrderEvaluate = onlineOrderEvaluate;
    this.onlineOrderLayout = onlineOrderLayout;
    this.onlineOrderLocation = onlineOrderLocation;
    this.onlineOrderPayBtn = onlineOrderPayBtn;
    this.onlineOrderRoot = onlineOrderRoot;
    this.onlineOrderScroll = onlineOrderScroll;
  }

  @NonNull
  public static WidgetCarOrderBusinessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A bare null matches only the two-argument (LayoutInflater, Object) overload. This call
    // therefore inflates with no parent, no attaching and no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static WidgetCarOrderBusinessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. Only the component defaults to null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderBusinessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout by resource id and returns the binding for its root
    // view, cast to this type.
    return ViewDataBinding.<WidgetCarOrderBusinessViewBinding>inflateInternal(inflater, R.layout.widget_car_order_business_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderBusinessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the returned root
    // is not added to any ViewGroup.
    return ViewDataBinding.<WidgetCarOrderBusinessViewBinding>inflateInternal(inflater, R.layout.widget_car_order_business_view, null, false, component);
  }

  public static WidgetCarOrderBusinessViewBinding bind(@NonNull View view) {
    // null resolves to bind(View, Object), which yields a binding with no component.
    return bind(view, null);
  }

  @Deprecated
  public static WidgetCarOrderBusinessViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's three-argument static bind on an existing view tree for this layout
    // id. The cast expects the view to have been inflated from that layout.
    return (WidgetCarOrderBusinessViewBinding)bind(component, view, R.layout.widget_car_order_business_view);
  }
}

/*
 * Holds typed references to the refund popup's views: three text views, a MostRecyclerView list, a
 * close icon and the root LinearLayout. The static inflate overloads all end in inflateInternal
 * with the popup_car_order_refund layout, and the bind overloads end in the base class's bind with
 * the same id. Overloads without a component argument fill in DataBindingUtil's default one.
 * Fields are final and set once in the constructor, so a binding stays tied to the view tree it
 * was created for.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class PopupCarOrderRefundBinding extends ViewDataBinding {
  @NonNull
  public final TextView onlinePayAllPrice;

  @NonNull
  public final TextView onlineRefundAllPrice;

  @NonNull
  public final TextView onlineRefundDisDec;

  @NonNull
  public final MostRecyclerView onlineRefundRecycler;

  @NonNull
  public final ImageView popupOnlineRefundClose;

  @NonNull
  public final LinearLayout popupOnlineRefundRoot;

  /**
   * Callers must pass views in this parameter order, which differs from the layout's tag order;
   * the subclass passes slots 3, 4, 5, 6, 2 and 1.
   */
  public PopupCarOrderRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView onlinePayAllPrice, TextView onlineRefundAllPrice, TextView onlineRefundDisDec,
      MostRecyclerView onlineRefundRecycler, ImageView popupOnlineRefundClose,
      LinearLayout popupOnlineRefundRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlinePayAllPrice = onlinePayAllPrice;
    this.onlineRefundAllPrice = onlineRefundAllPrice;
    this.onlineRefundDisDec = onlineRefundDisDec;
    this.onlineRefundRecycler = onlineRefundRecycler;
    this.popupOnlineRefundClose = popupOnlineRefundClose;
    this.popupOnlineRefundRoot = popupOnlineRefundRoot;
  }

  @NonNull
  public static PopupCarOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCarOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets inflation use its layout parameters even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupCarOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupCarOrderRefundBinding>inflateInternal(inflater, R.layout.popup_car_order_refund, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupCarOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and attachToRoot false.
    return ViewDataBinding.<PopupCarOrderRefundBinding>inflateInternal(inflater, R.layout.popup_car_order_refund, null, false, component);
  }

  public static PopupCarOrderRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCarOrderRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to popup_car_order_refund.
    return (PopupCarOrderRefundBinding)bind(component, view, R.layout.popup_car_order_refund);
  }
}

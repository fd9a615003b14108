/*
 * Exposes the six views of the order-payment popup as final fields, with static factories that
 * inflate the popup_car_order_pay layout or wrap an already inflated view. The two plain inflate
 * overloads add the default data-binding component and delegate to the deprecated overloads, which
 * call inflateInternal. bind works the same way through the base class's bind. The constructor
 * stores the views it is handed, so which view lands in which field depends on the caller passing
 * them in order.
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

import com.caltevan.base.member.widget.MemberShiftDetailView;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OrderAmountView;

public abstract class PopupCarOrderPayBinding extends ViewDataBinding {
  @NonNull
  public final OrderAmountView popupOnlinePayAmount;

  @NonNull
  public final TextView popupOnlinePayButton;

  @NonNull
  public final ImageView popupOnlinePayClose;

  @NonNull
  public final MemberShiftDetailView popupOnlinePayMember;

  @NonNull
  public final TextView popupOnlinePayOther;

  @NonNull
  public final LinearLayout popupOnlinePayRoot;

  /**
   * Argument order must match this parameter list; the subclass supplies the amount, button,
   * close, member, other and root views in exactly this sequence.
   */
  public PopupCarOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderAmountView popupOnlinePayAmount, TextView popupOnlinePayButton,
      ImageView popupOnlinePayClose, MemberShiftDetailView popupOnlinePayMember,
      TextView popupOnlinePayOther, LinearLayout popupOnlinePayRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupOnlinePayAmount = popupOnlinePayAmount;
    this.popupOnlinePayButton = popupOnlinePayButton;
    this.popupOnlinePayClose = popupOnlinePayClose;
    this.popupOnlinePayMember = popupOnlinePayMember;
    this.popupOnlinePayOther = popupOnlinePayOther;
    this.popupOnlinePayRoot = popupOnlinePayRoot;
  }

  @NonNull
  public static PopupCarOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, so no parent is used and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCarOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupCarOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupCarOrderPayBinding>inflateInternal(inflater, R.layout.popup_car_order_pay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupCarOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCarOrderPayBinding>inflateInternal(inflater, R.layout.popup_car_order_pay, null, false, component);
  }

  public static PopupCarOrderPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCarOrderPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupCarOrderPayBinding)bind(component, view, R.layout.popup_car_order_pay);
  }
}

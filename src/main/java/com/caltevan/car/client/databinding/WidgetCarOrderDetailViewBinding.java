/*
 * Declares a typed handle for the widget_car_order_detail_view layout. It holds twenty-six views
 * as final fields that the constructor sets once and never changes. Two of them,
 * onlineOrderAddress and onlineOrderAmount, are custom widget types, five are TextTopImage views,
 * and the rest are standard or AppCompat views and layouts. Instances come either from the static
 * inflate and bind factories, which resolve to ViewDataBinding's inflateInternal or bind with this
 * layout's id, or from the subclass, which maps views into the constructor's parameters.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OrderAddress;
import com.caltevan.client.car.online.widget.OrderAmountView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TextTopImage;

public abstract class WidgetCarOrderDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final OrderAddress onlineOrderAddress;

  @NonNull
  public final OrderAmountView onlineOrderAmount;

  @NonNull
  public final TextView onlineOrderBrand;

  @NonNull
  public final ImageView onlineOrderBrandIcon;

  @NonNull
  public final LinearLayout onlineOrderBtnLayout;

  @NonNull
  public final TextTopImage onlineOrderCallDriver;

  @NonNull
  public final TextTopImage onlineOrderCallServer;

  @NonNull
  public final AppCompatTextView onlineOrderCarDec;

  @NonNull
  public final TextView onlineOrderCarNum;

  @NonNull
  public final TextView onlineOrderCopy;

  @NonNull
  public final TextTopImage onlineOrderCostQuestions;

  @NonNull
  public final ConstraintLayout onlineOrderDriverLayout;

  @NonNull
  public final AppCompatImageView onlineOrderHead;

  @NonNull
  public final TextTopImage onlineOrderInvoice;

  @NonNull
  public final AppCompatTextView onlineOrderName;

  @NonNull
  public final TextView onlineOrderNum;

  @NonNull
  public final TextView onlineOrderOffline;

  @NonNull
  public final TextView onlineOrderOfflineTip;

  /**
   * ShadowLayout and TextTopImage come from com.caltevan.lib, and OrderAddress and OrderAmountView
   * come from the online widget package. The binding only keeps references to them and calls
   * nothing on them.
   */
  @NonNull
  public final ShadowLayout onlineOrderPriceLayout;

  @NonNull
  public final TextTopImage onlineOrderProblemReport;

  @NonNull
  public final TextView onlineOrderState;

  @NonNull
  public final TextView onlineOrderTripDec;

  @NonNull
  public final AppCompatImageView onlineOrderTripIcon;

  @NonNull
  public final ConstraintLayout onlineOrderTripLayout;

  @NonNull
  public final TextView onlineOrderTripName;

  @NonNull
  public final TextView onlineOrderTripType;

  /**
   * Parameters follow field-name order. A subclass must pass each view in the position of the
   * field it fills, or the casts it makes before this call will not line up with the fields.
   */
  public WidgetCarOrderDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderAddress onlineOrderAddress, OrderAmountView onlineOrderAmount,
      TextView onlineOrderBrand, ImageView onlineOrderBrandIcon, LinearLayout onlineOrderBtnLayout,
      TextTopImage onlineOrderCallDriver, TextTopImage onlineOrderCallServer,
      AppCompatTextView onlineOrderCarDec, TextView onlineOrderCarNum, TextView onlineOrderCopy,
      TextTopImage onlineOrderCostQuestions, ConstraintLayout onlineOrderDriverLayout,
      AppCompatImageView onlineOrderHead, TextTopImage onlineOrderInvoice,
      AppCompatTextView onlineOrderName, TextView onlineOrderNum, TextView onlineOrderOffline,
      TextView onlineOrderOfflineTip, ShadowLayout onlineOrderPriceLayout,
      TextTopImage onlineOrderProblemReport, TextView onlineOrderState, TextView onlineOrderTripDec,
      AppCompatImageView onlineOrderTripIcon, ConstraintLayout onlineOrderTripLayout,
      TextView onlineOrderTripName, TextView onlineOrderTripType) {
    // _localFieldCount sizes the parent's table of observed fields. The subclass passes 0, so
    // nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineOrderAddress = onlineOrderAddress;
    this.onlineOrderAmount = onlineOrderAmount;
    this.onlineOrderBrand = onlineOrderBrand;
    this.onlineOrderBrandIcon = onlineOrderBrandIcon;
    this.onlineOrderBtnLayout = onlineOrderBtnLayout;
    this.onlineOrderCallDriver = onlineOrderCallDriver;
    this.onlineOrderCallServer = onlineOrderCallServer;
    this.onlineOrderCarDec = onlineOrderCarDec;
    this.onlineOrderCarNum = onlineOrderCarNum;
    this.onlineOrderCopy = onlineOrderCopy;
    this.onlineOrderCostQuestions = onlineOrderCostQuestions;
    this.onlineOrderDriverLayout = onlineOrderDriverLayout;
    this.onlineOrderHead = onlineOrderHead;
    this.onlineOrderInvoice = onlineOrderInvoice;
    this.onlineOrderName = onlineOrderName;
    this.onlineOrderNum = onlineOrderNum;
    this.onlineOrderOffline = onlineOrderOffline;
    this.onlineOrderOfflineTip = onlineOrderOfflineTip;
    this.onlineOrderPriceLayout = onlineOrderPriceLayout;
    this.onlineOrderProblemReport = onlineOrderProblemReport;
    this.onlineOrderState = onlineOrderState;
    this.onlineOrderTripDec = onlineOrderTripDec;
    this.onlineOrderTripIcon = onlineOrderTripIcon;
    this.onlineOrderTripLayout = onlineOrderTripLayout;
    this.onlineOrderTripName = onlineOrderTripName;
    this.onlineOrderTripType = onlineOrderTripType;
  }

  @NonNull
  public static WidgetCarOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A bare null resolves to the deprecated (LayoutInflater, Object) overload, which inflates
    // with no parent, attachToRoot false and no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static WidgetCarOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, and only the component is defaulted to null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding attached to its root view,
    // cast to this type.
    return ViewDataBinding.<WidgetCarOrderDetailViewBinding>inflateInternal(inflater, R.layout.widget_car_order_detail_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to no parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup.
    return ViewDataBinding.<WidgetCarOrderDetailViewBinding>inflateInternal(inflater, R.layout.widget_car_order_detail_view, null, false, component);
  }

  public static WidgetCarOrderDetailViewBinding bind(@NonNull View view) {
    // null resolves to bind(View, Object), which leaves the binding with no component.
    return bind(view, null);
  }

  @Deprecated
  public static WidgetCarOrderDetailViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses ViewDataBinding's three-argument static bind on an existing view tree for this layout
    // id. The cast expects the view to have come from that layout.
    return (WidgetCarOrderDetailViewBinding)bind(component, view, R.layout.widget_car_order_detail_view);
  }
}

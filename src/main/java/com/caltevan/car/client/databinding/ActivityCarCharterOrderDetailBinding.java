/*
 * Holds typed references to the views of the charter order detail screen, created from the
 * activity_car_charter_order_detail layout or attached to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind
 * overloads end in ViewDataBinding.bind. In each case the data binding mapper builds the concrete
 * binding for that id and returns it through this type. The constructor only stores the views it
 * is handed, and finding them in the hierarchy is left to the concrete class. No binding variables
 * or observable fields exist, so callers set text, listeners and visibility on the fields
 * directly.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.car.client.R;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

/**
 * Abstract so callers depend only on the view fields, while ViewDataBinding supplies rebind
 * scheduling and root lookup.
 */
public abstract class ActivityCarCharterOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TxAdventWidget charterAdventBanner;

  @NonNull
  public final TextLabel charterDetailAddress;

  @NonNull
  public final TextView charterDetailButton;

  @NonNull
  public final LinearLayout charterDetailButtonLayout;

  @NonNull
  public final TextView charterDetailCancelClick;

  @NonNull
  public final TextView charterDetailCancelText;

  @NonNull
  public final DraggableButton charterDetailDragging;

  @NonNull
  public final TextImage charterDetailInfoAddress;

  @NonNull
  public final TextImage charterDetailInfoName;

  @NonNull
  public final TextImage charterDetailInfoProduct;

  @NonNull
  public final TextImage charterDetailInfoTime;

  @NonNull
  public final TextImage charterDetailInfoType;

  @NonNull
  public final NestedScrollView charterDetailNestedScroll;

  @NonNull
  public final TextView charterDetailPassengerName;

  @NonNull
  public final TextView charterDetailPassengerPhone;

  @NonNull
  public final TextView charterDetailPayAmount;

  @NonNull
  public final TextView charterDetailPayClick;

  @NonNull
  public final LinearLayout charterDetailPayLayout;

  @NonNull
  public final ImageView charterDetailPayTip;

  @NonNull
  public final LinearLayout charterDetailPayTipLayout;

  @NonNull
  public final TextView charterDetailPayTitle;

  @NonNull
  public final TextLabel charterDetailPrice;

  @NonNull
  public final TextView charterDetailTelClick;

  @NonNull
  public final TextLabel charterDetailTime;

  @NonNull
  public final TextView charterDetailTip;

  @NonNull
  public final TitleView charterDetailTitle;

  @NonNull
  public final SwipeRefreshLayout orderCharterRefresh;

  @NonNull
  public final TextView orderCharterRefreshHint;

  /**
   * Arguments arrive in alphabetical field order, not in layout order, so every view must be
   * passed in the slot of its name. The Impl constructor does this by indexing its bindings array;
   * for example, charterAdventBanner comes from bindings[17].
   */
  public ActivityCarCharterOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TxAdventWidget charterAdventBanner, TextLabel charterDetailAddress,
      TextView charterDetailButton, LinearLayout charterDetailButtonLayout,
      TextView charterDetailCancelClick, TextView charterDetailCancelText,
      DraggableButton charterDetailDragging, TextImage charterDetailInfoAddress,
      TextImage charterDetailInfoName, TextImage charterDetailInfoProduct,
      TextImage charterDetailInfoTime, TextImage charterDetailInfoType,
      NestedScrollView charterDetailNestedScroll, TextView charterDetailPassengerName,
      TextView charterDetailPassengerPhone, TextView charterDetailPayAmount,
      TextView charterDetailPayClick, LinearLayout charterDetailPayLayout,
      ImageView charterDetailPayTip, LinearLayout charterDetailPayTipLayout,
      TextView charterDetailPayTitle, TextLabel charterDetailPrice, TextView charterDetailTelClick,
      TextLabel charterDetailTime, TextView charterDetailTip, TitleView charterDetailTitle,
      SwipeRefreshLayout orderCharterRefresh, TextView orderCharterRefreshHint) {
    // _localFieldCount sizes ViewDataBinding's table of observed local fields; the concrete class
    // passes 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.charterAdventBanner = charterAdventBanner;
    this.charterDetailAddress = charterDetailAddress;
    this.charterDetailButton = charterDetailButton;
    this.charterDetailButtonLayout = charterDetailButtonLayout;
    this.charterDetailCancelClick = charterDetailCancelClick;
    this.charterDetailCancelText = charterDetailCancelText;
    this.charterDetailDragging = charterDetailDragging;
    this.charterDetailInfoAddress = charterDetailInfoAddress;
    this.charterDetailInfoName = charterDetailInfoName;
    this.charterDetailInfoProduct = charterDetailInfoProduct;
    this.charterDetailInfoTime = charterDetailInfoTime;
    this.charterDetailInfoType = charterDetailInfoType;
    this.charterDetailNestedScroll = charterDetailNestedScroll;
    this.charterDetailPassengerName = charterDetailPassengerName;
    this.charterDetailPassengerPhone = charterDetailPassengerPhone;
    this.charterDetailPayAmount = charterDetailPayAmount;
    this.charterDetailPayClick = charterDetailPayClick;
    this.charterDetailPayLayout = charterDetailPayLayout;
    this.charterDetailPayTip = charterDetailPayTip;
    this.charterDetailPayTipLayout = charterDetailPayTipLayout;
    this.charterDetailPayTitle = charterDetailPayTitle;
    this.charterDetailPrice = charterDetailPrice;
    this.charterDetailTelClick = charterDetailTelClick;
    this.charterDetailTime = charterDetailTime;
    this.charterDetailTip = charterDetailTip;
    this.charterDetailTitle = charterDetailTitle;
    this.orderCharterRefresh = orderCharterRefresh;
    this.orderCharterRefreshHint = orderCharterRefreshHint;
  }

  /**
   * Shortest form: it inflates with no parent and the default DataBindingComponent, so no parent
   * layout params are applied and the root comes back detached, ready for setContentView.
   */
  @NonNull
  public static ActivityCarCharterOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent, the inflated root takes root's layout params. When attachToRoot is true, the
   * inflated view is also added to root, and the fields still point into the inflated layout.
   */
  @NonNull
  public static ActivityCarCharterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes to inflateInternal for use by binding adapters; the non-deprecated
   * overloads pass DataBindingUtil's default component here.
   */
  @Deprecated
  @NonNull
  public static ActivityCarCharterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterOrderDetailBinding>inflateInternal(inflater, R.layout.activity_car_charter_order_detail, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form but with a null parent and attachToRoot false, so the returned
   * root is not attached anywhere.
   */
  @Deprecated
  @NonNull
  public static ActivityCarCharterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterOrderDetailBinding>inflateInternal(inflater, R.layout.activity_car_charter_order_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_car_charter_order_detail, for example one set with
   * setContentView, using the default component.
   */
  public static ActivityCarCharterOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id selects this binding type, so the view must be the root
   * of that layout.
   */
  @Deprecated
  public static ActivityCarCharterOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarCharterOrderDetailBinding)bind(component, view, R.layout.activity_car_charter_order_detail);
  }
}

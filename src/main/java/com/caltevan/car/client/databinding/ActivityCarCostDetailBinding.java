/*
 * Gives typed access to the activity_car_cost_detail layout through thirty-five public final view
 * fields. Instances come only from the static inflate and bind overloads. These pass
 * R.layout.activity_car_cost_detail to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * and a subclass then looks the views up and passes them to the constructor. The fields mix
 * platform widgets with custom types such as OrderAmountView, OrderDriverView, MostRecyclerView,
 * DraggableButton and TitleView. If a view's type in the layout differs from the type declared
 * here, the subclass's cast throws ClassCastException.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OrderAmountView;
import com.caltevan.client.car.online.widget.OrderDriverView;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TitleView;

/**
 * The fields are public and final, so callers read the views directly, and the set of views is
 * fixed once the binding is built.
 */
public abstract class ActivityCarCostDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView onlineCostAmountClick;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View onlineCostAmountClickGap;

  @NonNull
  public final LinearLayout onlineCostCarLayout;

  @NonNull
  public final LinearLayout onlineCostClickLayout;

  @NonNull
  public final DraggableButton onlineCostDragging;

  @NonNull
  public final TextView onlineCostDriverClick;

  @NonNull
  public final ConstraintLayout onlineCostDriverLayout;

  /**
   * This field is also a plain View, unlike the TextView and layout fields around it.
   */
  @NonNull
  public final View onlineCostDriverLine;

  @NonNull
  public final MostRecyclerView onlineCostDriverRecycler;

  @NonNull
  public final TextView onlineCostDriverTitle;

  @NonNull
  public final OrderDriverView onlineCostDriverView;

  @NonNull
  public final TextView onlineCostOrderClick;

  @NonNull
  public final TextView onlineCostPreTrip;

  @NonNull
  public final TextView onlineCostPriceAmount;

  @NonNull
  public final TextView onlineCostPriceDec;

  @NonNull
  public final LinearLayout onlineCostPriceLayout;

  @NonNull
  public final LinearLayout onlineCostPriceOffline;

  @NonNull
  public final ConstraintLayout onlineCostPriceOnline;

  @NonNull
  public final TextView onlineCostPriceRefund;

  @NonNull
  public final TextView onlineCostPriceRule;

  @NonNull
  public final TextView onlineCostPriceTitle;

  @NonNull
  public final TextView onlineCostPriceUnit;

  @NonNull
  public final OrderAmountView onlineCostPriceView;

  @NonNull
  public final TextView onlineCostProvider;

  @NonNull
  public final ImageView onlineCostProviderLogo;

  @NonNull
  public final TextView onlineCostRealTrip;

  @NonNull
  public final ScrollView onlineCostScroll;

  @NonNull
  public final TextView onlineCostState;

  @NonNull
  public final TitleView onlineCostTitle;

  @NonNull
  public final TextView onlineCostTripClick;

  @NonNull
  public final TextView onlineCostTripDec;

  @NonNull
  public final FrameLayout onlineCostTripMap;

  @NonNull
  public final TextView onlineCostTripType;

  @NonNull
  public final ImageView onlineCostZoom;

  @NonNull
  public final TextView onlineOrderOfflineTip;

  /**
   * Parameters are in alphabetical order of field name, not in the order of the view ids. A
   * subclass must pass each view in its matching position. A swap between two views of the same
   * type, such as two TextViews, would still compile and bind the wrong view to the field.
   */
  public ActivityCarCostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView onlineCostAmountClick, View onlineCostAmountClickGap,
      LinearLayout onlineCostCarLayout, LinearLayout onlineCostClickLayout,
      DraggableButton onlineCostDragging, TextView onlineCostDriverClick,
      ConstraintLayout onlineCostDriverLayout, View onlineCostDriverLine,
      MostRecyclerView onlineCostDriverRecycler, TextView onlineCostDriverTitle,
      OrderDriverView onlineCostDriverView, TextView onlineCostOrderClick,
      TextView onlineCostPreTrip, TextView onlineCostPriceAmount, TextView onlineCostPriceDec,
      LinearLayout onlineCostPriceLayout, LinearLayout onlineCostPriceOffline,
      ConstraintLayout onlineCostPriceOnline, TextView onlineCostPriceRefund,
      TextView onlineCostPriceRule, TextView onlineCostPriceTitle, TextView onlineCostPriceUnit,
      OrderAmountView onlineCostPriceView, TextView onlineCostProvider,
      ImageView onlineCostProviderLogo, TextView onlineCostRealTrip, ScrollView onlineCostScroll,
      TextView onlineCostState, TitleView onlineCostTitle, TextView onlineCostTripClick,
      TextView onlineCostTripDec, FrameLayout onlineCostTripMap, TextView onlineCostTripType,
      ImageView onlineCostZoom, TextView onlineOrderOfflineTip) {
    // _localFieldCount goes to ViewDataBinding, and ActivityCarCostDetailBindingImpl passes 0
    // because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineCostAmountClick = onlineCostAmountClick;
    this.onlineCostAmountClickGap = onlineCostAmountClickGap;
    this.onlineCostCarLayout = onlineCostCarLayout;
    this.onlineCostClickLayout = onlineCostClickLayout;
    this.onlineCostDragging = onlineCostDragging;
    this.onlineCostDriverClick = onlineCostDriverClick;
    this.onlineCostDriverLayout = onlineCostDriverLayout;
    this.onlineCostDriverLine = onlineCostDriverLine;
    this.onlineCostDriverRecycler = onlineCostDriverRecycler;
    this.onlineCostDriverTitle = onlineCostDriverTitle;
    this.onlineCostDriverView = onlineCostDriverView;
    this.onlineCostOrderClick = onlineCostOrderClick;
    this.onlineCostPreTrip = onlineCostPreTrip;
    this.onlineCostPriceAmount = onlineCostPriceAmount;
    this.onlineCostPriceDec = onlineCostPriceDec;
    this.onlineCostPriceLayout = onlineCostPriceLayout;
    this.onlineCostPriceOffline = onlineCostPriceOffline;
    this.onlineCostPriceOnline = onlineCostPriceOnline;
    this.onlineCostPriceRefund = onlineCostPriceRefund;
    this.onlineCostPriceRule = onlineCostPriceRule;
    this.onlineCostPriceTitle = onlineCostPriceTitle;
    this.onlineCostPriceUnit = onlineCostPriceUnit;
    this.onlineCostPriceView = onlineCostPriceView;
    this.onlineCostProvider = onlineCostProvider;
    this.onlineCostProviderLogo = onlineCostProviderLogo;
    this.onlineCostRealTrip = onlineCostRealTrip;
    this.onlineCostScroll = onlineCostScroll;
    this.onlineCostState = onlineCostState;
    this.onlineCostTitle = onlineCostTitle;
    this.onlineCostTripClick = onlineCostTripClick;
    this.onlineCostTripDec = onlineCostTripDec;
    this.onlineCostTripMap = onlineCostTripMap;
    this.onlineCostTripType = onlineCostTripType;
    this.onlineCostZoom = onlineCostZoom;
    this.onlineOrderOfflineTip = onlineOrderOfflineTip;
  }

  /**
   * The single-argument form uses the default component and no parent.
   */
  @NonNull
  public static ActivityCarCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This reaches inflateInternal with no parent and attachToRoot false, so the caller attaches
    // the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this form when the layout should be inflated against a known parent.
   */
  @NonNull
  public static ActivityCarCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot reach inflateInternal as given. With attachToRoot true and a non-null
   * root, the new view is added to root. With false, root only lends layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityCarCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCostDetailBinding>inflateInternal(inflater, R.layout.activity_car_cost_detail, root, attachToRoot, component);
  }

  /**
   * This is the same as the four-argument form with a null parent and attachToRoot false. The new
   * root view therefore gets no layout parameters from a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityCarCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCostDetailBinding>inflateInternal(inflater, R.layout.activity_car_cost_detail, null, false, component);
  }

  /**
   * Wraps a view tree that already holds this layout instead of inflating a new one.
   */
  public static ActivityCarCostDetailBinding bind(@NonNull View view) {
    // The component is the default one, the same as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to the abstract type, so whichever subclass ViewDataBinding.bind creates
   * for this layout id is returned through this type.
   */
  @Deprecated
  public static ActivityCarCostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarCostDetailBinding)bind(component, view, R.layout.activity_car_cost_detail);
  }
}

/*
 * Holds typed references to the eighteen views of the bus run refund layout, plus static ways to
 * get an instance. Every inflate overload ends in inflateInternal with
 * R.layout.activity_bus_run_refund. Both bind overloads wrap a view that is already inflated.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and call the
 * Object-typed deprecated forms, so only those two touch the base class. The class is abstract: a
 * subclass constructor finds the views and passes them in, and from then on the fields are final.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityBusRunRefundBinding extends ViewDataBinding {
  @NonNull
  public final MostRecyclerView runRefundBannerRecycler;

  @NonNull
  public final TextView runRefundBannerTitle;

  @NonNull
  public final ImageView runRefundCheckImg;

  @NonNull
  public final TextView runRefundCheckProtocol;

  @NonNull
  public final TextView runRefundCheckText;

  @NonNull
  public final PriceView runRefundPay;

  @NonNull
  public final TextView runRefundPriceAmount;

  @NonNull
  public final TextView runRefundPriceDec;

  @NonNull
  public final ImageView runRefundPriceDecIcon;

  @NonNull
  public final LinearLayout runRefundPriceDecLayout;

  @NonNull
  public final ConstraintLayout runRefundPriceDetail;

  @NonNull
  public final LinearLayout runRefundPriceDetailLayout;

  @NonNull
  public final MostRecyclerView runRefundPriceDetailRecycler;

  @NonNull
  public final TextView runRefundPriceTip;

  @NonNull
  public final TextView runRefundPriceTitle;

  @NonNull
  public final MostRecyclerView runRefundTicketRecycler;

  @NonNull
  public final TextView runRefundTicketTitle;

  @NonNull
  public final TitleView runRefundTitle;

  /**
   * Each argument is stored in the field of the same name, so a caller must keep the parameter
   * order; swapping two TextViews would compile and point the fields at the wrong views.
   */
  public ActivityBusRunRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MostRecyclerView runRefundBannerRecycler, TextView runRefundBannerTitle,
      ImageView runRefundCheckImg, TextView runRefundCheckProtocol, TextView runRefundCheckText,
      PriceView runRefundPay, TextView runRefundPriceAmount, TextView runRefundPriceDec,
      ImageView runRefundPriceDecIcon, LinearLayout runRefundPriceDecLayout,
      ConstraintLayout runRefundPriceDetail, LinearLayout runRefundPriceDetailLayout,
      MostRecyclerView runRefundPriceDetailRecycler, TextView runRefundPriceTip,
      TextView runRefundPriceTitle, MostRecyclerView runRefundTicketRecycler,
      TextView runRefundTicketTitle, TitleView runRefundTitle) {
    // _localFieldCount tells the base class how many observable fields to track;
    // ActivityBusRunRefundBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.runRefundBannerRecycler = runRefundBannerRecycler;
    this.runRefundBannerTitle = runRefundBannerTitle;
    this.runRefundCheckImg = runRefundCheckImg;
    this.runRefundCheckProtocol = runRefundCheckProtocol;
    this.runRefundCheckText = runRefundCheckText;
    this.runRefundPay = runRefundPay;
    this.runRefundPriceAmount = runRefundPriceAmount;
    this.runRefundPriceDec = runRefundPriceDec;
    this.runRefundPriceDecIcon = runRefundPriceDecIcon;
    this.runRefundPriceDecLayout = runRefundPriceDecLayout;
    this.runRefundPriceDetail = runRefundPriceDetail;
    this.runRefundPriceDetailLayout = runRefundPriceDetailLayout;
    this.runRefundPriceDetailRecycler = runRefundPriceDetailRecycler;
    this.runRefundPriceTip = runRefundPriceTip;
    this.runRefundPriceTitle = runRefundPriceTitle;
    this.runRefundTicketRecycler = runRefundTicketRecycler;
    this.runRefundTicketTitle = runRefundTicketTitle;
    this.runRefundTitle = runRefundTitle;
  }

  @NonNull
  public static ActivityBusRunRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBusRunRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the layout id decides what is inflated, and
    // root with attachToRoot follow LayoutInflater's usual rules.
    return ViewDataBinding.<ActivityBusRunRefundBinding>inflateInternal(inflater, R.layout.activity_bus_run_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusRunRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching happens only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBusRunRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent no parent layout params are applied to the root view, and nothing is
    // attached.
    return ViewDataBinding.<ActivityBusRunRefundBinding>inflateInternal(inflater, R.layout.activity_bus_run_refund, null, false, component);
  }

  /**
   * Meant for a view that was already inflated from activity_bus_run_refund, such as an activity's
   * content view.
   */
  public static ActivityBusRunRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBusRunRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class chooses the binding by the layout id, and the cast succeeds only when the
    // view really came from that layout.
    return (ActivityBusRunRefundBinding)bind(component, view, R.layout.activity_bus_run_refund);
  }
}

/*
 * Holds typed references to ten views of the activity_artificial_notice layout so callers reach
 * them without id lookups. Instances come from the static inflate overloads, which inflate the
 * layout, or from bind, which wraps a view already inflated from it. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on, and each path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_artificial_notice.
 * ActivityArtificialNoticeBindingImpl supplies the views to the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;

public abstract class ActivityArtificialNoticeBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null, set once by the constructor and never replaced.
   */
  @NonNull
  public final TextView artificialAgreement;

  @NonNull
  public final ImageView artificialIcon;

  @NonNull
  public final RecyclerView artificialList;

  @NonNull
  public final TextView artificialPrice;

  @NonNull
  public final ImageView artificialPriceIcon;

  @NonNull
  public final RecyclerView artificialPriceList;

  @NonNull
  public final TextView clickGoRefund;

  @NonNull
  public final LinearLayout layoutArtificialAgreement;

  @NonNull
  public final LinearLayout layoutArtificialPrice;

  @NonNull
  public final LinearLayout layoutArtificialPriceContent;

  /**
   * The views arrive in alphabetical order of field name, and callers must pass them in that
   * order; _localFieldCount goes to ViewDataBinding, and ActivityArtificialNoticeBindingImpl
   * passes 0 because nothing observable is bound.
   */
  public ActivityArtificialNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView artificialAgreement, ImageView artificialIcon, RecyclerView artificialList, TextView artificialPrice, ImageView artificialPriceIcon, RecyclerView artificialPriceList, TextView clickGoRefund, LinearLayout layoutArtificialAgreement, LinearLayout layoutArtificialPrice, LinearLayout layoutArtificialPriceContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artificialAgreement = artificialAgreement;
    this.artificialIcon = artificialIcon;
    this.artificialList = artificialList;
    this.artificialPrice = artificialPrice;
    this.artificialPriceIcon = artificialPriceIcon;
    this.artificialPriceList = artificialPriceList;
    this.clickGoRefund = clickGoRefund;
    this.layoutArtificialAgreement = layoutArtificialAgreement;
    this.layoutArtificialPrice = layoutArtificialPrice;
    this.layoutArtificialPriceContent = layoutArtificialPriceContent;
  }

  @NonNull
  public static ActivityArtificialNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent, so the root is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated root view, and when attachToRoot is true the
   * view is also added to root.
   */
  @NonNull
  public static ActivityArtificialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArtificialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArtificialNoticeBinding>inflateInternal(inflater, R.layout.activity_artificial_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityArtificialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityArtificialNoticeBinding>inflateInternal(inflater, R.layout.activity_artificial_notice, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_artificial_notice; the result is cast to
   * this type.
   */
  public static ActivityArtificialNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArtificialNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityArtificialNoticeBinding)bind(component, view, R.layout.activity_artificial_notice);
  }
}

/*
 * Exposes the 27 named views of the fragment_eticket layout as final fields. Static factories
 * either inflate that layout or wrap a root that is already inflated. The inflate overloads funnel
 * into ViewDataBinding.inflateInternal and the bind overloads into the base bind, always with
 * R.layout.fragment_eticket. The non-deprecated entry points differ from the deprecated ones only
 * in passing DataBindingUtil.getDefaultComponent() as the component. A subclass resolves the views
 * and hands them to the constructor once, after which the fields cannot be reassigned.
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

import com.caltevan.ticket.client.R;

public abstract class FragmentEticketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEticketBarcode;

  @NonNull
  public final ImageView ivEticketQrcode;

  @NonNull
  public final ImageView ivInvoiceQrcode;

  @NonNull
  public final ImageView ivPassengerHintArrow;

  @NonNull
  public final ImageView ivRulesHintArrow;

  @NonNull
  public final TextView tvDestStation;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvEticketNo;

  @NonNull
  public final TextView tvEticketNotice;

  @NonNull
  public final TextView tvInvoiceCodeHint;

  @NonNull
  public final TextView tvPassengerHint;

  @NonNull
  public final TextView tvPassengerHintDesc;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvRulesHint;

  @NonNull
  public final TextView tvRulesHintDesc;

  @NonNull
  public final TextView tvStartStation;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvTicketSchedule;

  /**
   * vInvoiceCode and vRulesInfo are typed as ConstraintLayout, while the head and schedule
   * containers are LinearLayout, so callers get the matching layout-specific API without casting.
   */
  @NonNull
  public final ConstraintLayout vInvoiceCode;

  @NonNull
  public final LinearLayout vPassengerInfo;

  @NonNull
  public final LinearLayout vPassengerInfoHead;

  /**
   * vPassengerInfoLine and vRulesInfoLine are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View vPassengerInfoLine;

  @NonNull
  public final ConstraintLayout vRulesInfo;

  @NonNull
  public final LinearLayout vRulesInfoHead;

  @NonNull
  public final View vRulesInfoLine;

  @NonNull
  public final LinearLayout vTicketSchedule;

  @NonNull
  public final LinearLayout widgetEticketPassengerInfo;

  /**
   * The constructor takes all 27 views in a fixed order: ImageViews first, then TextViews, then
   * containers and plain Views. Any subclass must follow this sequence exactly, because the views
   * are assigned by position and are not checked. _localFieldCount is passed to the base class
   * unchanged.
   */
  public FragmentEticketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEticketBarcode, ImageView ivEticketQrcode, ImageView ivInvoiceQrcode,
      ImageView ivPassengerHintArrow, ImageView ivRulesHintArrow, TextView tvDestStation,
      TextView tvDestination, TextView tvEticketNo, TextView tvEticketNotice,
      TextView tvInvoiceCodeHint, TextView tvPassengerHint, TextView tvPassengerHintDesc,
      TextView tvRules, TextView tvRulesHint, TextView tvRulesHintDesc, TextView tvStartStation,
      TextView tvStation, TextView tvTicketSchedule, ConstraintLayout vInvoiceCode,
      LinearLayout vPassengerInfo, LinearLayout vPassengerInfoHead, View vPassengerInfoLine,
      ConstraintLayout vRulesInfo, LinearLayout vRulesInfoHead, View vRulesInfoLine,
      LinearLayout vTicketSchedule, LinearLayout widgetEticketPassengerInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEticketBarcode = ivEticketBarcode;
    this.ivEticketQrcode = ivEticketQrcode;
    this.ivInvoiceQrcode = ivInvoiceQrcode;
    this.ivPassengerHintArrow = ivPassengerHintArrow;
    this.ivRulesHintArrow = ivRulesHintArrow;
    this.tvDestStation = tvDestStation;
    this.tvDestination = tvDestination;
    this.tvEticketNo = tvEticketNo;
    this.tvEticketNotice = tvEticketNotice;
    this.tvInvoiceCodeHint = tvInvoiceCodeHint;
    this.tvPassengerHint = tvPassengerHint;
    this.tvPassengerHintDesc = tvPassengerHintDesc;
    this.tvRules = tvRules;
    this.tvRulesHint = tvRulesHint;
    this.tvRulesHintDesc = tvRulesHintDesc;
    this.tvStartStation = tvStartStation;
    this.tvStation = tvStation;
    this.tvTicketSchedule = tvTicketSchedule;
    this.vInvoiceCode = vInvoiceCode;
    this.vPassengerInfo = vPassengerInfo;
    this.vPassengerInfoHead = vPassengerInfoHead;
    this.vPassengerInfoLine = vPassengerInfoLine;
    this.vRulesInfo = vRulesInfo;
    this.vRulesInfoHead = vRulesInfoHead;
    this.vRulesInfoLine = vRulesInfoLine;
    this.vTicketSchedule = vTicketSchedule;
    this.widgetEticketPassengerInfo = widgetEticketPassengerInfo;
  }

  @NonNull
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes an explicit component. The other overloads reach the same
   * inflateInternal call with the default component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEticketBinding>inflateInternal(inflater, R.layout.fragment_eticket, root, attachToRoot, component);
  }

  /**
   * The one-argument inflate arrives here. Passing a null parent and false means the new tree is
   * returned detached and the caller must add it to a container.
   */
  @Deprecated
  @NonNull
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEticketBinding>inflateInternal(inflater, R.layout.fragment_eticket, null, false, component);
  }

  /**
   * The view should be the root of an inflated fragment_eticket layout, not one of its children,
   * since the binding is looked up against that layout id.
   */
  public static FragmentEticketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit cast to FragmentEticketBinding is valid only if the base bind produced a binding
   * for R.layout.fragment_eticket.
   */
  @Deprecated
  public static FragmentEticketBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEticketBinding)bind(component, view, R.layout.fragment_eticket);
  }
}

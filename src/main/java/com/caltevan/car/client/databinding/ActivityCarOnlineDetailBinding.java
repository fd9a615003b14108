/*
 * Declares typed, non-null handles to sixteen views of the order-detail layout. These include the
 * address, driver and member widgets, the order number row, several action texts and the phone and
 * report icons. Static inflate and bind methods produce an instance for the
 * activity_car_online_detail resource. The no-component overloads use the library's default
 * component and funnel into inflateInternal or the library bind. A subclass supplies every view
 * once, in the constructor's parameter order. That order is alphabetical by field name and does
 * not match the order of the views in the layout. Callers then reach each view directly through
 * its field instead of a findViewById lookup.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.member.widget.MemberShiftDetailView;
import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OnlineDriver;
import com.caltevan.client.car.online.widget.OrderAddress;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlineDetailBinding extends ViewDataBinding {
  @NonNull
  public final OrderAddress onlineDetailAddress;

  @NonNull
  public final TxAdventWidget onlineDetailAdvent;

  @NonNull
  public final TextView onlineDetailButton;

  @NonNull
  public final TextView onlineDetailCopy;

  @NonNull
  public final OnlineDriver onlineDetailDriver;

  @NonNull
  public final TextView onlineDetailEvaluate;

  @NonNull
  public final ShadowLayout onlineDetailLayout;

  @NonNull
  public final MemberShiftDetailView onlineDetailMember;

  @NonNull
  public final TextView onlineDetailOrderNo;

  @NonNull
  public final ConstraintLayout onlineDetailOrderNoLayout;

  @NonNull
  public final TextView onlineDetailOrderNoTitle;

  @NonNull
  public final TextView onlineDetailPayOther;

  @NonNull
  public final TextImage onlineDetailReport;

  @NonNull
  public final LinearLayout onlineDetailStateLayout;

  @NonNull
  public final TextImage onlineDetailTel;

  @NonNull
  public final TitleView onlineDetailTitle;

  /**
   * The sixteen view parameters are assigned straight to same-named final fields. Swapping two
   * arguments of the same type, such as two TextViews, would compile but point the fields at the
   * wrong views. The types are not checked beyond the casts done by the caller.
   */
  public ActivityCarOnlineDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderAddress onlineDetailAddress, TxAdventWidget onlineDetailAdvent,
      TextView onlineDetailButton, TextView onlineDetailCopy, OnlineDriver onlineDetailDriver,
      TextView onlineDetailEvaluate, ShadowLayout onlineDetailLayout,
      MemberShiftDetailView onlineDetailMember, TextView onlineDetailOrderNo,
      ConstraintLayout onlineDetailOrderNoLayout, TextView onlineDetailOrderNoTitle,
      TextView onlineDetailPayOther, TextImage onlineDetailReport,
      LinearLayout onlineDetailStateLayout, TextImage onlineDetailTel, TitleView onlineDetailTitle) {
    // The parent keeps the component, the root and the count of observable fields. No view
    // arguments go to it.
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineDetailAddress = onlineDetailAddress;
    this.onlineDetailAdvent = onlineDetailAdvent;
    this.onlineDetailButton = onlineDetailButton;
    this.onlineDetailCopy = onlineDetailCopy;
    this.onlineDetailDriver = onlineDetailDriver;
    this.onlineDetailEvaluate = onlineDetailEvaluate;
    this.onlineDetailLayout = onlineDetailLayout;
    this.onlineDetailMember = onlineDetailMember;
    this.onlineDetailOrderNo = onlineDetailOrderNo;
    this.onlineDetailOrderNoLayout = onlineDetailOrderNoLayout;
    this.onlineDetailOrderNoTitle = onlineDetailOrderNoTitle;
    this.onlineDetailPayOther = onlineDetailPayOther;
    this.onlineDetailReport = onlineDetailReport;
    this.onlineDetailStateLayout = onlineDetailStateLayout;
    this.onlineDetailTel = onlineDetailTel;
    this.onlineDetailTitle = onlineDetailTitle;
  }

  @NonNull
  public static ActivityCarOnlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller give a parent for layout parameters. With attachToRoot true, the root is
    // added to that parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, with the same layout id. Changing
    // the resource name means changing both.
    return ViewDataBinding.<ActivityCarOnlineDetailBinding>inflateInternal(inflater, R.layout.activity_car_online_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.<ActivityCarOnlineDetailBinding>inflateInternal(inflater, R.layout.activity_car_online_detail, null, false, component);
  }

  public static ActivityCarOnlineDetailBinding bind(@NonNull View view) {
    // Takes an already inflated view, for example the content view an activity has set, and
    // returns its binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing this binding class from the layout id. A view from
    // another layout is not a valid input.
    return (ActivityCarOnlineDetailBinding)bind(component, view, R.layout.activity_car_online_detail);
  }
}

/*
 * Holds the sixteen views of the coupon layout as non-null, final public fields. It also offers
 * static ways to get a binding: inflating R.layout.activity_lib_coupon, or binding an existing
 * view of that layout. The three-argument and one-argument inflate forms and the one-argument bind
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take
 * a component. Those overloads call ViewDataBinding.inflateInternal or bind. Nothing here sets
 * text, visibility or listeners, so callers work with the exposed views directly.
 */
package com.caltevan.base.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibCouponBinding extends ViewDataBinding {
  /**
   * The view shown for an empty coupon list is kept next to the list itself, libCouponRecycle.
   * Callers decide which of the two is visible.
   */
  @NonNull
  public final DefaultPage libCouponNoData;

  @NonNull
  public final TextView libCouponRecommendBuyBottom;

  @NonNull
  public final TextView libCouponRecommendBuyTop;

  @NonNull
  public final TextView libCouponRecommendTitleBottom;

  @NonNull
  public final TextView libCouponRecommendTitleTop;

  /**
   * Two recommendation containers are held, one named for the has-data case and one for the
   * no-data case. Each has its own title and buy TextView, and nothing in this class picks which
   * one is shown.
   */
  @NonNull
  public final ConstraintLayout libCouponRecommendWhenHasData;

  @NonNull
  public final ConstraintLayout libCouponRecommendWhenNoData;

  @NonNull
  public final RecyclerView libCouponRecycle;

  @NonNull
  public final TextImage libCouponRule;

  @NonNull
  public final TextView ticketCouponMemberButton;

  @NonNull
  public final LinearLayout ticketCouponMemberButtonLayout;

  @NonNull
  public final TextView ticketCouponMemberDec;

  @NonNull
  public final ConstraintLayout ticketCouponMemberLayout;

  @NonNull
  public final LinearLayout ticketCouponMemberTipLayout;

  @NonNull
  public final TitleView ticketCouponMemberTitle;

  @NonNull
  public final LinearLayout ticketCouponMemberTop;

  /**
   * Parameters appear in alphabetical field order, and the subclass must match this order when it
   * passes the views it finds. Because several arguments share a type, a swapped pair would still
   * compile but bind the wrong views. For example, this could happen with the top and bottom
   * recommend TextViews.
   */
  public ActivityLibCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultPage libCouponNoData, TextView libCouponRecommendBuyBottom,
      TextView libCouponRecommendBuyTop, TextView libCouponRecommendTitleBottom,
      TextView libCouponRecommendTitleTop, ConstraintLayout libCouponRecommendWhenHasData,
      ConstraintLayout libCouponRecommendWhenNoData, RecyclerView libCouponRecycle,
      TextImage libCouponRule, TextView ticketCouponMemberButton,
      LinearLayout ticketCouponMemberButtonLayout, TextView ticketCouponMemberDec,
      ConstraintLayout ticketCouponMemberLayout, LinearLayout ticketCouponMemberTipLayout,
      TitleView ticketCouponMemberTitle, LinearLayout ticketCouponMemberTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libCouponNoData = libCouponNoData;
    this.libCouponRecommendBuyBottom = libCouponRecommendBuyBottom;
    this.libCouponRecommendBuyTop = libCouponRecommendBuyTop;
    this.libCouponRecommendTitleBottom = libCouponRecommendTitleBottom;
    this.libCouponRecommendTitleTop = libCouponRecommendTitleTop;
    this.libCouponRecommendWhenHasData = libCouponRecommendWhenHasData;
    this.libCouponRecommendWhenNoData = libCouponRecommendWhenNoData;
    this.libCouponRecycle = libCouponRecycle;
    this.libCouponRule = libCouponRule;
    this.ticketCouponMemberButton = ticketCouponMemberButton;
    this.ticketCouponMemberButtonLayout = ticketCouponMemberButtonLayout;
    this.ticketCouponMemberDec = ticketCouponMemberDec;
    this.ticketCouponMemberLayout = ticketCouponMemberLayout;
    this.ticketCouponMemberTipLayout = ticketCouponMemberTipLayout;
    this.ticketCouponMemberTitle = ticketCouponMemberTitle;
    this.ticketCouponMemberTop = ticketCouponMemberTop;
  }

  @NonNull
  public static ActivityLibCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether root is null and whether it is attached are passed through unchanged. The component
    // is the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent settings and returns the binding
    // made for it, typed as this class.
    return ViewDataBinding.<ActivityLibCouponBinding>inflateInternal(inflater, R.layout.activity_lib_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Acts like the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityLibCouponBinding>inflateInternal(inflater, R.layout.activity_lib_coupon, null, false, component);
  }

  /**
   * Expects the root view of this layout, such as one already set as an activity's content, and
   * uses the default component.
   */
  public static ActivityLibCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast down to this layout's binding type.
    return (ActivityLibCouponBinding)bind(component, view, R.layout.activity_lib_coupon);
  }
}

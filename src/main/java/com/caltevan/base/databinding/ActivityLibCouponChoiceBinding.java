/*
 * Holds the six views of the coupon-choice layout as non-null, final public fields set once in the
 * constructor. Its static factories inflate R.layout.activity_lib_coupon_choice or bind an
 * existing view of that layout. Every overload reaches either ViewDataBinding.inflateInternal or
 * bind, and the forms without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibCouponChoiceBinding extends ViewDataBinding {
  /**
   * The empty-state view is kept next to the list, libCouponChoiceRecycle. Callers decide which of
   * the two is visible.
   */
  @NonNull
  public final DefaultPage libCouponChoiceNoData;

  @NonNull
  public final RecyclerView libCouponChoiceRecycle;

  @NonNull
  public final TitleView libCouponChoiceTitle;

  /**
   * The recommendation container is exposed along with its title and buy TextViews, so callers can
   * change each one on its own.
   */
  @NonNull
  public final ConstraintLayout libCouponRecommend;

  @NonNull
  public final TextView libCouponRecommendBuy;

  @NonNull
  public final TextView libCouponRecommendTitle;

  /**
   * Parameters follow alphabetical field order, and the subclass must pass its found views in the
   * same order. Because the two TextViews share a type, swapping them would still compile.
   */
  public ActivityLibCouponChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefaultPage libCouponChoiceNoData,
      RecyclerView libCouponChoiceRecycle, TitleView libCouponChoiceTitle,
      ConstraintLayout libCouponRecommend, TextView libCouponRecommendBuy,
      TextView libCouponRecommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libCouponChoiceNoData = libCouponChoiceNoData;
    this.libCouponChoiceRecycle = libCouponChoiceRecycle;
    this.libCouponChoiceTitle = libCouponChoiceTitle;
    this.libCouponRecommend = libCouponRecommend;
    this.libCouponRecommendBuy = libCouponRecommendBuy;
    this.libCouponRecommendTitle = libCouponRecommendTitle;
  }

  @NonNull
  public static ActivityLibCouponChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibCouponChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. A non-null root with attachToRoot false
    // supplies the layout params without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibCouponChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLibCouponChoiceBinding>inflateInternal(inflater, R.layout.activity_lib_coupon_choice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibCouponChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Acts like the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityLibCouponChoiceBinding>inflateInternal(inflater, R.layout.activity_lib_coupon_choice, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityLibCouponChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibCouponChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
    // type.
    return (ActivityLibCouponChoiceBinding)bind(component, view, R.layout.activity_lib_coupon_choice);
  }
}

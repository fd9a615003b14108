/*
 * Exposes the include_car_create_other layout as a binding with seven typed views: two TextLabels,
 * a TextView, an AppCompatImageView, two LinearLayouts and a material FlowLayout. Callers get it
 * through the static inflate or bind methods. These resolve the layout id through ViewDataBinding
 * and cast the result to this type. The constructor only stores the views a subclass hands over.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TextLabel;
import com.google.android.material.internal.FlowLayout;

public abstract class IncludeCarCreateOtherBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel createCouponNotes;

  @NonNull
  public final TextLabel createCouponView;

  @NonNull
  public final TextView createOtherBrand;

  @NonNull
  public final AppCompatImageView createOtherCheck;

  @NonNull
  public final LinearLayout createOtherMemberTip;

  @NonNull
  public final LinearLayout createOtherProtocol;

  @NonNull
  public final FlowLayout createProtocolLayout;

  /**
   * A subclass must pass the views in this order; the one shown passes slots 2, 1, 3, 5, 7, 4, 6.
   * Swapping the two TextLabels or the two LinearLayouts would still compile but would put the
   * wrong view in each field.
   */
  public IncludeCarCreateOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLabel createCouponNotes, TextLabel createCouponView, TextView createOtherBrand,
      AppCompatImageView createOtherCheck, LinearLayout createOtherMemberTip,
      LinearLayout createOtherProtocol, FlowLayout createProtocolLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createCouponNotes = createCouponNotes;
    this.createCouponView = createCouponView;
    this.createOtherBrand = createOtherBrand;
    this.createOtherCheck = createOtherCheck;
    this.createOtherMemberTip = createOtherMemberTip;
    this.createOtherProtocol = createOtherProtocol;
    this.createProtocolLayout = createProtocolLayout;
  }

  @NonNull
  public static IncludeCarCreateOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCarCreateOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCarCreateOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeCarCreateOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_car_create_other, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeCarCreateOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (IncludeCarCreateOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_car_create_other, null, false, component);
  }

  public static IncludeCarCreateOtherBinding bind(@NonNull View view) {
    // Takes a view already inflated from include_car_create_other and fills in the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCarCreateOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeCarCreateOtherBinding)bind(component, view, R.layout.include_car_create_other);
  }
}

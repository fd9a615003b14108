/*
 * Holds typed references to the seven views of the activity_lib_idcard_scan layout: a SurfaceView,
 * an overlay View, a FrameLayout, two AppCompatImageViews and two TextViews. Static factories
 * either inflate that layout or wrap a view that already came from it. Overloads without a
 * component argument fetch the default component from DataBindingUtil and delegate to those that
 * take one, which pass the layout id to the ViewDataBinding helpers. Every view field is final and
 * assigned exactly once, in the constructor, so a binding always refers to the views it was built
 * from.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;

public abstract class ActivityLibIdcardScanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLight;

  @NonNull
  public final AppCompatImageView ivScanBack;

  @NonNull
  public final View maskOverlay;

  @NonNull
  public final FrameLayout scanFrame;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvTip;

  /**
   * The concrete binding must pass the views in this parameter order, which is alphabetical by
   * field and not the order the views appear in the layout; swapping two views of the same type
   * would compile but wire the wrong view.
   */
  public ActivityLibIdcardScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLight, AppCompatImageView ivScanBack, View maskOverlay,
      FrameLayout scanFrame, SurfaceView surfaceView, TextView tvLight, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLight = ivLight;
    this.ivScanBack = ivScanBack;
    this.maskOverlay = maskOverlay;
    this.scanFrame = scanFrame;
    this.surfaceView = surfaceView;
    this.tvLight = tvLight;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityLibIdcardScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, the inflated view gets layout params for it; attachToRoot chooses whether
   * it is also added as a child.
   */
  @NonNull
  public static ActivityLibIdcardScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLibIdcardScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_idcard_scan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLibIdcardScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibIdcardScanBinding>inflateInternal(inflater, R.layout.activity_lib_idcard_scan, null, false, component);
  }

  /**
   * Expects the root view of activity_lib_idcard_scan, because the two-argument overload casts the
   * result to this type.
   */
  public static ActivityLibIdcardScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibIdcardScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLibIdcardScanBinding)bind(component, view, R.layout.activity_lib_idcard_scan);
  }
}

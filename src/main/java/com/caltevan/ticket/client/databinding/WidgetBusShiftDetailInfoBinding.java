/*
 * Holds typed references to the views that have ids in the widget_bus_shift_detail_info layout,
 * and offers static ways to get a binding for it. inflate creates a new view tree from the layout,
 * and bind wraps one that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so every path ends in
 * inflateInternal or ViewDataBinding.bind with this layout's resource id.
 * WidgetBusShiftDetailInfoBindingImpl assigns every field once in its constructor.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;

public abstract class WidgetBusShiftDetailInfoBinding extends ViewDataBinding {
  /**
   * These fields are final and set only by the constructor. Their names mirror the layout ids in
   * camel case; for example, iv_shift_end_navi becomes ivShiftEndNavi.
   */
  @NonNull
  public final AppCompatImageView ivShiftEndNavi;

  @NonNull
  public final AppCompatImageView ivShiftShowEnd;

  @NonNull
  public final AppCompatImageView ivShiftShowStart;

  @NonNull
  public final AppCompatImageView ivShiftStartNavi;

  /**
   * This view is declared as the library's TextImage, not TextView, so the layout must use that
   * class for this id, or the subclass's cast throws ClassCastException.
   */
  @NonNull
  public final TextImage tvShiftInfoAgreement;

  @NonNull
  public final TextView tvShiftInfoCount;

  @NonNull
  public final TextView tvShiftInfoRefund;

  @NonNull
  public final TextView tvShiftInfoTag;

  @NonNull
  public final TextView tvShiftInfoTime;

  @NonNull
  public final TextView tvShiftShowEnd;

  @NonNull
  public final TextView tvShiftShowPass;

  @NonNull
  public final TextView tvShiftShowStart;

  /**
   * These two fields are typed only as View, so callers get just the base View methods on them
   * without a cast.
   */
  @NonNull
  public final View vShiftInfoLine;

  @NonNull
  public final View vShiftInfoTop;

  @NonNull
  public final ConstraintLayout vShiftShowAddress;

  /**
   * The constructor keeps the views as passed. _localFieldCount is the number of observable fields
   * for the base class to watch, and WidgetBusShiftDetailInfoBindingImpl passes 0.
   */
  public WidgetBusShiftDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivShiftEndNavi, AppCompatImageView ivShiftShowEnd,
      AppCompatImageView ivShiftShowStart, AppCompatImageView ivShiftStartNavi,
      TextImage tvShiftInfoAgreement, TextView tvShiftInfoCount, TextView tvShiftInfoRefund,
      TextView tvShiftInfoTag, TextView tvShiftInfoTime, TextView tvShiftShowEnd,
      TextView tvShiftShowPass, TextView tvShiftShowStart, View vShiftInfoLine, View vShiftInfoTop,
      ConstraintLayout vShiftShowAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShiftEndNavi = ivShiftEndNavi;
    this.ivShiftShowEnd = ivShiftShowEnd;
    this.ivShiftShowStart = ivShiftShowStart;
    this.ivShiftStartNavi = ivShiftStartNavi;
    this.tvShiftInfoAgreement = tvShiftInfoAgreement;
    this.tvShiftInfoCount = tvShiftInfoCount;
    this.tvShiftInfoRefund = tvShiftInfoRefund;
    this.tvShiftInfoTag = tvShiftInfoTag;
    this.tvShiftInfoTime = tvShiftInfoTime;
    this.tvShiftShowEnd = tvShiftShowEnd;
    this.tvShiftShowPass = tvShiftShowPass;
    this.tvShiftShowStart = tvShiftShowStart;
    this.vShiftInfoLine = vShiftInfoLine;
    this.vShiftInfoTop = vShiftInfoTop;
    this.vShiftShowAddress = vShiftShowAddress;
  }

  @NonNull
  public static WidgetBusShiftDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The new tree is built with no parent and is not attached; a caller must add it to a
    // hierarchy to show it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusShiftDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component, which may be null, is handed with this layout's resource id to
    // inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_bus_shift_detail_info, null, false, component);
  }

  @NonNull
  public static WidgetBusShiftDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the default component, so the tree is built as in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusShiftDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the new top view, and attachToRoot decides
    // whether the tree is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_bus_shift_detail_info, root, attachToRoot, component);
  }

  public static WidgetBusShiftDetailInfoBinding bind(@NonNull View view) {
    // This binds a view tree that was already inflated from widget_bus_shift_detail_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBusShiftDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found or built for the view under this layout id is returned cast to this type.
    return (WidgetBusShiftDetailInfoBinding)bind(component, view, R.layout.widget_bus_shift_detail_info);
  }
}

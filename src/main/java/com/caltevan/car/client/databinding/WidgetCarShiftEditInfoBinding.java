/*
 * Gives typed access to the views of the widget_car_shift_edit_info layout through public final
 * fields, so callers reach each view without a findViewById lookup. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and both bind overloads end in
 * ViewDataBinding.bind. Each casts the ViewDataBinding that comes back to this type. A concrete
 * subclass supplies the views through the constructor, which hands the first three arguments to
 * ViewDataBinding and stores the rest unchanged.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.AddressTip;

/**
 * Abstract, so instances come from inflate or bind, which let the data binding runtime build the
 * concrete subclass for this layout.
 */
public abstract class WidgetCarShiftEditInfoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivShiftEnd;

  @NonNull
  public final AppCompatImageView ivShiftEndHandyNavi;

  @NonNull
  public final AppCompatImageView ivShiftEndNavi;

  @NonNull
  public final AppCompatImageView ivShiftEndNext;

  @NonNull
  public final AppCompatImageView ivShiftHandyEnd;

  @NonNull
  public final AppCompatImageView ivShiftHandyStart;

  @NonNull
  public final AppCompatImageView ivShiftStart;

  @NonNull
  public final AppCompatImageView ivShiftStartHandyNavi;

  @NonNull
  public final AppCompatImageView ivShiftStartNavi;

  @NonNull
  public final AppCompatImageView ivShiftStartNext;

  @NonNull
  public final AppCompatImageView ivShiftTime;

  @NonNull
  public final TextView tvShiftCandidateTime;

  @NonNull
  public final TextView tvShiftChange;

  @NonNull
  public final TextView tvShiftCount;

  @NonNull
  public final TextView tvShiftDec;

  @NonNull
  public final TextView tvShiftEnd;

  @NonNull
  public final TextView tvShiftHandyEnd;

  @NonNull
  public final TextView tvShiftHandyStart;

  @NonNull
  public final TextView tvShiftRule;

  @NonNull
  public final TextView tvShiftStart;

  @NonNull
  public final TextView tvShiftTime;

  @NonNull
  public final TextView tvShiftTimeDec;

  @NonNull
  public final ConstraintLayout vShiftDec;

  @NonNull
  public final ConstraintLayout vShiftEnd;

  /**
   * vShiftEndTip and vShiftStartTip are the only AddressTip fields; every other field is a
   * platform or androidx view type.
   */
  @NonNull
  public final AddressTip vShiftEndTip;

  @NonNull
  public final ConstraintLayout vShiftHandyEnd;

  @NonNull
  public final ConstraintLayout vShiftHandyStart;

  /**
   * Declared as a TextView even though the other v-prefixed fields are containers or a plain View,
   * so callers can set its text directly.
   */
  @NonNull
  public final TextView vShiftInvoice;

  @NonNull
  public final View vShiftLine;

  @NonNull
  public final ConstraintLayout vShiftStart;

  @NonNull
  public final AddressTip vShiftStartTip;

  @NonNull
  public final ConstraintLayout vShiftTime;

  /**
   * Parameters follow the field names in alphabetical order, and a subclass must pass its views in
   * exactly that order: two views of the same type swapped in the call would still compile but
   * land in each other's fields. _localFieldCount tells ViewDataBinding how many observable fields
   * to track.
   */
  public WidgetCarShiftEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivShiftEnd, AppCompatImageView ivShiftEndHandyNavi,
      AppCompatImageView ivShiftEndNavi, AppCompatImageView ivShiftEndNext,
      AppCompatImageView ivShiftHandyEnd, AppCompatImageView ivShiftHandyStart,
      AppCompatImageView ivShiftStart, AppCompatImageView ivShiftStartHandyNavi,
      AppCompatImageView ivShiftStartNavi, AppCompatImageView ivShiftStartNext,
      AppCompatImageView ivShiftTime, TextView tvShiftCandidateTime, TextView tvShiftChange,
      TextView tvShiftCount, TextView tvShiftDec, TextView tvShiftEnd, TextView tvShiftHandyEnd,
      TextView tvShiftHandyStart, TextView tvShiftRule, TextView tvShiftStart, TextView tvShiftTime,
      TextView tvShiftTimeDec, ConstraintLayout vShiftDec, ConstraintLayout vShiftEnd,
      AddressTip vShiftEndTip, ConstraintLayout vShiftHandyEnd, ConstraintLayout vShiftHandyStart,
      TextView vShiftInvoice, View vShiftLine, ConstraintLayout vShiftStart,
      AddressTip vShiftStartTip, ConstraintLayout vShiftTime) {
    // Records the binding component, root view and observable field count in ViewDataBinding
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShiftEnd = ivShiftEnd;
    this.ivShiftEndHandyNavi = ivShiftEndHandyNavi;
    this.ivShiftEndNavi = ivShiftEndNavi;
    this.ivShiftEndNext = ivShiftEndNext;
    this.ivShiftHandyEnd = ivShiftHandyEnd;
    this.ivShiftHandyStart = ivShiftHandyStart;
    this.ivShiftStart = ivShiftStart;
    this.ivShiftStartHandyNavi = ivShiftStartHandyNavi;
    this.ivShiftStartNavi = ivShiftStartNavi;
    this.ivShiftStartNext = ivShiftStartNext;
    this.ivShiftTime = ivShiftTime;
    this.tvShiftCandidateTime = tvShiftCandidateTime;
    this.tvShiftChange = tvShiftChange;
    this.tvShiftCount = tvShiftCount;
    this.tvShiftDec = tvShiftDec;
    this.tvShiftEnd = tvShiftEnd;
    this.tvShiftHandyEnd = tvShiftHandyEnd;
    this.tvShiftHandyStart = tvShiftHandyStart;
    this.tvShiftRule = tvShiftRule;
    this.tvShiftStart = tvShiftStart;
    this.tvShiftTime = tvShiftTime;
    this.tvShiftTimeDec = tvShiftTimeDec;
    this.vShiftDec = vShiftDec;
    this.vShiftEnd = vShiftEnd;
    this.vShiftEndTip = vShiftEndTip;
    this.vShiftHandyEnd = vShiftHandyEnd;
    this.vShiftHandyStart = vShiftHandyStart;
    this.vShiftInvoice = vShiftInvoice;
    this.vShiftLine = vShiftLine;
    this.vShiftStart = vShiftStart;
    this.vShiftStartTip = vShiftStartTip;
    this.vShiftTime = vShiftTime;
  }

  /**
   * Passes a null component to the two-argument form, which inflates with no parent and
   * attachToRoot false, so the root carries no parent layout params until it is added somewhere.
   */
  @NonNull
  public static WidgetCarShiftEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static WidgetCarShiftEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because inflateInternal chooses the binding class from the layout id it is
    // given, here widget_car_shift_edit_info.
    return (WidgetCarShiftEditInfoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.widget_car_shift_edit_info, null, false, component);
  }

  /**
   * With a non-null root, the parent's layout params are applied to the inflated view;
   * attachToRoot true also adds that view to root.
   */
  @NonNull
  public static WidgetCarShiftEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static WidgetCarShiftEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WidgetCarShiftEditInfoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.widget_car_shift_edit_info, root, attachToRoot, component);
  }

  /**
   * For a view that was already inflated from this layout; forwards with a null component.
   */
  public static WidgetCarShiftEditInfoBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static WidgetCarShiftEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class by the same layout id that inflate uses, so the view passed in
    // must be the root of this layout.
    return (WidgetCarShiftEditInfoBinding) ViewDataBinding.bind(component, view, R.layout.widget_car_shift_edit_info);
  }
}

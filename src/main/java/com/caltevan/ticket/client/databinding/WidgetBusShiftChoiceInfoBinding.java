/*
 * Holds typed references to the views that have ids in the widget_bus_shift_choice_info layout,
 * and offers static ways to get a binding for that layout. The inflate overloads build a new view
 * tree from the layout, while bind wraps a tree that already exists. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * it, so every path ends in inflateInternal or ViewDataBinding.bind with this layout's resource
 * id. WidgetBusShiftChoiceInfoBindingImpl fills the fields once in its constructor, so callers
 * read views from the fields instead of looking them up by id.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;

public abstract class WidgetBusShiftChoiceInfoBinding extends ViewDataBinding {
  /**
   * Each field is final and set only by the constructor, so it names the same view for the life of
   * the binding. Field names follow the layout ids in camel case; for example, iv_choice_end_next
   * becomes ivChoiceEndNext.
   */
  @NonNull
  public final AppCompatImageView ivChoiceEndNext;

  @NonNull
  public final AppCompatImageView ivChoiceStartNext;

  @NonNull
  public final AppCompatImageView ivShiftChoiceEnd;

  @NonNull
  public final AppCompatImageView ivShiftChoiceStart;

  @NonNull
  public final AppCompatImageView ivShiftChoiceTime;

  /**
   * This field is typed as the library's TextImage rather than TextView, so the layout must
   * declare that class for this id, or the cast in the subclass constructor throws
   * ClassCastException.
   */
  @NonNull
  public final TextImage tvShiftChoiceAgreement;

  @NonNull
  public final TextView tvShiftChoiceCount;

  @NonNull
  public final TextView tvShiftChoiceEnd;

  @NonNull
  public final TextView tvShiftChoicePass;

  @NonNull
  public final TextView tvShiftChoiceRefund;

  @NonNull
  public final TextView tvShiftChoiceStart;

  @NonNull
  public final TextView tvShiftChoiceTag;

  @NonNull
  public final TextView tvShiftChoiceTime;

  @NonNull
  public final TextView tvShiftChoiceTimeDec;

  /**
   * This is a ConstraintLayout Barrier, a helper that other views are constrained to; it takes its
   * position from the views it references and draws nothing itself.
   */
  @NonNull
  public final Barrier vShiftChoiceDown;

  @NonNull
  public final ConstraintLayout vShiftChoiceEnd;

  @NonNull
  public final View vShiftChoiceLine;

  @NonNull
  public final ConstraintLayout vShiftChoiceStart;

  @NonNull
  public final ConstraintLayout vShiftChoiceTime;

  @NonNull
  public final View vShiftChoiceTop;

  /**
   * The constructor stores each view as given. _localFieldCount tells the base class how many
   * observable fields it must watch, and WidgetBusShiftChoiceInfoBindingImpl passes 0.
   */
  public WidgetBusShiftChoiceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivChoiceEndNext, AppCompatImageView ivChoiceStartNext,
      AppCompatImageView ivShiftChoiceEnd, AppCompatImageView ivShiftChoiceStart,
      AppCompatImageView ivShiftChoiceTime, TextImage tvShiftChoiceAgreement,
      TextView tvShiftChoiceCount, TextView tvShiftChoiceEnd, TextView tvShiftChoicePass,
      TextView tvShiftChoiceRefund, TextView tvShiftChoiceStart, TextView tvShiftChoiceTag,
      TextView tvShiftChoiceTime, TextView tvShiftChoiceTimeDec, Barrier vShiftChoiceDown,
      ConstraintLayout vShiftChoiceEnd, View vShiftChoiceLine, ConstraintLayout vShiftChoiceStart,
      ConstraintLayout vShiftChoiceTime, View vShiftChoiceTop) {
    // The base class must be set up before the fields are assigned, as Java requires of super
    // calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChoiceEndNext = ivChoiceEndNext;
    this.ivChoiceStartNext = ivChoiceStartNext;
    this.ivShiftChoiceEnd = ivShiftChoiceEnd;
    this.ivShiftChoiceStart = ivShiftChoiceStart;
    this.ivShiftChoiceTime = ivShiftChoiceTime;
    this.tvShiftChoiceAgreement = tvShiftChoiceAgreement;
    this.tvShiftChoiceCount = tvShiftChoiceCount;
    this.tvShiftChoiceEnd = tvShiftChoiceEnd;
    this.tvShiftChoicePass = tvShiftChoicePass;
    this.tvShiftChoiceRefund = tvShiftChoiceRefund;
    this.tvShiftChoiceStart = tvShiftChoiceStart;
    this.tvShiftChoiceTag = tvShiftChoiceTag;
    this.tvShiftChoiceTime = tvShiftChoiceTime;
    this.tvShiftChoiceTimeDec = tvShiftChoiceTimeDec;
    this.vShiftChoiceDown = vShiftChoiceDown;
    this.vShiftChoiceEnd = vShiftChoiceEnd;
    this.vShiftChoiceLine = vShiftChoiceLine;
    this.vShiftChoiceStart = vShiftChoiceStart;
    this.vShiftChoiceTime = vShiftChoiceTime;
    this.vShiftChoiceTop = vShiftChoiceTop;
  }

  @NonNull
  public static WidgetBusShiftChoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The chain ends in inflateInternal with a null parent and attachToRoot false, so the new tree
    // is left unattached and its root's layout_ attributes get no parent to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusShiftChoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component goes straight to inflateInternal together with this layout's resource id; it
    // may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_bus_shift_choice_info, null, false, component);
  }

  @NonNull
  public static WidgetBusShiftChoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, like the other non-deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusShiftChoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is not null, it supplies layout params for the new top view, and attachToRoot
    // decides whether the tree is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_bus_shift_choice_info, root, attachToRoot, component);
  }

  public static WidgetBusShiftChoiceInfoBinding bind(@NonNull View view) {
    // This wraps a view already inflated from widget_bus_shift_choice_info instead of inflating a
    // new one, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBusShiftChoiceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Whatever binding is found or built for the view under this layout id is returned cast to
    // this type.
    return (WidgetBusShiftChoiceInfoBinding)bind(component, view, R.layout.widget_bus_shift_choice_info);
  }
}

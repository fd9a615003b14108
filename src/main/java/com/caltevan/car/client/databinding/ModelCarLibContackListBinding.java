/*
 * Exposes the twenty-one views of the model_car_lib_contack_list layout as typed final fields,
 * with static factories that either inflate that layout or attach to a view already inflated from
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends
 * in ViewDataBinding.bind, both with R.layout.model_car_lib_contack_list. The library then builds
 * the concrete subclass, which passes the found views to the constructor. Callers only receive
 * instances from these factories. Because the fields are final, each keeps pointing at the same
 * view for the life of the binding.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.StepView;

public abstract class ModelCarLibContackListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMultipleAdult;

  @NonNull
  public final ImageView ivMultipleCarry;

  @NonNull
  public final ImageView ivMultipleChild;

  @NonNull
  public final TextView tvMultipleAdult;

  @NonNull
  public final TextView tvMultipleCarry;

  @NonNull
  public final TextView tvMultipleCarryDec;

  @NonNull
  public final TextView tvMultipleChild;

  @NonNull
  public final TextView tvMultipleChildDec;

  @NonNull
  public final TextView tvMultipleTitle;

  @NonNull
  public final TextView tvMultipleTitleDec;

  @NonNull
  public final ConstraintLayout vMultipleAdult;

  @NonNull
  public final TextView vMultipleAdultLine;

  /**
   * StepView comes from the separate widget package. The adult, child and carry groups each hold
   * one.
   */
  @NonNull
  public final StepView vMultipleAdultStep;

  @NonNull
  public final ConstraintLayout vMultipleCarry;

  @NonNull
  public final StepView vMultipleCarryStep;

  @NonNull
  public final ConstraintLayout vMultipleChild;

  @NonNull
  public final TextView vMultipleChildLine;

  @NonNull
  public final StepView vMultipleChildStep;

  /**
   * The subclass fills this from slot 0 of its binding array, so this LinearLayout is the root of
   * the inflated layout.
   */
  @NonNull
  public final LinearLayout vMultipleLayout;

  @NonNull
  public final ConstraintLayout vMultipleTitle;

  @NonNull
  public final TextView vMultipleTitleLine;

  /**
   * Views arrive in alphabetical field order, not layout order. A subclass must pass them in
   * exactly this sequence, because many parameters share a type and a swapped pair would compile
   * yet wire the wrong view. _localFieldCount sizes the base class's table of observed fields.
   */
  public ModelCarLibContackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMultipleAdult, ImageView ivMultipleCarry, ImageView ivMultipleChild,
      TextView tvMultipleAdult, TextView tvMultipleCarry, TextView tvMultipleCarryDec,
      TextView tvMultipleChild, TextView tvMultipleChildDec, TextView tvMultipleTitle,
      TextView tvMultipleTitleDec, ConstraintLayout vMultipleAdult, TextView vMultipleAdultLine,
      StepView vMultipleAdultStep, ConstraintLayout vMultipleCarry, StepView vMultipleCarryStep,
      ConstraintLayout vMultipleChild, TextView vMultipleChildLine, StepView vMultipleChildStep,
      LinearLayout vMultipleLayout, ConstraintLayout vMultipleTitle, TextView vMultipleTitleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMultipleAdult = ivMultipleAdult;
    this.ivMultipleCarry = ivMultipleCarry;
    this.ivMultipleChild = ivMultipleChild;
    this.tvMultipleAdult = tvMultipleAdult;
    this.tvMultipleCarry = tvMultipleCarry;
    this.tvMultipleCarryDec = tvMultipleCarryDec;
    this.tvMultipleChild = tvMultipleChild;
    this.tvMultipleChildDec = tvMultipleChildDec;
    this.tvMultipleTitle = tvMultipleTitle;
    this.tvMultipleTitleDec = tvMultipleTitleDec;
    this.vMultipleAdult = vMultipleAdult;
    this.vMultipleAdultLine = vMultipleAdultLine;
    this.vMultipleAdultStep = vMultipleAdultStep;
    this.vMultipleCarry = vMultipleCarry;
    this.vMultipleCarryStep = vMultipleCarryStep;
    this.vMultipleChild = vMultipleChild;
    this.vMultipleChildLine = vMultipleChildLine;
    this.vMultipleChildStep = vMultipleChildStep;
    this.vMultipleLayout = vMultipleLayout;
    this.vMultipleTitle = vMultipleTitle;
    this.vMultipleTitleLine = vMultipleTitleLine;
  }

  @NonNull
  public static ModelCarLibContackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments this resolves to the (inflater, Object component) overload, so there is
    // no parent, no attaching and no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ModelCarLibContackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null component is passed on. As with LayoutInflater, the root is added to parent only when
    // attachToParent is true; otherwise parent just supplies layout parameters.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ModelCarLibContackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation, the view scan and creation of the concrete class all happen inside the library,
    // keyed by this layout id.
    return ViewDataBinding.<ModelCarLibContackListBinding>inflateInternal(inflater, R.layout.model_car_lib_contack_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ModelCarLibContackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with parent null and attachToParent false, so the
    // returned root is detached.
    return ViewDataBinding.<ModelCarLibContackListBinding>inflateInternal(inflater, R.layout.model_car_lib_contack_list, null, false, component);
  }

  public static ModelCarLibContackListBinding bind(@NonNull View view) {
    // Resolves to the two-argument overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ModelCarLibContackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps the layout id to the concrete class. The cast holds only when view is the
    // root of a view inflated from this layout.
    return (ModelCarLibContackListBinding)bind(component, view, R.layout.model_car_lib_contack_list);
  }
}

/*
 * Exposes the views of the include_car_intercity_number layout as typed public fields, and offers
 * static ways to get an instance: inflate that layout, or wrap a view tree already built from it.
 * Every inflate overload ends in one of the two deprecated forms, which pass the layout id to
 * ViewDataBinding.inflateInternal. Both bind overloads end in ViewDataBinding.bind with the same
 * id. A subclass finds the views in the inflated tree and hands them to the constructor. The
 * fields are final, so they stay fixed for the life of the binding.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class IncludeCarIntercityNumberBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout intercityNumberLayout;

  @NonNull
  public final RelativeLayout intercityNumberRootLayout;

  @NonNull
  public final TextView intercityNumberTitle;

  @NonNull
  public final TextView intercityOrderCopy;

  @NonNull
  public final TextView intercityOrderName;

  @NonNull
  public final TextView intercityOrderNotes;

  @NonNull
  public final RelativeLayout intercityOrderNotesLayout;

  @NonNull
  public final TextView intercityOrderNotesTitle;

  @NonNull
  public final TextView intercityOrderNumber;

  @NonNull
  public final TextView intercityOrderTime;

  @NonNull
  public final FrameLayout intercityOrderTimeLayout;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Views are matched to fields by position
   * only, so a caller that swaps two arguments of the same type gets no error, just the wrong view
   * in a field.
   */
  public IncludeCarIntercityNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout intercityNumberLayout, RelativeLayout intercityNumberRootLayout,
      TextView intercityNumberTitle, TextView intercityOrderCopy, TextView intercityOrderName,
      TextView intercityOrderNotes, RelativeLayout intercityOrderNotesLayout,
      TextView intercityOrderNotesTitle, TextView intercityOrderNumber, TextView intercityOrderTime,
      FrameLayout intercityOrderTimeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityNumberLayout = intercityNumberLayout;
    this.intercityNumberRootLayout = intercityNumberRootLayout;
    this.intercityNumberTitle = intercityNumberTitle;
    this.intercityOrderCopy = intercityOrderCopy;
    this.intercityOrderName = intercityOrderName;
    this.intercityOrderNotes = intercityOrderNotes;
    this.intercityOrderNotesLayout = intercityOrderNotesLayout;
    this.intercityOrderNotesTitle = intercityOrderNotesTitle;
    this.intercityOrderNumber = intercityOrderNumber;
    this.intercityOrderTime = intercityOrderTime;
    this.intercityOrderTimeLayout = intercityOrderTimeLayout;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the inflated tree is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static IncludeCarIntercityNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new root is not attached anywhere and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static IncludeCarIntercityNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCarIntercityNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast
    // here.
    return ViewDataBinding.<IncludeCarIntercityNumberBinding>inflateInternal(inflater, R.layout.include_car_intercity_number, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeCarIntercityNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<IncludeCarIntercityNumberBinding>inflateInternal(inflater, R.layout.include_car_intercity_number, null, false, component);
  }

  /**
   * For a view whose tree was already inflated from include_car_intercity_number; uses the default
   * component.
   */
  public static IncludeCarIntercityNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCarIntercityNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout id.
    return (IncludeCarIntercityNumberBinding)bind(component, view, R.layout.include_car_intercity_number);
  }
}

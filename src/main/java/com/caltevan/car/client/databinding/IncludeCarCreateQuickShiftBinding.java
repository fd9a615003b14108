/*
 * Exposes the include_car_create_quick_shift layout as a binding with eleven views: a TextImage,
 * nine TextViews and a LinearLayout. The static inflate overloads fill in DataBindingUtil's
 * default component and resolve the layout through ViewDataBinding.inflateInternal. bind wraps a
 * view tree already inflated from that layout. Both cast the result to this type, and the
 * constructor stores each view in a final field.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TextImage;

public abstract class IncludeCarCreateQuickShiftBinding extends ViewDataBinding {
  @NonNull
  public final TextImage createAgreement;

  @NonNull
  public final TextView createAmount;

  @NonNull
  public final TextView createBlock;

  @NonNull
  public final TextView createCount;

  @NonNull
  public final TextView createHireShiftTime;

  @NonNull
  public final TextView createInvoice;

  @NonNull
  public final TextView createMarkingPrice;

  @NonNull
  public final TextView createRefundTime;

  @NonNull
  public final LinearLayout createShiftCountLayout;

  @NonNull
  public final TextView createShiftTime;

  @NonNull
  public final TextView createStartToEnd;

  /**
   * Nine of the views share the TextView type, so swapping two of them in a subclass call still
   * compiles. The parameters are in alphabetical field order, and the subclass shown supplies
   * slots 5, 8, 11, 10, 9, 4, 7, 3, 6, 1, 2 in that order.
   */
  public IncludeCarCreateQuickShiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextImage createAgreement, TextView createAmount, TextView createBlock,
      TextView createCount, TextView createHireShiftTime, TextView createInvoice,
      TextView createMarkingPrice, TextView createRefundTime, LinearLayout createShiftCountLayout,
      TextView createShiftTime, TextView createStartToEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAgreement = createAgreement;
    this.createAmount = createAmount;
    this.createBlock = createBlock;
    this.createCount = createCount;
    this.createHireShiftTime = createHireShiftTime;
    this.createInvoice = createInvoice;
    this.createMarkingPrice = createMarkingPrice;
    this.createRefundTime = createRefundTime;
    this.createShiftCountLayout = createShiftCountLayout;
    this.createShiftTime = createShiftTime;
    this.createStartToEnd = createStartToEnd;
  }

  @NonNull
  public static IncludeCarCreateQuickShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCarCreateQuickShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCarCreateQuickShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, which is then cast to this
    // type.
    return (IncludeCarCreateQuickShiftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_car_create_quick_shift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeCarCreateQuickShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (IncludeCarCreateQuickShiftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_car_create_quick_shift, null, false, component);
  }

  public static IncludeCarCreateQuickShiftBinding bind(@NonNull View view) {
    // Takes a view already inflated from include_car_create_quick_shift and fills in the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCarCreateQuickShiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id, so the lookup builds the binding for that layout over the given
    // view.
    return (IncludeCarCreateQuickShiftBinding)bind(component, view, R.layout.include_car_create_quick_shift);
  }
}

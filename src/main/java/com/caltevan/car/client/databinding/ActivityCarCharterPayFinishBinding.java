/*
 * Holds typed references to the six views of the charter pay finish screen, inflated from
 * activity_car_charter_pay_finish or attached to a view already inflated from it. Each inflate and
 * bind overload reduces to one call into ViewDataBinding with that layout id. Where the caller
 * gives none, the default DataBindingComponent is filled in, along with a null, unattached parent.
 * The constructor only stores the views it receives; locating them by id is left to the concrete
 * class, and callers use the fields directly since no variables exist.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarCharterPayFinishBinding extends ViewDataBinding {
  @NonNull
  public final TextView charterBackHome;

  @NonNull
  public final TextView charterBackOrder;

  @NonNull
  public final TextView charterPayDes;

  @NonNull
  public final ImageView charterPayIcon;

  @NonNull
  public final TextView charterPayText;

  @NonNull
  public final TitleView charterPayTitle;

  /**
   * Views arrive in alphabetical name order, so each argument must line up with its field name,
   * not its place on screen.
   */
  public ActivityCarCharterPayFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView charterBackHome, TextView charterBackOrder,
      TextView charterPayDes, ImageView charterPayIcon, TextView charterPayText,
      TitleView charterPayTitle) {
    // _localFieldCount is the number of observed local fields; the concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.charterBackHome = charterBackHome;
    this.charterBackOrder = charterBackOrder;
    this.charterPayDes = charterPayDes;
    this.charterPayIcon = charterPayIcon;
    this.charterPayText = charterPayText;
    this.charterPayTitle = charterPayTitle;
  }

  /**
   * Inflates without a parent, so no parent layout params apply and the returned root is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCarCharterPayFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is also added to root.
   */
  @NonNull
  public static ActivityCarCharterPayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarCharterPayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterPayFinishBinding>inflateInternal(inflater, R.layout.activity_car_charter_pay_finish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCarCharterPayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterPayFinishBinding>inflateInternal(inflater, R.layout.activity_car_charter_pay_finish, null, false, component);
  }

  /**
   * The view must be the root of an activity_car_charter_pay_finish inflation for the cast in the
   * next overload to hold.
   */
  public static ActivityCarCharterPayFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCharterPayFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarCharterPayFinishBinding)bind(component, view, R.layout.activity_car_charter_pay_finish);
  }
}

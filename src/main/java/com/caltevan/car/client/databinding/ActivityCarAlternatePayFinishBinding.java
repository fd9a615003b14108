/*
 * Abstract binding for layout activity_car_alternate_pay_finish that exposes two of its views as
 * public final fields, set once by the subclass constructor. Inflate overloads without a component
 * use DataBindingUtil.getDefaultComponent(), and all of them end in
 * ViewDataBinding.inflateInternal with this layout id; bind looks up a binding for an existing
 * view of that layout and casts it.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarAlternatePayFinishBinding extends ViewDataBinding {
  /**
   * Marked non-null; supplied by the constructor and never reassigned.
   */
  @NonNull
  public final TextView intercityAlterPayToDetail;

  @NonNull
  public final TitleView intercityPayAlterTitle;

  /**
   * The views arrive already located; this constructor only stores them after passing the rest to
   * ViewDataBinding.
   */
  public ActivityCarAlternatePayFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView intercityAlterPayToDetail, TitleView intercityPayAlterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityAlterPayToDetail = intercityAlterPayToDetail;
    this.intercityPayAlterTitle = intercityPayAlterTitle;
  }

  @NonNull
  public static ActivityCarAlternatePayFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the returned root to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarAlternatePayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, attachToRoot true also adds the inflated root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarAlternatePayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; component may be null.
    return ViewDataBinding.<ActivityCarAlternatePayFinishBinding>inflateInternal(inflater, R.layout.activity_car_alternate_pay_finish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarAlternatePayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityCarAlternatePayFinishBinding>inflateInternal(inflater, R.layout.activity_car_alternate_pay_finish, null, false, component);
  }

  public static ActivityCarAlternatePayFinishBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarAlternatePayFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_car_alternate_pay_finish.
    return (ActivityCarAlternatePayFinishBinding)bind(component, view, R.layout.activity_car_alternate_pay_finish);
  }
}

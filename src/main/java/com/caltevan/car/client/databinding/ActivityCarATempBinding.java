/*
 * Abstract binding for layout activity_car_a_temp with no view fields. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id, and bind casts the binding found for a
 * view. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class ActivityCarATempBinding extends ViewDataBinding {
  public ActivityCarATempBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount goes to ViewDataBinding unchanged as the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCarATempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarATempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, attachToRoot true also adds the inflated root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarATempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarATempBinding>inflateInternal(inflater, R.layout.activity_car_a_temp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarATempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarATempBinding>inflateInternal(inflater, R.layout.activity_car_a_temp, null, false, component);
  }

  public static ActivityCarATempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarATempBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_car_a_temp.
    return (ActivityCarATempBinding)bind(component, view, R.layout.activity_car_a_temp);
  }
}

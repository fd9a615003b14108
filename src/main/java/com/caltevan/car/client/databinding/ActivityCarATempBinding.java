package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.caltevan.car.client.R;

public abstract class ActivityCarATempBinding extends ViewDataBinding {
  public ActivityCarATempBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCarATempBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityCarATempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, root, attachToRoot, null);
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
    DataBinderMapperImpl mapper = f_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCarATempBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarATempBinding)bind(component, view, R.layout.activity_car_a_temp);
  }
}

package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.caltevan.ticket.client.R;

public abstract class HeadBusCitySpecialBinding extends ViewDataBinding {
  @NonNull
  public final TextView headCitySpecialTitle;

  @NonNull
  public final TextView headCitySpecialClear;

  public HeadBusCitySpecialBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headCitySpecialClear, TextView headCitySpecialTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headCitySpecialTitle = headCitySpecialTitle;
    this.headCitySpecialClear = headCitySpecialClear;
  }

  @NonNull
  public static HeadBusCitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, null);
  }

  @NonNull
  public static HeadBusCitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static HeadBusCitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadBusCitySpecialBinding>inflateInternal(inflater, R.layout.head_bus_city_special, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeadBusCitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeadBusCitySpecialBinding>inflateInternal(inflater, R.layout.head_bus_city_special, null, false, component);
  }

  public static HeadBusCitySpecialBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = f_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static HeadBusCitySpecialBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeadBusCitySpecialBinding)bind(component, view, R.layout.head_bus_city_special);
  }
}

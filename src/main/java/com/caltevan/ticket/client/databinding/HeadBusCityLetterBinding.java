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

public abstract class HeadBusCityLetterBinding extends ViewDataBinding {
  @NonNull
  public final TextView headCityLetter;

  public HeadBusCityLetterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headCityLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headCityLetter = headCityLetter;
  }

  @NonNull
  public static HeadBusCityLetterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, null);
  }

  @NonNull
  public static HeadBusCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static HeadBusCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadBusCityLetterBinding>inflateInternal(inflater, R.layout.head_bus_city_letter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeadBusCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeadBusCityLetterBinding>inflateInternal(inflater, R.layout.head_bus_city_letter, null, false, component);
  }

  public static HeadBusCityLetterBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = f_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static HeadBusCityLetterBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeadBusCityLetterBinding)bind(component, view, R.layout.head_bus_city_letter);
  }
}

/*
 * Holds the one TextView of head_bus_city_letter for callers that inflate the layout through the
 * static inflate overloads or wrap an existing view through bind. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), and each path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.head_bus_city_letter.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public abstract class HeadBusCityLetterBinding extends ViewDataBinding {
  @NonNull
  public final TextView headCityLetter;

  /**
   * HeadBusCityLetterBindingImpl passes the text view it found by id and 0 as the local field
   * count.
   */
  public HeadBusCityLetterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headCityLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headCityLetter = headCityLetter;
  }

  @NonNull
  public static HeadBusCityLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadBusCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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

  /**
   * The view must be the root of an inflated head_bus_city_letter.
   */
  public static HeadBusCityLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadBusCityLetterBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeadBusCityLetterBinding)bind(component, view, R.layout.head_bus_city_letter);
  }
}

/*
 * Holds the three views of the passenger layout, an add button, a RecyclerView and a title, and
 * provides the static ways to create its binding. Inflate without a parent passes through the
 * component overload to inflateInternal with no parent and attachToRoot false, inflate with a
 * parent forwards the caller's flag, and bind attaches to a tree inflated elsewhere; every path
 * uses R.layout.activity_lib_passenger.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibPassengerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView passengerAddButton;

  /**
   * This class sets no adapter on the RecyclerView; the caller attaches one.
   */
  @NonNull
  public final RecyclerView passengerAddRecycleView;

  @NonNull
  public final TitleView passengerTitle;

  public ActivityLibPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView passengerAddButton, RecyclerView passengerAddRecycleView,
      TitleView passengerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passengerAddButton = passengerAddButton;
    this.passengerAddRecycleView = passengerAddRecycleView;
    this.passengerTitle = passengerTitle;
  }

  @NonNull
  public static ActivityLibPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLibPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, and the returned binding still refers
    // to the inflated layout.
    return ViewDataBinding.<ActivityLibPassengerBinding>inflateInternal(inflater, R.layout.activity_lib_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLibPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLibPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibPassengerBinding>inflateInternal(inflater, R.layout.activity_lib_passenger, null, false, component);
  }

  public static ActivityLibPassengerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLibPassengerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_lib_passenger.
    return (ActivityLibPassengerBinding)bind(component, view, R.layout.activity_lib_passenger);
  }
}

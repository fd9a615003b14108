/*
 * Gives typed access to the fragment_car_web layout, whose only bound view is a BstWebWidget
 * exposed as vWebView. Instances come from inflate, which builds the layout, or from bind, which
 * wraps an existing tree from it. Every form reaches ViewDataBinding and uses the default
 * component when none is passed.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.car.client.R;

public abstract class FragmentCarWebBinding extends ViewDataBinding {
  @NonNull
  public final BstWebWidget vWebView;

  /**
   * Holds a single view reference. _localFieldCount is passed on unchanged, and ViewDataBinding
   * uses it to size its tracking of observable fields.
   */
  public FragmentCarWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BstWebWidget vWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vWebView = vWebView;
  }

  @NonNull
  public static FragmentCarWebBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is built with the global default component, or null if none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_car_web and returns the binding registered for
    // it, cast to this type.
    return (FragmentCarWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCarWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_web, null, false, component);
  }

  /**
   * view is expected to be a tree inflated from fragment_car_web.
   */
  public static FragmentCarWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that ViewDataBinding builds.
    return (FragmentCarWebBinding)bind(component, view, R.layout.fragment_car_web);
  }
}

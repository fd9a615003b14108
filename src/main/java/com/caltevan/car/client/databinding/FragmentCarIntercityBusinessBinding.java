/*
 * Gives typed access to the fragment_car_intercity_business layout, whose one referenced view is a
 * FrameLayout exposed as carIntercityBusinessLayout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view that is
 * already inflated. Any overload without a component argument fills in DataBindingUtil's default
 * component. The concrete subclass supplies the view reference through the constructor, so the
 * field is fixed once the binding exists.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class FragmentCarIntercityBusinessBinding extends ViewDataBinding {
  /**
   * Final and non-null, assigned once in the constructor, so callers can keep the reference for as
   * long as they keep the binding.
   */
  @NonNull
  public final FrameLayout carIntercityBusinessLayout;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding first, as Java requires,
   * then stores the view the subclass cast from its mapped array.
   */
  public FragmentCarIntercityBusinessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout carIntercityBusinessLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carIntercityBusinessLayout = carIntercityBusinessLayout;
  }

  @NonNull
  public static FragmentCarIntercityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // The component argument picks the (inflater, component) overload, so the view is inflated
    // without a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default component and forwards root and attachToRoot unchanged; when attachToRoot is
   * false, root is only used for layout parameters.
   */
  @NonNull
  public static FragmentCarIntercityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarIntercityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The end point of both inflate paths; the layout id fixed here is what ties the result to
    // this binding type.
    return ViewDataBinding.<FragmentCarIntercityBusinessBinding>inflateInternal(inflater, R.layout.fragment_car_intercity_business, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCarIntercityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarIntercityBusinessBinding>inflateInternal(inflater, R.layout.fragment_car_intercity_business, null, false, component);
  }

  /**
   * Wraps an existing view with the default component rather than inflating a new one.
   */
  public static FragmentCarIntercityBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarIntercityBusinessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if the view was inflated from fragment_car_intercity_business.
    return (FragmentCarIntercityBusinessBinding)bind(component, view, R.layout.fragment_car_intercity_business);
  }
}

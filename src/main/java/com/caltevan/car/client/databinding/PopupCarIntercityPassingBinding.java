/*
 * Declares the intercity passing popup's view references and factory methods for layout
 * popup_car_intercity_passing. The entry points without a component fall back to DataBindingUtil's
 * default component and delegate. inflate builds a new tree through inflateInternal, and bind
 * looks up the binding of an existing root view. The constructor stores five views that a subclass
 * has located, among them the root FrameLayout field intercityPassingRoot.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public abstract class PopupCarIntercityPassingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView intercityPassingClose;

  @NonNull
  public final TextView intercityPassingCount;

  @NonNull
  public final FrameLayout intercityPassingLayout;

  @NonNull
  public final RecyclerView intercityPassingRecycler;

  /**
   * This field is typed as a FrameLayout like the root; callers can reach the root view through
   * getRoot.
   */
  @NonNull
  public final FrameLayout intercityPassingRoot;

  /**
   * Views arrive already located and cast. _localFieldCount is the number of observed fields.
   */
  public PopupCarIntercityPassingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView intercityPassingClose, TextView intercityPassingCount, FrameLayout intercityPassingLayout, RecyclerView intercityPassingRecycler, FrameLayout intercityPassingRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityPassingClose = intercityPassingClose;
    this.intercityPassingCount = intercityPassingCount;
    this.intercityPassingLayout = intercityPassingLayout;
    this.intercityPassingRecycler = intercityPassingRecycler;
    this.intercityPassingRoot = intercityPassingRoot;
  }

  @NonNull
  public static PopupCarIntercityPassingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCarIntercityPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCarIntercityPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the tree, and the result is typed as this binding.
    return ViewDataBinding.<PopupCarIntercityPassingBinding>inflateInternal(inflater, R.layout.popup_car_intercity_passing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupCarIntercityPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and no attachment.
    return ViewDataBinding.<PopupCarIntercityPassingBinding>inflateInternal(inflater, R.layout.popup_car_intercity_passing, null, false, component);
  }

  public static PopupCarIntercityPassingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCarIntercityPassingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_car_intercity_passing layout for the cast to hold.
    return (PopupCarIntercityPassingBinding)bind(component, view, R.layout.popup_car_intercity_passing);
  }
}

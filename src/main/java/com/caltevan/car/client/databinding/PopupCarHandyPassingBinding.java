/*
 * Declares the handy passing popup's view references and the factory methods for layout
 * popup_car_handy_passing. The overloads without a component supply DataBindingUtil's default
 * component and delegate, and the component-taking overloads inflate through inflateInternal or
 * look up an existing view's binding with bind. The constructor stores the six views that a
 * subclass locates, including the root FrameLayout itself.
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

public abstract class PopupCarHandyPassingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView intercityPassingClose;

  @NonNull
  public final TextView intercityPassingCount;

  @NonNull
  public final FrameLayout intercityPassingLayout;

  @NonNull
  public final RecyclerView intercityPassingRecycler;

  /**
   * The implementation fills this from slot 0, so it is the layout's root FrameLayout, the same
   * view that getRoot returns.
   */
  @NonNull
  public final FrameLayout intercityPassingRoot;

  @NonNull
  public final TextView vPassingDetailBuy;

  /**
   * Views arrive already cast by the subclass. _localFieldCount counts the observable fields the
   * binding watches.
   */
  public PopupCarHandyPassingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView intercityPassingClose, TextView intercityPassingCount, FrameLayout intercityPassingLayout, RecyclerView intercityPassingRecycler, FrameLayout intercityPassingRoot, TextView vPassingDetailBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityPassingClose = intercityPassingClose;
    this.intercityPassingCount = intercityPassingCount;
    this.intercityPassingLayout = intercityPassingLayout;
    this.intercityPassingRecycler = intercityPassingRecycler;
    this.intercityPassingRoot = intercityPassingRoot;
    this.vPassingDetailBuy = vPassingDetailBuy;
  }

  @NonNull
  public static PopupCarHandyPassingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCarHandyPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the inflated view to root. With attachToRoot
    // false, root only shapes the new view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCarHandyPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which tree is inflated, and the result is typed to this binding.
    return ViewDataBinding.<PopupCarHandyPassingBinding>inflateInternal(inflater, R.layout.popup_car_handy_passing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupCarHandyPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach give a detached root without parent layout params.
    return ViewDataBinding.<PopupCarHandyPassingBinding>inflateInternal(inflater, R.layout.popup_car_handy_passing, null, false, component);
  }

  public static PopupCarHandyPassingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCarHandyPassingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from popup_car_handy_passing.
    return (PopupCarHandyPassingBinding)bind(component, view, R.layout.popup_car_handy_passing);
  }
}

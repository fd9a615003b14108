/*
 * Gives typed access to the seven views of the popup_car_check_passenger layout: a FrameLayout
 * root, a ConstraintLayout, an ImageView, a RecyclerView and three TextViews. Each inflate
 * overload ends in ViewDataBinding.inflateInternal, and each bind overload ends in
 * ViewDataBinding.bind, both with R.layout.popup_car_check_passenger. The library then creates the
 * concrete subclass, which passes the views it finds to the constructor. The fields are final, so
 * they keep pointing at the same views for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public abstract class PopupCarCheckPassengerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCarCheckClose;

  /**
   * Nothing in this binding sets an adapter or layout manager. Callers must do so before the list
   * can show items.
   */
  @NonNull
  public final RecyclerView rvCarCheck;

  @NonNull
  public final TextView tvCarCheckSubmit;

  @NonNull
  public final TextView tvCarCheckTip;

  @NonNull
  public final TextView tvCarCheckTitle;

  @NonNull
  public final ConstraintLayout vCarCheckLayout;

  /**
   * The subclass fills this from slot 0, the root of the layout.
   */
  @NonNull
  public final FrameLayout vCarCheckRoot;

  /**
   * Parameters follow alphabetical field order. A subclass must keep it, because the three
   * TextView parameters would accept each other's views without a compile error.
   */
  public PopupCarCheckPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCarCheckClose, RecyclerView rvCarCheck,
      TextView tvCarCheckSubmit, TextView tvCarCheckTip, TextView tvCarCheckTitle,
      ConstraintLayout vCarCheckLayout, FrameLayout vCarCheckRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarCheckClose = ivCarCheckClose;
    this.rvCarCheck = rvCarCheck;
    this.tvCarCheckSubmit = tvCarCheckSubmit;
    this.tvCarCheckTip = tvCarCheckTip;
    this.tvCarCheckTitle = tvCarCheckTitle;
    this.vCarCheckLayout = vCarCheckLayout;
    this.vCarCheckRoot = vCarCheckRoot;
  }

  @NonNull
  public static PopupCarCheckPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the (inflater, Object) overload with a null component, so there is no parent and no
    // attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static PopupCarCheckPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes a null component. The parent receives the root only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static PopupCarCheckPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // View lookup and creation of the concrete class all happen in the library for this layout id.
    return ViewDataBinding.<PopupCarCheckPassengerBinding>inflateInternal(inflater, R.layout.popup_car_check_passenger, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupCarCheckPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCarCheckPassengerBinding>inflateInternal(inflater, R.layout.popup_car_check_passenger, null, false, component);
  }

  public static PopupCarCheckPassengerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static PopupCarCheckPassengerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root of a view inflated from this layout.
    return (PopupCarCheckPassengerBinding)bind(component, view, R.layout.popup_car_check_passenger);
  }
}

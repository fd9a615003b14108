/*
 * Gives typed access to the activity_car_create_intercity layout through four public final view
 * fields: a LinearLayout, a PriceView, a TitleView and a TxIntercityMap. Instances come only from
 * the static inflate and bind overloads, which all pass R.layout.activity_car_create_intercity to
 * ViewDataBinding. A subclass then looks up the views and hands them to the constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TitleView;

/**
 * The class is abstract because the constructor only stores the views it is given. Instances are
 * obtained through inflate or bind.
 */
public abstract class ActivityCarCreateIntercityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout intercityCreateLayout;

  @NonNull
  public final PriceView intercityCreatePay;

  @NonNull
  public final TitleView intercityCreateTitle;

  @NonNull
  public final TxIntercityMap intercityMapWidget;

  /**
   * Parameters follow alphabetical field order. A subclass must pass each view in its matching
   * position, or a field holds the wrong view.
   */
  public ActivityCarCreateIntercityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout intercityCreateLayout, PriceView intercityCreatePay,
      TitleView intercityCreateTitle, TxIntercityMap intercityMapWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityCreateLayout = intercityCreateLayout;
    this.intercityCreatePay = intercityCreatePay;
    this.intercityCreateTitle = intercityCreateTitle;
    this.intercityMapWidget = intercityMapWidget;
  }

  @NonNull
  public static ActivityCarCreateIntercityBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives inflateInternal no parent and attachToRoot false, so the caller adds the returned
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarCreateIntercityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot reach inflateInternal as given. With attachToRoot true and a non-null
   * root, the new view is added to root. With false, root only lends layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityCarCreateIntercityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCreateIntercityBinding>inflateInternal(inflater, R.layout.activity_car_create_intercity, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the new root view gets no layout parameters from one.
   */
  @NonNull
  @Deprecated
  public static ActivityCarCreateIntercityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCreateIntercityBinding>inflateInternal(inflater, R.layout.activity_car_create_intercity, null, false, component);
  }

  /**
   * Use this when the view tree already exists, rather than inflating a second copy.
   */
  public static ActivityCarCreateIntercityBinding bind(@NonNull View view) {
    // The component is the default one, the same as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast to the abstract type accepts whichever subclass ViewDataBinding.bind returns for this
   * layout id.
   */
  @Deprecated
  public static ActivityCarCreateIntercityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarCreateIntercityBinding)bind(component, view, R.layout.activity_car_create_intercity);
  }
}

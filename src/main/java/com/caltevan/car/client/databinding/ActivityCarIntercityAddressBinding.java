/*
 * Declares typed handles for eight views of the intercity-address layout. These are frames, a
 * title, a middle text and its row, and a search ShadowLayout with its TextImage. It provides
 * static inflate and bind methods that resolve the layout by
 * R.layout.activity_car_intercity_address. The short overloads add the DataBindingUtil default
 * component before delegating, so every path ends in inflateInternal or the ViewDataBinding bind
 * helper.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercityAddressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout intercityAddressLayout;

  @NonNull
  public final FrameLayout intercityAddressMapLayout;

  @NonNull
  public final FrameLayout intercityAddressTMap;

  @NonNull
  public final TitleView intercityAddressTitle;

  @NonNull
  public final TextView mapAddressMiddle;

  @NonNull
  public final LinearLayout mapAddressMiddleLayout;

  @NonNull
  public final ShadowLayout mapAddressSearch;

  @NonNull
  public final TextImage mapAddressSearchText;

  /**
   * Three parameters are FrameLayouts, so argument order alone decides which frame lands in which
   * field. Callers must pass the views in the declared field order.
   */
  public ActivityCarIntercityAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout intercityAddressLayout,
      FrameLayout intercityAddressMapLayout, FrameLayout intercityAddressTMap,
      TitleView intercityAddressTitle, TextView mapAddressMiddle,
      LinearLayout mapAddressMiddleLayout, ShadowLayout mapAddressSearch,
      TextImage mapAddressSearchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityAddressLayout = intercityAddressLayout;
    this.intercityAddressMapLayout = intercityAddressMapLayout;
    this.intercityAddressTMap = intercityAddressTMap;
    this.intercityAddressTitle = intercityAddressTitle;
    this.mapAddressMiddle = mapAddressMiddle;
    this.mapAddressMiddleLayout = mapAddressMiddleLayout;
    this.mapAddressSearch = mapAddressSearch;
    this.mapAddressSearchText = mapAddressSearchText;
  }

  @NonNull
  public static ActivityCarIntercityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot only has effect when root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarIntercityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarIntercityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the one inflate path that names the layout id. The other inflate overloads end here,
    // with or without a parent.
    return inflateInternal(inflater,
        R.layout.activity_car_intercity_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarIntercityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater,
        R.layout.activity_car_intercity_address, null, false, component);
  }

  public static ActivityCarIntercityAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarIntercityAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper is keyed by layout id, and its result is cast to this abstract type for the
    // caller.
    return (ActivityCarIntercityAddressBinding)bind(component, view, R.layout.activity_car_intercity_address);
  }
}

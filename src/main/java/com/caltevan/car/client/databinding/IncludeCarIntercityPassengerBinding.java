/*
 * Holds the seven views of the include_car_intercity_passenger layout as typed public fields,
 * including a MostRecyclerView and a plain View line. It can be obtained by inflating that layout
 * or by wrapping a view tree already built from it. The inflate overloads funnel into two
 * deprecated forms that call ViewDataBinding.inflateInternal with the layout id, and the bind
 * overloads funnel into ViewDataBinding.bind. A subclass supplies the located views to the
 * constructor, and the final fields never change afterwards.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class IncludeCarIntercityPassengerBinding extends ViewDataBinding {
  /**
   * Each of the seven view fields is assigned once in the constructor. None of them is the
   * layout's root view, which this class does not expose.
   */
  @NonNull
  public final LinearLayout intercityPassengerDetailLayout;

  @NonNull
  public final ImageView intercityPassengerDown;

  @NonNull
  public final FrameLayout intercityPassengerLayout;

  @NonNull
  public final View intercityPassengerLine;

  @NonNull
  public final TextView intercityPassengerRealCount;

  @NonNull
  public final TextView intercityPassengerRealTitle;

  @NonNull
  public final MostRecyclerView intercityPassengerRecycler;

  /**
   * Views are matched to fields by position only; swapping two arguments of the same type, such as
   * the two TextViews, would compile and bind the wrong view.
   */
  public IncludeCarIntercityPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout intercityPassengerDetailLayout, ImageView intercityPassengerDown,
      FrameLayout intercityPassengerLayout, View intercityPassengerLine,
      TextView intercityPassengerRealCount, TextView intercityPassengerRealTitle,
      MostRecyclerView intercityPassengerRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityPassengerDetailLayout = intercityPassengerDetailLayout;
    this.intercityPassengerDown = intercityPassengerDown;
    this.intercityPassengerLayout = intercityPassengerLayout;
    this.intercityPassengerLine = intercityPassengerLine;
    this.intercityPassengerRealCount = intercityPassengerRealCount;
    this.intercityPassengerRealTitle = intercityPassengerRealTitle;
    this.intercityPassengerRecycler = intercityPassengerRecycler;
  }

  /**
   * Uses the default component; root and attachToRoot follow LayoutInflater's rules for attaching
   * and layout parameters.
   */
  @NonNull
  public static IncludeCarIntercityPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated tree is not attached anywhere.
   */
  @NonNull
  public static IncludeCarIntercityPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCarIntercityPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument gives the caller this binding type directly.
    return ViewDataBinding.<IncludeCarIntercityPassengerBinding>inflateInternal(inflater, R.layout.include_car_intercity_passenger, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeCarIntercityPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<IncludeCarIntercityPassengerBinding>inflateInternal(inflater, R.layout.include_car_intercity_passenger, null, false, component);
  }

  /**
   * For a tree already inflated from include_car_intercity_passenger; uses the default component.
   */
  public static IncludeCarIntercityPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCarIntercityPassengerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout id.
    return (IncludeCarIntercityPassengerBinding)bind(component, view, R.layout.include_car_intercity_passenger);
  }
}

/*
 * Declares the intercity head widget's view references and factory methods for layout
 * widget_car_intercity_head. The overloads without a component take DataBindingUtil's default
 * component and delegate. inflate builds the tree through inflateInternal, and bind looks up the
 * binding for an existing root. The constructor stores the seven views that a subclass locates:
 * the history clear button, layout and list, and the location layout, name, name container and
 * state text.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public abstract class WidgetCarIntercityHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carCityHistoryClear;

  @NonNull
  public final LinearLayout carCityHistoryLayout;

  @NonNull
  public final RecyclerView carCityHistoryRecycler;

  @NonNull
  public final LinearLayout carCityLocationLayout;

  @NonNull
  public final TextView carCityLocationName;

  @NonNull
  public final LinearLayout carCityLocationNameLayout;

  @NonNull
  public final TextView carCityLocationState;

  /**
   * The views are passed in already cast, in the same order as the fields. _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  public WidgetCarIntercityHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView carCityHistoryClear, LinearLayout carCityHistoryLayout, RecyclerView carCityHistoryRecycler, LinearLayout carCityLocationLayout, TextView carCityLocationName, LinearLayout carCityLocationNameLayout, TextView carCityLocationState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carCityHistoryClear = carCityHistoryClear;
    this.carCityHistoryLayout = carCityHistoryLayout;
    this.carCityHistoryRecycler = carCityHistoryRecycler;
    this.carCityLocationLayout = carCityLocationLayout;
    this.carCityLocationName = carCityLocationName;
    this.carCityLocationNameLayout = carCityLocationNameLayout;
    this.carCityLocationState = carCityLocationState;
  }

  @NonNull
  public static WidgetCarIntercityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component overload, so the view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCarIntercityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. When attach is false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarIntercityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates widget_car_intercity_head and returns the binding typed to this class.
    return ViewDataBinding.<WidgetCarIntercityHeadBinding>inflateInternal(inflater, R.layout.widget_car_intercity_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarIntercityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root without parent layout params.
    return ViewDataBinding.<WidgetCarIntercityHeadBinding>inflateInternal(inflater, R.layout.widget_car_intercity_head, null, false, component);
  }

  public static WidgetCarIntercityHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarIntercityHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a widget_car_intercity_head layout.
    return (WidgetCarIntercityHeadBinding)bind(component, view, R.layout.widget_car_intercity_head);
  }
}

/*
 * Typed handle for the car charter fragment layout, holding its tab image slider and title bar as
 * final fields set once. Every inflate overload ends in inflateInternal with fragment_car_charter,
 * and every bind overload ends in the base class bind with that resource. Callers choose only the
 * parent, whether to attach, and the component.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.widget.TabImageSlider;
import com.caltevan.lib.widget.TitleView;

public abstract class FragmentCarCharterBinding extends ViewDataBinding {
  @NonNull
  public final TabImageSlider charterSlider;

  @NonNull
  public final TitleView charterTitle;

  /**
   * Stores the views it is given without checking them; _localFieldCount goes to the base class
   * unchanged.
   */
  public FragmentCarCharterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabImageSlider charterSlider, TitleView charterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterSlider = charterSlider;
    this.charterTitle = charterTitle;
  }

  @NonNull
  public static FragmentCarCharterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCarCharterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in a null component; parent and attach flag pass to inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCarCharterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_charter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCarCharterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarCharterBinding>inflateInternal(inflater, R.layout.fragment_car_charter, null, false, component);
  }

  public static FragmentCarCharterBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCarCharterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result, so the view has to belong to this fragment layout.
    return (FragmentCarCharterBinding)bind(component, view, R.layout.fragment_car_charter);
  }
}

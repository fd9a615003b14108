/*
 * Exposes the five named views of the activity_car_charter_line_detail layout, among them a
 * CharterInfiniteBanner and a CharterLineTabScroll, through final fields filled by the
 * constructor. Static inflate overloads create the tree from the layout, and bind wraps an
 * existing one. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated forms, which call the library with this layout id.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.widget.CharterInfiniteBanner;
import com.caltevan.client.car.charter.widget.CharterLineTabScroll;

public abstract class ActivityCarCharterLineDetailBinding extends ViewDataBinding {
  @NonNull
  public final CharterInfiniteBanner charterLineDetailBanner;

  @NonNull
  public final TextView charterLineDetailButton;

  @NonNull
  public final TextView charterLineDetailName;

  @NonNull
  public final TextView charterLineDetailPrice;

  @NonNull
  public final CharterLineTabScroll charterLineDetailSlider;

  /**
   * Fields are passed alphabetically by name: banner, button, name, price, slider.
   */
  public ActivityCarCharterLineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CharterInfiniteBanner charterLineDetailBanner, TextView charterLineDetailButton, TextView charterLineDetailName, TextView charterLineDetailPrice, CharterLineTabScroll charterLineDetailSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterLineDetailBanner = charterLineDetailBanner;
    this.charterLineDetailButton = charterLineDetailButton;
    this.charterLineDetailName = charterLineDetailName;
    this.charterLineDetailPrice = charterLineDetailPrice;
    this.charterLineDetailSlider = charterLineDetailSlider;
  }

  @NonNull
  public static ActivityCarCharterLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarCharterLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards; root supplies layout params, and attachToRoot
    // chooses whether the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterLineDetailBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root comes back unattached, and the inflater does
    // not apply the layout params from its root element.
    return ViewDataBinding.<ActivityCarCharterLineDetailBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_detail, null, false, component);
  }

  public static ActivityCarCharterLineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCharterLineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id so the library builds the binding for that layout around the given
    // view.
    return (ActivityCarCharterLineDetailBinding)bind(component, view, R.layout.activity_car_charter_line_detail);
  }
}

/*
 * Exposes the three views of the net city phone layout, a TextView, a TextEdit and a TitleView, as
 * final fields. Static entry points inflate R.layout.activity_car_net_city_phone or wrap a view
 * inflated from it. Inflation ends in ViewDataBinding.inflateInternal and wrapping goes through
 * the base bind, and in both cases a subclass assigns the fields through the constructor.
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
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarNetCityPhoneBinding extends ViewDataBinding {

  /**
   * Declared as a plain TextView; any button-like behaviour comes from listeners set by the
   * calling code.
   */
  @NonNull
  public final TextView netCityPhoneButton;

  @NonNull
  public final TextEdit netCityPhoneEdit;

  @NonNull
  public final TitleView netCityPhoneTitle;

  /**
   * The subclass passes array slots in this parameter order, button then edit then title, which is
   * the reverse of their slot numbers 3, 2 and 1.
   */
  public ActivityCarNetCityPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView netCityPhoneButton, TextEdit netCityPhoneEdit,
      TitleView netCityPhoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.netCityPhoneButton = netCityPhoneButton;
    this.netCityPhoneEdit = netCityPhoneEdit;
    this.netCityPhoneTitle = netCityPhoneTitle;
  }

  /**
   * Default component, no parent and not attached, through the two-argument overload.
   */
  @NonNull
  public static ActivityCarNetCityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarNetCityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Target of the three-argument overload; the layout resource is fixed to
   * activity_car_net_city_phone.
   */
  @NonNull
  @Deprecated
  public static ActivityCarNetCityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarNetCityPhoneBinding>inflateInternal(inflater, R.layout.activity_car_net_city_phone, root, attachToRoot, component);
  }

  /**
   * Equivalent to the overload above with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityCarNetCityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarNetCityPhoneBinding>inflateInternal(inflater, R.layout.activity_car_net_city_phone, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ActivityCarNetCityPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarNetCityPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout is activity_car_net_city_phone, the id passed to
    // the base bind.
    return (ActivityCarNetCityPhoneBinding)bind(component, view, R.layout.activity_car_net_city_phone);
  }
}

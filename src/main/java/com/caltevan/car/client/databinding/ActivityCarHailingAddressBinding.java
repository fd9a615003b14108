/*
 * Gives callers typed access to the five views of the hailing-address layout: the address and
 * choice search widgets, the default search view, the map container and the title. Construction
 * only stores the views handed in by a concrete subclass. The static inflate and bind methods
 * reach that subclass through ViewDataBinding with R.layout.activity_car_hailing_address, passing
 * either an explicit component or DataBindingUtil's default. All fields are final, so a binding
 * keeps the same views for its whole lifetime.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.search.widget.SearchAddressView;
import com.caltevan.client.car.online.search.widget.SearchChoiceView;
import com.caltevan.client.car.online.search.widget.SearchDefaultView;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarHailingAddressBinding extends ViewDataBinding {
  @NonNull
  public final SearchAddressView hailingAddressAddress;

  @NonNull
  public final SearchChoiceView hailingAddressChoice;

  @NonNull
  public final SearchDefaultView hailingAddressDefault;

  /**
   * Declared as a plain FrameLayout, so callers see it only as a container.
   */
  @NonNull
  public final FrameLayout hailingAddressMap;

  @NonNull
  public final TitleView hailingAddressTitle;

  /**
   * The view parameters follow the alphabetical order of the field names, and the subclass must
   * match that order when it casts its binding slots.
   */
  public ActivityCarHailingAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchAddressView hailingAddressAddress,
      SearchChoiceView hailingAddressChoice, SearchDefaultView hailingAddressDefault,
      FrameLayout hailingAddressMap, TitleView hailingAddressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hailingAddressAddress = hailingAddressAddress;
    this.hailingAddressChoice = hailingAddressChoice;
    this.hailingAddressDefault = hailingAddressDefault;
    this.hailingAddressMap = hailingAddressMap;
    this.hailingAddressTitle = hailingAddressTitle;
  }

  @NonNull
  public static ActivityCarHailingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarHailingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarHailingAddressBinding>inflateInternal(inflater, R.layout.activity_car_hailing_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarHailingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarHailingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarHailingAddressBinding>inflateInternal(inflater, R.layout.activity_car_hailing_address, null, false, component);
  }

  public static ActivityCarHailingAddressBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches the deprecated two-argument overload
    // called with DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarHailingAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarHailingAddressBinding)bind(component, view, R.layout.activity_car_hailing_address);
  }
}

/*
 * Declares the typed view handle for widget_car_search_address_view, with three final views: a
 * FrameLayout, a TextImage and a RecyclerView. The constructor sets each of them once. The static
 * factories either inflate that layout through inflateInternal or wrap an existing view through
 * bind. Both add DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TextImage;

public abstract class WidgetCarSearchAddressViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout hailingNoDataLayout;

  @NonNull
  public final TextImage hailingNoDataReport;

  @NonNull
  public final RecyclerView searchAddressRecycler;

  public WidgetCarSearchAddressViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout hailingNoDataLayout, TextImage hailingNoDataReport,
      RecyclerView searchAddressRecycler) {
    // The base constructor takes the component, the root and the local field count before the
    // three views are stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.hailingNoDataLayout = hailingNoDataLayout;
    this.hailingNoDataReport = hailingNoDataReport;
    this.searchAddressRecycler = searchAddressRecycler;
  }

  @NonNull
  public static WidgetCarSearchAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The second argument is the binding component, not a parent. The two-argument overload runs,
    // and the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCarSearchAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the caller's parent and attach flag, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarSearchAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses what inflateInternal inflates, and the result is cast to this type.
    return ViewDataBinding.<WidgetCarSearchAddressViewBinding>inflateInternal(inflater, com.caltevan.car.client.R.layout.widget_car_search_address_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarSearchAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached for the caller to
    // add.
    return ViewDataBinding.<WidgetCarSearchAddressViewBinding>inflateInternal(inflater, com.caltevan.car.client.R.layout.widget_car_search_address_view, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static WidgetCarSearchAddressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarSearchAddressViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id keys the base bind call, and its result is cast to this binding type.
    return (WidgetCarSearchAddressViewBinding)bind(component, view, com.caltevan.car.client.R.layout.widget_car_search_address_view);
  }
}

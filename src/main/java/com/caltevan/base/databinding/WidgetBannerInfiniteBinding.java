/*
 * Declares the binding type for the widget_banner_infinite layout and exposes its two views as
 * final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id. The bind overloads wrap a view that has already been inflated. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.RoundFragment;
import com.caltevan.lib.widget.banner.Banner;

public abstract class WidgetBannerInfiniteBinding extends ViewDataBinding {
  @NonNull
  public final RoundFragment widgetBannerLayout;

  @NonNull
  public final Banner widgetBannerView;

  /**
   * Called by the generated subclass with views it has already found in the tree. _localFieldCount
   * is how many observable fields that subclass tracks.
   */
  public WidgetBannerInfiniteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFragment widgetBannerLayout, Banner widgetBannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.widgetBannerLayout = widgetBannerLayout;
    this.widgetBannerView = widgetBannerView;
  }

  @NonNull
  public static WidgetBannerInfiniteBinding inflate(@NonNull LayoutInflater inflater) {
    // The call below reaches the deprecated overload with the default component.
    // Inflates without a parent and without attaching it anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBannerInfiniteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBannerInfiniteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflation. Under the LayoutInflater
    // convention, a non-null root with attachToRoot false still supplies layout parameters without
    // adding the view.
    return (WidgetBannerInfiniteBinding)ViewDataBinding.<WidgetBannerInfiniteBinding>inflateInternal(inflater, R.layout.widget_banner_infinite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetBannerInfiniteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WidgetBannerInfiniteBinding)ViewDataBinding.<WidgetBannerInfiniteBinding>inflateInternal(inflater, R.layout.widget_banner_infinite, null, false, component);
  }

  public static WidgetBannerInfiniteBinding bind(@NonNull View view) {
    // Takes a view that already exists, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBannerInfiniteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which generated binding to build for view. The cast assumes
    // view came from widget_banner_infinite.
    return (WidgetBannerInfiniteBinding)bind(component, view, R.layout.widget_banner_infinite);
  }
}

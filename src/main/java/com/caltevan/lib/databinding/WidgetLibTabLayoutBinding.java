/*
 * Holds typed references to the TabLayout, ViewPager2 and the more button and its surrounding
 * views of the widget_lib_tab_layout layout, plus static factories to inflate or wrap that layout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, both with R.layout.widget_lib_tab_layout, so the data binding library
 * picks the concrete binding class from that id. Overloads lacking a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.lib.R;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unchecked")
public abstract class WidgetLibTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout tabMoreWidgetBg;

  @NonNull
  public final TabLayout tabWidgetLayout;

  @NonNull
  public final ImageView tabWidgetMore;

  @NonNull
  public final LinearLayout tabWidgetMoreLayout;

  @NonNull
  public final ViewPager2 tabWidgetPager;

  /**
   * Receives the five views already found and cast; _localFieldCount goes to the base class, which
   * sizes its observed-field tracking by it.
   */
  public WidgetLibTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout tabMoreWidgetBg, TabLayout tabWidgetLayout, ImageView tabWidgetMore,
      LinearLayout tabWidgetMoreLayout, ViewPager2 tabWidgetPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabMoreWidgetBg = tabMoreWidgetBg;
    this.tabWidgetLayout = tabWidgetLayout;
    this.tabWidgetMore = tabWidgetMore;
    this.tabWidgetMoreLayout = tabWidgetMoreLayout;
    this.tabWidgetPager = tabWidgetPager;
  }

  @NonNull
  public static WidgetLibTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attaching the root is up to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetLibTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; when given with attachToRoot false it only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetLibTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetLibTabLayoutBinding>inflateInternal(inflater, R.layout.widget_lib_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetLibTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<WidgetLibTabLayoutBinding>inflateInternal(inflater, R.layout.widget_lib_tab_layout, null, false, component);
  }

  public static WidgetLibTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetLibTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a widget_lib_tab_layout layout, as the id chooses the binding
    // class; the cast narrows the base type.
    return (WidgetLibTabLayoutBinding)bind(component, view, R.layout.widget_lib_tab_layout);
  }
}

/*
 * Declares the binding type for the widget_lib_grid_advert layout: a FrameLayout root containing a
 * MostRecyclerView. Every inflate variant reaches ViewDataBinding.inflateInternal with this layout
 * id, and every bind variant reaches the base class bind with it. The variants that take no
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class WidgetLibGridAdvertBinding extends ViewDataBinding {
  @NonNull
  public final MostRecyclerView rvGridAdvert;

  /**
   * The layout's root view.
   */
  @NonNull
  public final FrameLayout vGrid;

  /**
   * The generated subclass calls this after mapping the tree. _localFieldCount is the number of
   * observable fields it watches.
   */
  public WidgetLibGridAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MostRecyclerView rvGridAdvert, FrameLayout vGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGridAdvert = rvGridAdvert;
    this.vGrid = vGrid;
  }

  @NonNull
  public static WidgetLibGridAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // The call below reaches the deprecated overload with the default component.
    // Inflates without a parent. The root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetLibGridAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The binding is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetLibGridAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation. With root given and attachToRoot false, root
    // only supplies layout parameters.
    return (WidgetLibGridAdvertBinding)ViewDataBinding.<WidgetLibGridAdvertBinding>inflateInternal(inflater, R.layout.widget_lib_grid_advert, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetLibGridAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hardcodes a null parent and false for attaching.
    return (WidgetLibGridAdvertBinding)ViewDataBinding.<WidgetLibGridAdvertBinding>inflateInternal(inflater, R.layout.widget_lib_grid_advert, null, false, component);
  }

  public static WidgetLibGridAdvertBinding bind(@NonNull View view) {
    // Builds a binding around a view that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetLibGridAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is created. The cast assumes view came from
    // widget_lib_grid_advert.
    return (WidgetLibGridAdvertBinding)bind(component, view, R.layout.widget_lib_grid_advert);
  }
}

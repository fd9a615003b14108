/*
 * Declares the binding type for the widget_lib_grid_menu_view layout and exposes an ImageView, a
 * LinearLayout and a ViewPager2 as final fields. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads hand an inflated view to
 * the base class bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.base.R;

public abstract class WidgetLibGridMenuViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baseGridMenuImg;

  /**
   * The layout's root; the image and the pager are inside it.
   */
  @NonNull
  public final LinearLayout baseGridMenuLayout;

  @NonNull
  public final ViewPager2 baseGridMenuPage;

  /**
   * The generated subclass supplies the mapped views in this parameter order. _localFieldCount is
   * the number of observable fields it tracks.
   */
  public WidgetLibGridMenuViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView baseGridMenuImg, LinearLayout baseGridMenuLayout,
      ViewPager2 baseGridMenuPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseGridMenuImg = baseGridMenuImg;
    this.baseGridMenuLayout = baseGridMenuLayout;
    this.baseGridMenuPage = baseGridMenuPage;
  }

  @NonNull
  public static WidgetLibGridMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The call below reaches the deprecated overload with the default component.
    // Inflates with no parent. The caller decides where to place the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetLibGridMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The binding is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetLibGridMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot on unchanged. A non-null root with attachToRoot false gives
    // layout parameters only.
    return (WidgetLibGridMenuViewBinding)ViewDataBinding.<WidgetLibGridMenuViewBinding>inflateInternal(inflater, R.layout.widget_lib_grid_menu_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetLibGridMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attaching is off, whatever the caller needs.
    return (WidgetLibGridMenuViewBinding)ViewDataBinding.<WidgetLibGridMenuViewBinding>inflateInternal(inflater, R.layout.widget_lib_grid_menu_view, null, false, component);
  }

  public static WidgetLibGridMenuViewBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetLibGridMenuViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build. The cast holds only for a view inflated from
    // widget_lib_grid_menu_view.
    return (WidgetLibGridMenuViewBinding)bind(component, view, R.layout.widget_lib_grid_menu_view);
  }
}

/*
 * Gives typed access to the two views of the scrollable widget layout, an indicator row and a
 * horizontal pager, plus static ways to create that binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the widget_scrollable_view layout, and every bind overload
 * ends in ViewDataBinding.bind, with the result cast to this type.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.car.client.R;

public abstract class WidgetScrollableViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout indicatorsLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses pass the views in after mapping them from the layout; because both fields are
   * final, they stay fixed for the life of the binding.
   */
  public WidgetScrollableViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout indicatorsLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorsLayout = indicatorsLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static WidgetScrollableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Only one two-argument overload exists, so this call resolves to inflate(inflater, component)
    // with a null component: the view gets no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static WidgetScrollableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component lets the library fall back to its default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static WidgetScrollableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class registered for this layout
    // resource.
    return (WidgetScrollableViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_scrollable_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetScrollableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WidgetScrollableViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_scrollable_view, null, false, component);
  }

  public static WidgetScrollableViewBinding bind(@NonNull View view) {
    // Use this form for a view that is already inflated, for example one found inside a larger
    // layout.
    return bind(view, null);
  }

  @Deprecated
  public static WidgetScrollableViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetScrollableViewBinding)ViewDataBinding.bind(component, view, R.layout.widget_scrollable_view);
  }
}

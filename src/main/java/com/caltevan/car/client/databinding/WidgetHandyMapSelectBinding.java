/*
 * Binding type for the widget_handy_map_select layout: it holds the location icon and location
 * text views and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads supply the layout id to
 * ViewDataBinding, which builds the WidgetHandyMapSelectBindingImpl subclass; that subclass finds
 * the two views by id and hands them to this constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class WidgetHandyMapSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationText;

  /**
   * Both view fields are final and set only here, so a binding always refers to the views of the
   * one tree it was built from.
   */
  public WidgetHandyMapSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView locationIcon, TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationIcon = locationIcon;
    this.locationText = locationText;
  }

  @NonNull
  public static WidgetHandyMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetHandyMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHandyMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with root null, attachToRoot has no
    // effect and no parent layout params are applied.
    return ViewDataBinding.<WidgetHandyMapSelectBinding>inflateInternal(inflater, R.layout.widget_handy_map_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetHandyMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<WidgetHandyMapSelectBinding>inflateInternal(inflater, R.layout.widget_handy_map_select, null, false, component);
  }

  public static WidgetHandyMapSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetHandyMapSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view; the result is
    // then cast to this base type.
    return (WidgetHandyMapSelectBinding)bind(component, view, R.layout.widget_handy_map_select);
  }
}

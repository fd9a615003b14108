/*
 * Gives typed access to the widget_content_bar layout. The fields are a root ConstraintLayout, an
 * ImageView, three TextViews and a plain View. Overloads without a component add DataBindingUtil's
 * default component and forward to the component overloads. Those overloads pass layout id
 * widget_content_bar to ViewDataBinding's inflateInternal or bind. The returned binding stores its
 * views once, through the constructor, in final fields.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class WidgetContentBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivNextLogo;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * The views arrive already found. container is stored as a field alongside the children.
   * _localFieldCount tells the base class how many observable fields it watches, and views are
   * stored without checks.
   */
  public WidgetContentBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView ivNextLogo, TextView tvRequire, TextView tvText, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivNextLogo = ivNextLogo;
    this.tvRequire = tvRequire;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static WidgetContentBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetContentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetContentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetContentBarBinding>inflateInternal(inflater, R.layout.widget_content_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetContentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetContentBarBinding>inflateInternal(inflater, R.layout.widget_content_bar, null, false, component);
  }

  public static WidgetContentBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetContentBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a widget_content_bar tree. A binding of another type makes
    // the cast throw.
    return (WidgetContentBarBinding)bind(component, view, R.layout.widget_content_bar);
  }
}

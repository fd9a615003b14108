/*
 * Declares the binding type for the widget_dialog_advent_push layout, whose root is a FrameLayout
 * holding a RoundImageView. Static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap a view that is already inflated. Each overload without a
 * component argument delegates to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent().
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
import com.caltevan.lib.layout.RoundImageView;

public abstract class WidgetDialogAdventPushBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView widgetAdventImg;

  /**
   * The root of the layout; the image is inside it.
   */
  @NonNull
  public final FrameLayout widgetAdventLayout;

  /**
   * The generated subclass calls this with the views it mapped. The third argument counts the
   * observable fields it tracks.
   */
  public WidgetDialogAdventPushBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView widgetAdventImg, FrameLayout widgetAdventLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.widgetAdventImg = widgetAdventImg;
    this.widgetAdventLayout = widgetAdventLayout;
  }

  @NonNull
  public static WidgetDialogAdventPushBinding inflate(@NonNull LayoutInflater inflater) {
    // The call below reaches the deprecated overload with the default component.
    // Inflates without a parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetDialogAdventPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The binding is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogAdventPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the layout id widget_dialog_advent_push. A non-null root with attachToRoot false gives
    // layout parameters without adding the view to root.
    return (WidgetDialogAdventPushBinding)ViewDataBinding.<WidgetDialogAdventPushBinding>inflateInternal(inflater, R.layout.widget_dialog_advent_push, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetDialogAdventPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and no attaching.
    return (WidgetDialogAdventPushBinding)ViewDataBinding.<WidgetDialogAdventPushBinding>inflateInternal(inflater, R.layout.widget_dialog_advent_push, null, false, component);
  }

  public static WidgetDialogAdventPushBinding bind(@NonNull View view) {
    // Wraps an existing view and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogAdventPushBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from widget_dialog_advent_push, since that
    // layout id chooses the binding that is built.
    return (WidgetDialogAdventPushBinding)bind(component, view, R.layout.widget_dialog_advent_push);
  }
}

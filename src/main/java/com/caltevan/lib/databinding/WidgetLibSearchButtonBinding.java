/*
 * Holds typed references to the three text views of the widget_lib_search_button layout, with
 * static factories that inflate that layout or wrap an already inflated one. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() and fall through to the deprecated forms,
 * which hand R.layout.widget_lib_search_button to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.caltevan.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.R;

@SuppressWarnings("unchecked")
public abstract class WidgetLibSearchButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchBg;

  @NonNull
  public final TextView tvTag;

  public WidgetLibSearchButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSearch, TextView tvSearchBg, TextView tvTag) {
    // _localFieldCount sizes the base class's table of observed fields; the views arrive already
    // found and cast by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearch = tvSearch;
    this.tvSearchBg = tvSearchBg;
    this.tvTag = tvTag;
  }

  @NonNull
  public static WidgetLibSearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetLibSearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false gives the inflated view layout parameters from root
    // without adding it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetLibSearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetLibSearchButtonBinding>inflateInternal(inflater, R.layout.widget_lib_search_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetLibSearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetLibSearchButtonBinding>inflateInternal(inflater, R.layout.widget_lib_search_button, null, false, component);
  }

  public static WidgetLibSearchButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetLibSearchButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class wraps the view, and the cast narrows the base type
    // that is returned.
    return (WidgetLibSearchButtonBinding)bind(component, view, R.layout.widget_lib_search_button);
  }
}

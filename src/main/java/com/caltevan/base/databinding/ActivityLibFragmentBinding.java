/*
 * Wraps the activity_lib_fragment layout, whose only named view is a FrameLayout container, and
 * offers static ways to inflate that layout or bind to a view inflated from it. Overloads without
 * a component argument take the default component from DataBindingUtil and forward to the
 * overloads that accept one. Those pass the layout id to the ViewDataBinding helpers, which return
 * the concrete binding for it. The container field is final and is assigned once, when the
 * subclass constructs the binding.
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

public abstract class ActivityLibFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout libFragmentContainer;

  /**
   * The subclass passes the container it found; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  public ActivityLibFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout libFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libFragmentContainer = libFragmentContainer;
  }

  @NonNull
  public static ActivityLibFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params for the inflated view; it is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityLibFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLibFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLibFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibFragmentBinding>inflateInternal(inflater, R.layout.activity_lib_fragment, null, false, component);
  }

  /**
   * The given view must be the root of activity_lib_fragment, since the result is cast to this
   * class.
   */
  public static ActivityLibFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLibFragmentBinding)bind(component, view, R.layout.activity_lib_fragment);
  }
}

/*
 * Holds typed references to the RelativeLayout, TextView, title bar and BstWebWidget of the
 * activity_lib_web layout, with static factories to create it. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, both with this layout
 * id. Each uses DataBindingUtil's default component unless the caller passes one, so the runtime
 * supplies the subclass that fills the fields.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibWebBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout baseWebError;

  @NonNull
  public final TextView baseWebRetry;

  @NonNull
  public final TitleView baseWebTitle;

  @NonNull
  public final BstWebWidget baseWebView;

  /**
   * Each view argument is stored in the field of the same name, and subclasses must keep the order
   * of the four after the base arguments.
   */
  public ActivityLibWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout baseWebError, TextView baseWebRetry, TitleView baseWebTitle,
      BstWebWidget baseWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseWebError = baseWebError;
    this.baseWebRetry = baseWebRetry;
    this.baseWebTitle = baseWebTitle;
    this.baseWebView = baseWebView;
  }

  @NonNull
  public static ActivityLibWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then defers to the overload that also takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLibWebBinding>inflateInternal(inflater, R.layout.activity_lib_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ActivityLibWebBinding>inflateInternal(inflater, R.layout.activity_lib_web, null, false, component);
  }

  public static ActivityLibWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLibWebBinding)bind(component, view, R.layout.activity_lib_web);
  }
}

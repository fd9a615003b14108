/*
 * Holds typed references to the title bar and WebView of the activity_lib_pdf_web layout and
 * offers static ways to obtain that holder. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The data binding runtime then creates the concrete subclass that fills the
 * two final fields.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibPdfWebBinding extends ViewDataBinding {
  @NonNull
  public final TitleView libPdfTitle;

  @NonNull
  public final WebView libPdfWebView;

  public ActivityLibPdfWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView libPdfTitle, WebView libPdfWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libPdfTitle = libPdfTitle;
    this.libPdfWebView = libPdfWebView;
  }

  /**
   * Uses the default binding component and no parent view, so the caller must attach the returned
   * root itself.
   */
  @NonNull
  public static ActivityLibPdfWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityLibPdfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibPdfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLibPdfWebBinding>inflateInternal(inflater, R.layout.activity_lib_pdf_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibPdfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibPdfWebBinding>inflateInternal(inflater, R.layout.activity_lib_pdf_web, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new tree.
   */
  public static ActivityLibPdfWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibPdfWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLibPdfWebBinding)bind(component, view, R.layout.activity_lib_pdf_web);
  }
}

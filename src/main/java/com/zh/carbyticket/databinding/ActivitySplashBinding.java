/*
 * Holds typed references to the three views of the splash layout, two TextViews and an ImageView,
 * and offers static inflate and bind entry points. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Every overload names R.layout.activity_splash, so the
 * result always wraps that layout.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView splashAdText;

  @NonNull
  public final ImageView splashAdvent;

  @NonNull
  public final TextView splashButtonTime;

  /**
   * Arguments follow alphabetical field order, so the ImageView sits between the two TextViews;
   * swapping splashAdText and splashButtonTime would still compile.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView splashAdText, ImageView splashAdvent, TextView splashButtonTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashAdText = splashAdText;
    this.splashAdvent = splashAdvent;
    this.splashButtonTime = splashButtonTime;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes layout parameters from root and attaches to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return (ActivitySplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the shared bind helper, which looks up the binding for this layout id.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}

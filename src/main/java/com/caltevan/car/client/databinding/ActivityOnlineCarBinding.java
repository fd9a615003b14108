/*
 * Exposes the two views of the activity_online_car layout, a FrameLayout named container and a
 * TitleView, as final public fields. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout resource, and the bind overloads end in
 * ViewDataBinding.bind. ActivityOnlineCarBindingImpl passes the resolved views to the constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityOnlineCarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleView onlineMapTitle;

  /**
   * container comes before onlineMapTitle here, but ActivityOnlineCarBindingImpl gives the title
   * the lower slot. So the Impl passes slot 2 first for container and slot 1 second for the title.
   */
  public ActivityOnlineCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TitleView onlineMapTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.onlineMapTitle = onlineMapTitle;
  }

  @NonNull
  public static ActivityOnlineCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityOnlineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component routes this through the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineCarBinding>inflateInternal(inflater, R.layout.activity_online_car, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineCarBinding>inflateInternal(inflater, R.layout.activity_online_car, null, false, component);
  }

  public static ActivityOnlineCarBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityOnlineCarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOnlineCarBinding)bind(component, view, R.layout.activity_online_car);
  }
}

/*
 * Gives typed access to the eight id-bearing views of the activity_car_online_map layout, and
 * builds that binding either by inflating the layout or by wrapping a view that is already
 * inflated. Every inflate and bind overload ends in an androidx data binding helper called with
 * R.layout.activity_car_online_map. That helper uses the layout id to choose the concrete binding
 * to create, and the result is returned as this abstract type. The view fields are final and are
 * filled once, by the constructor, from a view tree that has already been mapped.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.ImMsgNoticeView;
import com.caltevan.client.car.online.widget.WifiView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCarOnlineMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImMsgNoticeView imNewMsgView;

  @NonNull
  public final FrameLayout onlineBusiness;

  @NonNull
  public final FrameLayout onlineMapLayout;

  @NonNull
  public final TitleView onlineMapTitle;

  @NonNull
  public final WifiView onlineRunWifiView;

  @NonNull
  public final ShadowLayout onlineTabShadow;

  @NonNull
  public final TabLayout onlineTabView;

  /**
   * Receives views that were already found in the inflated tree. _localFieldCount goes to the base
   * class, which uses it to track observable fields.
   */
  public ActivityCarOnlineMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImMsgNoticeView imNewMsgView, FrameLayout onlineBusiness,
      FrameLayout onlineMapLayout, TitleView onlineMapTitle, WifiView onlineRunWifiView,
      ShadowLayout onlineTabShadow, TabLayout onlineTabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imNewMsgView = imNewMsgView;
    this.onlineBusiness = onlineBusiness;
    this.onlineMapLayout = onlineMapLayout;
    this.onlineMapTitle = onlineMapTitle;
    this.onlineRunWifiView = onlineRunWifiView;
    this.onlineTabShadow = onlineTabShadow;
    this.onlineTabView = onlineTabView;
  }

  @NonNull
  public static ActivityCarOnlineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With the component as second argument this resolves to the Object-component overload, so the
    // layout is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If root is non-null and attachToRoot is true, the inflated view is added to root. If
   * attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCarOnlineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which builds the binding registered for
    // this layout id. The type argument only fixes the return type.
    return ViewDataBinding.<ActivityCarOnlineMapBinding>inflateInternal(inflater, R.layout.activity_car_online_map, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarOnlineMapBinding>inflateInternal(inflater, R.layout.activity_car_online_map, null, false, component);
  }

  public static ActivityCarOnlineMapBinding bind(@NonNull View view) {
    // The cast below only succeeds for a view inflated from activity_car_online_map.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlineMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build around view. The
    // component is passed through unchanged.
    return (ActivityCarOnlineMapBinding)bind(component, view, R.layout.activity_car_online_map);
  }
}

/*
 * Gives typed access to four views of the fragment_car_online_base layout: two FrameLayouts, a
 * TitleView and a WifiView. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * that layout id. bind wraps a view that is already inflated. Missing components are replaced by
 * DataBindingUtil's default. The subclass constructor passes each reference once, and the final
 * fields keep them fixed afterward.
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
import com.caltevan.client.car.online.widget.WifiView;
import com.caltevan.lib.widget.TitleView;

public abstract class FragmentCarOnlineBaseBinding extends ViewDataBinding {
  /**
   * This field and onlineHomeLayout share the FrameLayout type, so only their names tell them
   * apart; the subclass decides which mapped slot goes to each.
   */
  @NonNull
  public final FrameLayout onlineHomeBusiness;

  @NonNull
  public final FrameLayout onlineHomeLayout;

  @NonNull
  public final TitleView onlineHomeTitle;

  @NonNull
  public final WifiView onlineHomeWifiView;

  /**
   * Stores each view as passed; a swap between the two FrameLayout parameters would still compile,
   * so the subclass call must keep this order.
   */
  public FragmentCarOnlineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout onlineHomeBusiness, FrameLayout onlineHomeLayout, TitleView onlineHomeTitle,
      WifiView onlineHomeWifiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineHomeBusiness = onlineHomeBusiness;
    this.onlineHomeLayout = onlineHomeLayout;
    this.onlineHomeTitle = onlineHomeTitle;
    this.onlineHomeWifiView = onlineHomeWifiView;
  }

  @NonNull
  public static FragmentCarOnlineBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the overload taking a component, so the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default component and passes root and attachToRoot through unchanged.
   */
  @NonNull
  public static FragmentCarOnlineBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarOnlineBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the overload below, each with the fragment_car_online_base
    // layout id.
    return ViewDataBinding.<FragmentCarOnlineBaseBinding>inflateInternal(inflater, R.layout.fragment_car_online_base, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCarOnlineBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentCarOnlineBaseBinding>inflateInternal(inflater, R.layout.fragment_car_online_base, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static FragmentCarOnlineBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarOnlineBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_car_online_base.
    return (FragmentCarOnlineBaseBinding)bind(component, view, R.layout.fragment_car_online_base);
  }
}

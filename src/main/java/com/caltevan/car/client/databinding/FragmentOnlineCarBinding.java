/*
 * Gives typed access to eight views of the fragment_online_car layout: a ScrollView, a CardView,
 * two FrameLayouts and four project widgets. Callers get it from inflate, which builds the layout,
 * or from bind, which wraps a tree already inflated from it. Each form ends in ViewDataBinding and
 * uses the default component when none is given. The fields are final and set once in the
 * constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.WifiView;

public abstract class FragmentOnlineCarBinding extends ViewDataBinding {
  @NonNull
  public final GirdAdvertWidget gawContent;

  @NonNull
  public final GridMenuView gmvContent;

  @NonNull
  public final InfiniteBanner ibContent;

  @NonNull
  public final FrameLayout onlineHomeBusiness;

  @NonNull
  public final FrameLayout onlineHomeLayout;

  @NonNull
  public final WifiView onlineHomeWifiView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CardView vOnlineBox;

  /**
   * Parameters follow the field names in alphabetical order, and a subclass must pass views in
   * that order. Two views of the same type passed the wrong way round would not be caught.
   */
  public FragmentOnlineCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GirdAdvertWidget gawContent, GridMenuView gmvContent, InfiniteBanner ibContent,
      FrameLayout onlineHomeBusiness, FrameLayout onlineHomeLayout, WifiView onlineHomeWifiView,
      ScrollView scrollView, CardView vOnlineBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gawContent = gawContent;
    this.gmvContent = gmvContent;
    this.ibContent = ibContent;
    this.onlineHomeBusiness = onlineHomeBusiness;
    this.onlineHomeLayout = onlineHomeLayout;
    this.onlineHomeWifiView = onlineHomeWifiView;
    this.scrollView = scrollView;
    this.vOnlineBox = vOnlineBox;
  }

  @NonNull
  public static FragmentOnlineCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnlineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_online_car through the given component and
    // returns the binding registered for that layout, cast to this type.
    return (FragmentOnlineCarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_online_car, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return (FragmentOnlineCarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_online_car, null, false, component);
  }

  public static FragmentOnlineCarBinding bind(@NonNull View view) {
    // view is expected to be a tree inflated from fragment_online_car. The global default
    // component, or null, is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (FragmentOnlineCarBinding)bind(component, view, R.layout.fragment_online_car);
  }
}

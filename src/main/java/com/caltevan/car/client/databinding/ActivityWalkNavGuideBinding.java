/*
 * Gives the walk navigation guide layout a typed handle that holds its title bar and web widget.
 * The handle is made either by inflating the layout or by binding a view that is already inflated.
 * Every inflate overload ends in inflateInternal with the activity_walk_nav_guide resource, and
 * both bind overloads end in the base class bind with that same resource.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityWalkNavGuideBinding extends ViewDataBinding {
  @NonNull
  public final TitleView tbTitle;

  @NonNull
  public final BstWebWidget wvContent;

  public ActivityWalkNavGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView tbTitle, BstWebWidget wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitle = tbTitle;
    this.wvContent = wvContent;
  }

  @NonNull
  public static ActivityWalkNavGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // There is only one two-argument overload, so the null goes to the Object component version,
    // which inflates with no parent and does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityWalkNavGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds a null component; root and attachToRoot pass unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityWalkNavGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_walk_nav_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWalkNavGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalkNavGuideBinding>inflateInternal(inflater, R.layout.activity_walk_nav_guide, null, false, component);
  }

  public static ActivityWalkNavGuideBinding bind(@NonNull View view) {
    // Delegates with a null component to the overload that looks up the binding by this layout's
    // resource id.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityWalkNavGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalkNavGuideBinding)bind(component, view, R.layout.activity_walk_nav_guide);
  }
}

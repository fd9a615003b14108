/*
 * Declares the typed holder for the activity_navigation layout: a ViewPager, a LinearLayout and
 * two text views, each a public final field set once in the constructor. Static inflate overloads
 * create the layout through the data-binding library, and bind overloads wrap an existing view.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.gz.ticket.R;

public abstract class ActivityNavigationBinding extends ViewDataBinding {
  @NonNull
  public final TextView navigationJump;

  @NonNull
  public final TextView navigationNext;

  @NonNull
  public final ViewPager navigationPager;

  @NonNull
  public final LinearLayout navigationPoint;

  /**
   * Arguments arrive in the order the subclass casts them. The two TextView parameters share a
   * type, so swapping them would compile but give navigationJump and navigationNext each other's
   * views.
   */
  public ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView navigationJump, TextView navigationNext, ViewPager navigationPager,
      LinearLayout navigationPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationJump = navigationJump;
    this.navigationNext = navigationNext;
    this.navigationPager = navigationPager;
    this.navigationPoint = navigationPoint;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the new tree is detached and its root keeps
    // only the layout params from the XML.
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, null, false, component);
  }

  public static ActivityNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_navigation layout, and the
    // library's result is cast to this type.
    return (ActivityNavigationBinding)bind(component, view, R.layout.activity_navigation);
  }
}

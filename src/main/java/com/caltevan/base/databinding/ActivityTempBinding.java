/*
 * Declares the typed view handles for the activity_temp layout (three text views, two
 * InfiniteBanner views and a GridMenuView) and the static entry points that produce them. The
 * inflate overloads without a component add the default component from DataBindingUtil and fall
 * through to the deprecated ones, which call inflateInternal with the layout id. bind takes an
 * already inflated view and casts the binding the library returns. The concrete subclass supplies
 * the views in the order the constructor lists them.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;

public abstract class ActivityTempBinding extends ViewDataBinding {
  @NonNull
  public final TextView test;

  @NonNull
  public final TextView test1;

  @NonNull
  public final TextView test2;

  @NonNull
  public final InfiniteBanner testBottomBanner;

  @NonNull
  public final GridMenuView testMenu;

  @NonNull
  public final InfiniteBanner testTopBanner;

  /**
   * Fields are final and assigned once here, so a binding keeps referring to the views found at
   * creation.
   */
  public ActivityTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView test, TextView test1, TextView test2, InfiniteBanner testBottomBanner,
      GridMenuView testMenu, InfiniteBanner testTopBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.test = test;
    this.test1 = test1;
    this.test2 = test2;
    this.testBottomBanner = testBottomBanner;
    this.testMenu = testMenu;
    this.testTopBanner = testTopBanner;
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the inflated tree is not added to it.
    return ViewDataBinding.<ActivityTempBinding>inflateInternal(inflater, R.layout.activity_temp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters from one and is left
    // unattached.
    return ViewDataBinding.<ActivityTempBinding>inflateInternal(inflater, R.layout.activity_temp, null, false, component);
  }

  public static ActivityTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTempBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_temp.
    return (ActivityTempBinding)bind(component, view, R.layout.activity_temp);
  }
}

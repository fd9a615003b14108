/*
 * Holds typed references to the three views of the charter search screen: a TitleView, a
 * CharterMapChoice and a FrameLayout. They are created from activity_car_charter_search or
 * attached to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind, with the default DataBindingComponent filled in when none is passed. The
 * constructor only stores the views it receives; the concrete class finds them by id.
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
import com.caltevan.client.car.charter.widget.CharterMapChoice;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarCharterSearchBinding extends ViewDataBinding {
  @NonNull
  public final CharterMapChoice charterSearchChoice;

  @NonNull
  public final FrameLayout charterSearchMap;

  @NonNull
  public final TitleView charterSearchTitle;

  /**
   * Arguments come in alphabetical field order. The concrete class picks each from its bindings
   * array; for example, charterSearchChoice comes from slot 2.
   */
  public ActivityCarCharterSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CharterMapChoice charterSearchChoice, FrameLayout charterSearchMap,
      TitleView charterSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterSearchChoice = charterSearchChoice;
    this.charterSearchMap = charterSearchMap;
    this.charterSearchTitle = charterSearchTitle;
  }

  /**
   * With no parent, the root is returned detached and gets no parent layout params.
   */
  @NonNull
  public static ActivityCarCharterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is also added to root.
   */
  @NonNull
  public static ActivityCarCharterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarCharterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterSearchBinding>inflateInternal(inflater, R.layout.activity_car_charter_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCarCharterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterSearchBinding>inflateInternal(inflater, R.layout.activity_car_charter_search, null, false, component);
  }

  /**
   * Uses the default component, and the view must be the root of an activity_car_charter_search
   * inflation.
   */
  public static ActivityCarCharterSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCharterSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarCharterSearchBinding)bind(component, view, R.layout.activity_car_charter_search);
  }
}

/*
 * Declares typed handles for three views of the help-old-run layout: two FrameLayouts and a
 * TitleView. It also provides the static inflate and bind overloads. Each overload resolves to a
 * call that passes R.layout.activity_car_help_old_run and a binding component, which is the
 * DataBindingUtil default when the caller gives none.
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
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarHelpOldRunBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout helpOldRunBusiness;

  @NonNull
  public final FrameLayout helpOldRunMap;

  @NonNull
  public final TitleView helpOldRunTitle;

  /**
   * The two FrameLayout parameters share a type, so only argument order tells the business frame
   * from the map frame.
   */
  public ActivityCarHelpOldRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout helpOldRunBusiness, FrameLayout helpOldRunMap, TitleView helpOldRunTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpOldRunBusiness = helpOldRunBusiness;
    this.helpOldRunMap = helpOldRunMap;
    this.helpOldRunTitle = helpOldRunTitle;
  }

  @NonNull
  public static ActivityCarHelpOldRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarHelpOldRunBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarHelpOldRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater,
        R.layout.activity_car_help_old_run, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarHelpOldRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater,
        R.layout.activity_car_help_old_run, null, false, component);
  }

  public static ActivityCarHelpOldRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarHelpOldRunBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper locates the binding for this layout id, and the cast narrows it to this type.
    return (ActivityCarHelpOldRunBinding)bind(component, view, R.layout.activity_car_help_old_run);
  }
}

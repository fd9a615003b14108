/*
 * Declares typed handles for four views of the help-old-find layout, plus the static entry points
 * that inflate or bind that layout. Every inflate and bind overload funnels into one that passes
 * R.layout.activity_car_help_old_find to the ViewDataBinding helpers. Where the caller supplies
 * none, the default binding component from DataBindingUtil is filled in. The fields are set by
 * whichever subclass the helpers create.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarHelpOldFindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView helpOldFindBg;

  @NonNull
  public final TextView helpOldFindCancel;

  @NonNull
  public final TextView helpOldFindTime;

  @NonNull
  public final TitleView helpOldFindTitle;

  /**
   * Fields are final and set only here. The subclass passes views in this parameter order (bg,
   * cancel, time, title), which differs from their slot order in its id table.
   */
  public ActivityCarHelpOldFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView helpOldFindBg, TextView helpOldFindCancel, TextView helpOldFindTime,
      TitleView helpOldFindTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpOldFindBg = helpOldFindBg;
    this.helpOldFindCancel = helpOldFindCancel;
    this.helpOldFindTime = helpOldFindTime;
    this.helpOldFindTitle = helpOldFindTitle;
  }

  @NonNull
  public static ActivityCarHelpOldFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarHelpOldFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarHelpOldFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater,
        R.layout.activity_car_help_old_find, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarHelpOldFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new hierarchy comes back unattached, and the
    // caller must add the root view itself.
    return inflateInternal(inflater,
        R.layout.activity_car_help_old_find, null, false, component);
  }

  public static ActivityCarHelpOldFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarHelpOldFindBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the helper choose the binding for this layout; the result is then
    // cast to this abstract type.
    return (ActivityCarHelpOldFindBinding)bind(component, view, R.layout.activity_car_help_old_find);
  }
}

/*
 * Gives typed access to the RecyclerView and TitleView of the activity_lib_emergency_list layout,
 * plus static factories that inflate the layout or attach to a view that already came from it. The
 * shorter inflate and bind overloads look up the default component through DataBindingUtil, then
 * delegate to the versions that accept a component explicitly. Those versions pass the layout id
 * to ViewDataBinding, which creates the matching concrete binding. Both view fields are final and
 * set once, by the subclass constructor.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibEmergencyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView emergencyLibRecycler;

  @NonNull
  public final TitleView emergencyLibTitle;

  /**
   * The concrete binding supplies the views it found; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  public ActivityLibEmergencyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView emergencyLibRecycler, TitleView emergencyLibTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emergencyLibRecycler = emergencyLibRecycler;
    this.emergencyLibTitle = emergencyLibTitle;
  }

  @NonNull
  public static ActivityLibEmergencyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached to any view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent, the root's layout params are created for that parent; attachToRoot decides
   * whether the root is also added to it.
   */
  @NonNull
  public static ActivityLibEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLibEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_emergency_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLibEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibEmergencyListBinding>inflateInternal(inflater, R.layout.activity_lib_emergency_list, null, false, component);
  }

  /**
   * Only a root view from activity_lib_emergency_list works here, because the result is cast to
   * this binding type.
   */
  public static ActivityLibEmergencyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibEmergencyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLibEmergencyListBinding)bind(component, view, R.layout.activity_lib_emergency_list);
  }
}

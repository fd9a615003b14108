/*
 * Gives typed access to the activity_car_common_address layout: a RecyclerView and a TitleView,
 * held as final fields. Instances come only from the static inflate and bind overloads. The
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, each with R.layout.activity_car_common_address. A concrete subclass then
 * looks up the two views and passes them to the constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

/**
 * The class is abstract because the constructor only stores views it is given. Callers get an
 * instance from inflate or bind rather than by constructing it.
 */
public abstract class ActivityCarCommonAddressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commonAddressRecycler;

  @NonNull
  public final TitleView commonAddressTitle;

  /**
   * The views are stored exactly as passed. _localFieldCount goes to ViewDataBinding, and
   * ActivityCarCommonAddressBindingImpl passes 0.
   */
  public ActivityCarCommonAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commonAddressRecycler, TitleView commonAddressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAddressRecycler = commonAddressRecycler;
    this.commonAddressTitle = commonAddressTitle;
  }

  @NonNull
  public static ActivityCarCommonAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This reaches inflateInternal with no parent and attachToRoot false, so the caller must add
    // the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarCommonAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot reach inflateInternal as given. With attachToRoot false, root only
   * supplies layout parameters to the new view, which is left unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityCarCommonAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCommonAddressBinding>inflateInternal(inflater, R.layout.activity_car_common_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCommonAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCommonAddressBinding>inflateInternal(inflater, R.layout.activity_car_common_address, null, false, component);
  }

  /**
   * Wraps a view tree that already holds this layout instead of inflating a second copy.
   */
  public static ActivityCarCommonAddressBinding bind(@NonNull View view) {
    // The component is the default one here, the same as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to the abstract type, so whichever subclass ViewDataBinding.bind builds for
   * this layout id comes back through this type.
   */
  @Deprecated
  public static ActivityCarCommonAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarCommonAddressBinding)bind(component, view, R.layout.activity_car_common_address);
  }
}

/*
 * Holds one view from activity_car_online_safe, the RecyclerView onlineSafeRecycler, as a final
 * public field. Static factories reach it either by inflating the layout through
 * ViewDataBinding.inflateInternal or by wrapping an already inflated view through the inherited
 * bind. Overloads without a component argument use DataBindingUtil.getDefaultComponent(). Since
 * the class is abstract, the factories hand back an instance of a concrete subclass.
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

public abstract class ActivityCarOnlineSafeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so callers can attach an adapter to this
   * same object for the binding's whole life.
   */
  @NonNull
  public final RecyclerView onlineSafeRecycler;

  /**
   * The local field count goes straight to the superclass; the subclass shown passes 0.
   */
  public ActivityCarOnlineSafeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView onlineSafeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineSafeRecycler = onlineSafeRecycler;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ActivityCarOnlineSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller picks the parent and whether to attach.
   */
  @NonNull
  public static ActivityCarOnlineSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload, though not deprecated, delegates to this body.
    return ViewDataBinding.<ActivityCarOnlineSafeBinding>inflateInternal(inflater, R.layout.activity_car_online_safe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityCarOnlineSafeBinding>inflateInternal(inflater, R.layout.activity_car_online_safe, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_car_online_safe and uses the default component.
   */
  public static ActivityCarOnlineSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlineSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the result is narrowed to this class.
    return (ActivityCarOnlineSafeBinding)bind(component, view, R.layout.activity_car_online_safe);
  }
}

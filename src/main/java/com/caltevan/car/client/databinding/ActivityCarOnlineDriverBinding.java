/*
 * Declares a typed, non-null handle to the single RecyclerView in the driver-detail layout, plus
 * static ways to get a binding for activity_car_online_driver. The overloads that take no
 * component fill in the library's default component. inflate funnels into inflateInternal and bind
 * into the library bind, both with the same layout id.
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

public abstract class ActivityCarOnlineDriverBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView onlineDriverDetailRecycler;

  /**
   * A subclass calls this once with the RecyclerView it found. The field cannot be reassigned
   * afterwards.
   */
  public ActivityCarOnlineDriverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView onlineDriverDetailRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineDriverDetailRecycler = onlineDriverDetailRecycler;
  }

  @NonNull
  public static ActivityCarOnlineDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that has no parent and is not attached. The caller must set it as content or
    // add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarOnlineDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root becomes a child of root right away.
    return ViewDataBinding.<ActivityCarOnlineDriverBinding>inflateInternal(inflater, R.layout.activity_car_online_driver, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarOnlineDriverBinding>inflateInternal(inflater, R.layout.activity_car_online_driver, null, false, component);
  }

  public static ActivityCarOnlineDriverBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlineDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_car_online_driver.
    return (ActivityCarOnlineDriverBinding)bind(component, view, R.layout.activity_car_online_driver);
  }
}

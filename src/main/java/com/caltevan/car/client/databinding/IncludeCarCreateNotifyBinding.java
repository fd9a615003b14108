/*
 * Exposes the include_car_create_notify layout as a binding with its one TextView. The inflate
 * overloads without a component fill in DataBindingUtil's default component and end in
 * inflateInternal with this layout id. bind wraps a view tree already inflated from the same
 * layout. Both cast the result to this type.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class IncludeCarCreateNotifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView carCreateNotifyText;

  /**
   * _localFieldCount is the number of observed fields a subclass tracks; the subclass shown passes
   * 0.
   */
  public IncludeCarCreateNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carCreateNotifyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carCreateNotifyText = carCreateNotifyText;
  }

  @NonNull
  public static IncludeCarCreateNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with no parent, so the returned root is unattached
    // and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCarCreateNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCarCreateNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeCarCreateNotifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_car_create_notify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeCarCreateNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (IncludeCarCreateNotifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_car_create_notify, null, false, component);
  }

  public static IncludeCarCreateNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCarCreateNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id, so the lookup builds the binding for include_car_create_notify over
    // the given view.
    return (IncludeCarCreateNotifyBinding)bind(component, view, R.layout.include_car_create_notify);
  }
}

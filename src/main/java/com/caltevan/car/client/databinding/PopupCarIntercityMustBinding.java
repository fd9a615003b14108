/*
 * Declares the binding type and factory methods for layout popup_car_intercity_must, which exposes
 * no views by id. The factory methods that take no component use DataBindingUtil's default
 * component and delegate. inflate creates a tree through inflateInternal, while bind returns the
 * binding of a view already inflated from this layout.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class PopupCarIntercityMustBinding extends ViewDataBinding {
  /**
   * No view fields exist, so only the component, root and observed field count are passed up.
   */
  public PopupCarIntercityMustBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupCarIntercityMustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCarIntercityMustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands the parent and the attach choice to the component-taking overload unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCarIntercityMustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupCarIntercityMustBinding>inflateInternal(inflater, R.layout.popup_car_intercity_must, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupCarIntercityMustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return ViewDataBinding.<PopupCarIntercityMustBinding>inflateInternal(inflater, R.layout.popup_car_intercity_must, null, false, component);
  }

  public static PopupCarIntercityMustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCarIntercityMustBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from popup_car_intercity_must.
    return (PopupCarIntercityMustBinding)bind(component, view, R.layout.popup_car_intercity_must);
  }
}

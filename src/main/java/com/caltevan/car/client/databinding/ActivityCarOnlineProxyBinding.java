/*
 * Binds the three id-bearing views of activity_car_online_proxy, a TextEdit, a TextView and a
 * TitleView, as final public fields. Static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or wrap an already inflated view through the inherited bind. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so the factories return an instance of a concrete subclass.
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
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlineProxyBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextEdit onlineProxyEdit;

  @NonNull
  public final TextView onlineProxyEnsure;

  @NonNull
  public final TitleView onlineProxyTitle;

  /**
   * Parameter order is edit, ensure, title, which differs from the subclass's slot order of title,
   * edit, ensure.
   */
  public ActivityCarOnlineProxyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextEdit onlineProxyEdit, TextView onlineProxyEnsure,
      TitleView onlineProxyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineProxyEdit = onlineProxyEdit;
    this.onlineProxyEnsure = onlineProxyEnsure;
    this.onlineProxyTitle = onlineProxyTitle;
  }

  /**
   * Inflates detached from any parent.
   */
  @NonNull
  public static ActivityCarOnlineProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller decides the parent and attaching.
   */
  @NonNull
  public static ActivityCarOnlineProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated three-argument overload delegates here, so this body serves both paths.
    return ViewDataBinding.<ActivityCarOnlineProxyBinding>inflateInternal(inflater, R.layout.activity_car_online_proxy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<ActivityCarOnlineProxyBinding>inflateInternal(inflater, R.layout.activity_car_online_proxy, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_car_online_proxy, using the default
   * component.
   */
  public static ActivityCarOnlineProxyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlineProxyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited bind to this class.
    return (ActivityCarOnlineProxyBinding)bind(component, view, R.layout.activity_car_online_proxy);
  }
}

/*
 * Gives typed handles to the change-phone screen: a ClearEditText input, a next button and a title
 * bar. Every inflate and bind overload hands R.layout.activity_lib_change_phone to the data
 * binding library. The library creates the concrete subclass with these views already found.
 * Overloads that omit the component use the library default.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText changePhoneLibEdit;

  @NonNull
  public final TextView changePhoneLibNext;

  @NonNull
  public final TitleView changePhoneLibTitle;

  /**
   * The caller supplies the views in the order edit, next, title. The constructor only assigns
   * them.
   */
  public ActivityLibChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText changePhoneLibEdit, TextView changePhoneLibNext,
      TitleView changePhoneLibTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhoneLibEdit = changePhoneLibEdit;
    this.changePhoneLibNext = changePhoneLibNext;
    this.changePhoneLibTitle = changePhoneLibTitle;
  }

  @NonNull
  public static ActivityLibChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through. The root is attached to root only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLibChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root. With no parent, no container layout parameters are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_change_phone, null, false, component);
  }

  public static ActivityLibChangePhoneBinding bind(@NonNull View view) {
    // Binds to an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibChangePhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for the root view of a change-phone layout.
    return (ActivityLibChangePhoneBinding)bind(component, view, R.layout.activity_lib_change_phone);
  }
}

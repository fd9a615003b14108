/*
 * Gives typed access to the five named views of the activity_lib_login layout: a ClearEditText,
 * two TextViews, a TitleView and a ProtocolSecret. Static entry points either inflate that layout
 * or wrap a view already inflated from it. The overloads without a component ask DataBindingUtil
 * for the default one and forward to the overloads that take it, which pass the layout id to the
 * ViewDataBinding helpers. The view fields are final, so each binding keeps the views it was built
 * with.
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
import com.caltevan.base.account.widget.ProtocolSecret;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibLoginBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText loginLibPhoneEdit;

  @NonNull
  public final TextView loginLibPhoneNext;

  @NonNull
  public final TitleView loginLibPhoneTitle;

  @NonNull
  public final TextView loginLibRegisterPhone;

  @NonNull
  public final ProtocolSecret loginLibSecret;

  /**
   * A subclass supplies the views it located in this exact order; loginLibPhoneNext and
   * loginLibRegisterPhone are both TextViews, so swapping them would not be caught by the
   * compiler.
   */
  public ActivityLibLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText loginLibPhoneEdit, TextView loginLibPhoneNext, TitleView loginLibPhoneTitle,
      TextView loginLibRegisterPhone, ProtocolSecret loginLibSecret) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLibPhoneEdit = loginLibPhoneEdit;
    this.loginLibPhoneNext = loginLibPhoneNext;
    this.loginLibPhoneTitle = loginLibPhoneTitle;
    this.loginLibRegisterPhone = loginLibRegisterPhone;
    this.loginLibSecret = loginLibSecret;
  }

  @NonNull
  public static ActivityLibLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent gives the root proper layout params; the root is attached to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityLibLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLibLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLibLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibLoginBinding>inflateInternal(inflater, R.layout.activity_lib_login, null, false, component);
  }

  /**
   * The view has to be the root of activity_lib_login, because the result is cast to this binding
   * class.
   */
  public static ActivityLibLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a component lets the binding receive it; the single-argument overload above uses the
   * default instead.
   */
  @Deprecated
  public static ActivityLibLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLibLoginBinding)bind(component, view, R.layout.activity_lib_login);
  }
}

/*
 * Holds typed references to the five views of the verification-code layout and offers static entry
 * points that build or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_lib_login_code, and both bind overloads
 * end in ViewDataBinding.bind on an existing view, so callers never pass the layout id themselves.
 * The constructor only stores views that a subclass has already looked up and cast.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.lib.widget.VerifyCodeView;

public abstract class ActivityLibLoginCodeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView loginLibCodePhone;

  @NonNull
  public final TextView loginLibCodeTime;

  @NonNull
  public final TextView loginLibCodeTimeTip;

  @NonNull
  public final TitleView loginLibCodeTitle;

  @NonNull
  public final VerifyCodeView loginLibCodeVerify;

  public ActivityLibLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginLibCodePhone, TextView loginLibCodeTime, TextView loginLibCodeTimeTip,
      TitleView loginLibCodeTitle, VerifyCodeView loginLibCodeVerify) {
    // _localFieldCount tells the base class how many observable slots to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLibCodePhone = loginLibCodePhone;
    this.loginLibCodeTime = loginLibCodeTime;
    this.loginLibCodeTimeTip = loginLibCodeTimeTip;
    this.loginLibCodeTitle = loginLibCodeTitle;
    this.loginLibCodeVerify = loginLibCodeVerify;
  }

  @NonNull
  public static ActivityLibLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards a null component to the four-argument overload, keeping the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLibLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLibLoginCodeBinding>inflateInternal(inflater, R.layout.activity_lib_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLibLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload that takes a component, so the view is inflated with
    // no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLibLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibLoginCodeBinding>inflateInternal(inflater, R.layout.activity_lib_login_code, null, false, component);
  }

  public static ActivityLibLoginCodeBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLibLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_lib_login_code; the cast
    // assumes the view came from that layout.
    return (ActivityLibLoginCodeBinding)bind(component, view, R.layout.activity_lib_login_code);
  }
}

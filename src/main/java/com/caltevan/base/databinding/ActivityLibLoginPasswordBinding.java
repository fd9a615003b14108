/*
 * Exposes the five views of the password-login layout as public final fields and supplies the
 * static factories that create a binding for activity_lib_login_password. The two inflate paths
 * without a parent both reach inflateInternal with a null parent and attachToRoot false, the
 * parented path forwards the caller's choice, and bind wraps a view that is already inflated.
 * Subclasses look the views up and hand them to the constructor, which only stores them.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibLoginPasswordBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout loginLibPasswordCode;

  @NonNull
  public final ClearEditText loginLibPasswordEdit;

  @NonNull
  public final TextView loginLibPasswordForget;

  @NonNull
  public final TextView loginLibPasswordNext;

  @NonNull
  public final TitleView loginLibPasswordTitle;

  /**
   * Arguments arrive in field-name order; the subclass maps its slot numbers onto this order, so
   * both must change together.
   */
  public ActivityLibLoginPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout loginLibPasswordCode, ClearEditText loginLibPasswordEdit,
      TextView loginLibPasswordForget, TextView loginLibPasswordNext,
      TitleView loginLibPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLibPasswordCode = loginLibPasswordCode;
    this.loginLibPasswordEdit = loginLibPasswordEdit;
    this.loginLibPasswordForget = loginLibPasswordForget;
    this.loginLibPasswordNext = loginLibPasswordNext;
    this.loginLibPasswordTitle = loginLibPasswordTitle;
  }

  @NonNull
  public static ActivityLibLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLibLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLibLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_lib_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLibLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the overload that takes a component, inflating with no parent and no attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLibLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_lib_login_password, null, false, component);
  }

  public static ActivityLibLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLibLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this view; the cast assumes the view was inflated from
    // activity_lib_login_password.
    return (ActivityLibLoginPasswordBinding)bind(component, view, R.layout.activity_lib_login_password);
  }
}

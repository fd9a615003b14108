/*
 * Exposes the change-password screen's views: a title, three TextEdit inputs for the old password,
 * the new one and its repeat, and a next button. All creation paths pass
 * R.layout.activity_lib_change_password to the data binding library. The library builds the
 * implementing subclass and feeds the found views into the constructor. Shorter overloads fill in
 * the default component.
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
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibChangePasswordBinding extends ViewDataBinding {
  /**
   * The two new-password fields and the old-password field share one type, TextEdit. A swapped
   * argument would therefore compile and run silently, with the wrong input behind each name.
   */
  @NonNull
  public final TextEdit loginLibChangeNewPwd;

  @NonNull
  public final TextEdit loginLibChangeNewPwdAgain;

  @NonNull
  public final TextEdit loginLibChangeOldPwd;

  @NonNull
  public final TextView loginLibChangePasswordNext;

  @NonNull
  public final TitleView loginLibChangePasswordTitle;

  /**
   * Argument order is newPwd, newPwdAgain, oldPwd, next, title, the same order as the fields.
   * Since three arguments share a type, only their position tells them apart.
   */
  public ActivityLibChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextEdit loginLibChangeNewPwd, TextEdit loginLibChangeNewPwdAgain,
      TextEdit loginLibChangeOldPwd, TextView loginLibChangePasswordNext,
      TitleView loginLibChangePasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLibChangeNewPwd = loginLibChangeNewPwd;
    this.loginLibChangeNewPwdAgain = loginLibChangeNewPwdAgain;
    this.loginLibChangeOldPwd = loginLibChangeOldPwd;
    this.loginLibChangePasswordNext = loginLibChangePasswordNext;
    this.loginLibChangePasswordTitle = loginLibChangePasswordTitle;
  }

  @NonNull
  public static ActivityLibChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The inflated root is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLibChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller receives a detached root to install itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_change_password, null, false, component);
  }

  public static ActivityLibChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_lib_change_password tree for this cast to succeed.
    return (ActivityLibChangePasswordBinding)bind(component, view, R.layout.activity_lib_change_password);
  }
}

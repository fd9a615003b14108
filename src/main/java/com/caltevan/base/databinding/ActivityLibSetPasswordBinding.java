/*
 * Holds typed references to the ClearEditText, two TextViews and title bar of the
 * activity_lib_set_password layout and provides factories for it. Every path ends in
 * ViewDataBinding with this layout id: inflate overloads go through inflateInternal and bind
 * overloads through ViewDataBinding.bind. DataBindingUtil's default component is used unless one
 * is passed, and the runtime returns the concrete subclass that assigns the four final fields.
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

public abstract class ActivityLibSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText loginLibSetPasswordEdit;

  @NonNull
  public final TextView loginLibSetPasswordNext;

  @NonNull
  public final TextView loginLibSetPasswordText;

  @NonNull
  public final TitleView loginLibSetPasswordTitle;

  /**
   * The four views follow the base arguments in a fixed order, and each is stored in the field in
   * the same position, so callers must not swap the two TextViews.
   */
  public ActivityLibSetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText loginLibSetPasswordEdit,
      TextView loginLibSetPasswordNext, TextView loginLibSetPasswordText,
      TitleView loginLibSetPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLibSetPasswordEdit = loginLibSetPasswordEdit;
    this.loginLibSetPasswordNext = loginLibSetPasswordNext;
    this.loginLibSetPasswordText = loginLibSetPasswordText;
    this.loginLibSetPasswordTitle = loginLibSetPasswordTitle;
  }

  @NonNull
  public static ActivityLibSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLibSetPasswordBinding>inflateInternal(inflater, R.layout.activity_lib_set_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root to a container.
    return ViewDataBinding.<ActivityLibSetPasswordBinding>inflateInternal(inflater, R.layout.activity_lib_set_password, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityLibSetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibSetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLibSetPasswordBinding)bind(component, view, R.layout.activity_lib_set_password);
  }
}

/*
 * Holds non-null references to the three views of the cancel-account screen, plus the static ways
 * to create or find that binding. Each inflate or bind overload ends in the data binding library
 * with R.layout.activity_lib_cancel_account. The library builds the concrete subclass, finds the
 * views and passes them to the constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), which may be null.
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
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibCancelAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelAccountNext;

  @NonNull
  public final TextView cancelAccountPhone;

  @NonNull
  public final TitleView cancelAccountTitle;

  /**
   * Only assigns. All view lookup happens before this runs, so the arguments must already be views
   * of this layout, given in the order next, phone, title.
   */
  public ActivityLibCancelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelAccountNext, TextView cancelAccountPhone, TitleView cancelAccountTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAccountNext = cancelAccountNext;
    this.cancelAccountPhone = cancelAccountPhone;
    this.cancelAccountTitle = cancelAccountTitle;
  }

  @NonNull
  public static ActivityLibCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflated view takes its layout parameters
    // from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_cancel_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLibCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached, and the caller
    // attaches it, for example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_cancel_account, null, false, component);
  }

  public static ActivityLibCancelAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibCancelAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from
    // activity_lib_cancel_account. The library reuses a binding already stored on that view or
    // creates one for this layout id.
    return (ActivityLibCancelAccountBinding)bind(component, view, R.layout.activity_lib_cancel_account);
  }
}

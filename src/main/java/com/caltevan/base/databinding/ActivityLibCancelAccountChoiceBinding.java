/*
 * Gives typed access to the cancel-choice screen: a title bar, a RecyclerView list and a next
 * button. Static inflate and bind overloads all pass R.layout.activity_lib_cancel_account_choice
 * to the data binding library. The library creates the subclass instance, so callers never
 * construct it directly. Variants without a component fall back to the process-wide default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibCancelAccountChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelChoiceNext;

  /**
   * No code in this binding sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView cancelChoiceRecycler;

  @NonNull
  public final TitleView cancelChoiceTitle;

  /**
   * The caller must pass the views in field order: next button, list, title. This constructor does
   * no casting or lookup of its own.
   */
  public ActivityLibCancelAccountChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelChoiceNext, RecyclerView cancelChoiceRecycler,
      TitleView cancelChoiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelChoiceNext = cancelChoiceNext;
    this.cancelChoiceRecycler = cancelChoiceRecycler;
    this.cancelChoiceTitle = cancelChoiceTitle;
  }

  @NonNull
  public static ActivityLibCancelAccountChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A non-null root only supplies layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibCancelAccountChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_cancel_account_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLibCancelAccountChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibCancelAccountChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and keeps no container layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_cancel_account_choice, null, false, component);
  }

  public static ActivityLibCancelAccountChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibCancelAccountChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for the root view of this layout. The library returns the binding already tagged
    // on it, or builds one.
    return (ActivityLibCancelAccountChoiceBinding)bind(component, view, R.layout.activity_lib_cancel_account_choice);
  }
}

/*
 * Declares the typed holder for the activity_personal_info_list layout, exposing its title bar and
 * RecyclerView as public final fields set once in the constructor. Static inflate overloads build
 * that layout through the data-binding library, and bind overloads wrap an existing root. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent().
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.gz.ticket.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityPersonalInfoListBinding extends ViewDataBinding {
  @NonNull
  public final TitleView personalInfoListTitle;

  @NonNull
  public final RecyclerView personalInfoRecycler;

  /**
   * Views arrive already cast by the subclass, title first and then the recycler.
   */
  public ActivityPersonalInfoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView personalInfoListTitle, RecyclerView personalInfoRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalInfoListTitle = personalInfoListTitle;
    this.personalInfoRecycler = personalInfoRecycler;
  }

  @NonNull
  public static ActivityPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params, and the tree is only added to it when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityPersonalInfoListBinding>inflateInternal(inflater, R.layout.activity_personal_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityPersonalInfoListBinding>inflateInternal(inflater, R.layout.activity_personal_info_list, null, false, component);
  }

  public static ActivityPersonalInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_personal_info_list layout, and the
    // library's result is cast to this type.
    return (ActivityPersonalInfoListBinding)bind(component, view, R.layout.activity_personal_info_list);
  }
}

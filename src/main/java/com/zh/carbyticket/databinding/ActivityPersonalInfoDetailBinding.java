/*
 * Declares the typed holder for the activity_personal_info_detail layout: a title bar, a
 * RecyclerView and a text view named for the empty case, each a public final field assigned in the
 * constructor. Inflate overloads create that layout through the data-binding library, and bind
 * overloads wrap an existing root. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.gz.ticket.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityPersonalInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final TitleView personalInfoDetailTitle;

  @NonNull
  public final TextView personalInfoEmpty;

  @NonNull
  public final RecyclerView personalInfoRecycler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes 0.
   */
  public ActivityPersonalInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView personalInfoDetailTitle, TextView personalInfoEmpty,
      RecyclerView personalInfoRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalInfoDetailTitle = personalInfoDetailTitle;
    this.personalInfoEmpty = personalInfoEmpty;
    this.personalInfoRecycler = personalInfoRecycler;
  }

  @NonNull
  public static ActivityPersonalInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params, and attachToRoot decides whether the inflated tree
    // is also added to it.
    return ViewDataBinding.<ActivityPersonalInfoDetailBinding>inflateInternal(inflater, R.layout.activity_personal_info_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the result's root is detached and sized by the XML layout
    // params alone.
    return ViewDataBinding.<ActivityPersonalInfoDetailBinding>inflateInternal(inflater, R.layout.activity_personal_info_detail, null, false, component);
  }

  public static ActivityPersonalInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated activity_personal_info_detail layout and casts the
    // library's result to this type.
    return (ActivityPersonalInfoDetailBinding)bind(component, view, R.layout.activity_personal_info_detail);
  }
}

/*
 * Declares the system-permission layout's binding, which exposes one list view, along with static
 * factories for it. The inflate overloads fill in the default component, or a null parent, and
 * reach inflateInternal with R.layout.activity_ticket_sys_permission. The bind methods wrap a view
 * that is already inflated. The single field is set once in the constructor.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class ActivityTicketSysPermissionBinding extends ViewDataBinding {
  /**
   * This is the library's MostRecyclerView, and a subclass takes it from slot 1 of its bindings
   * array.
   */
  @NonNull
  public final MostRecyclerView ticketSysRecycler;

  /**
   * _localFieldCount is passed through to the superclass unchanged.
   */
  public ActivityTicketSysPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MostRecyclerView ticketSysRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketSysRecycler = ticketSysRecycler;
  }

  @NonNull
  public static ActivityTicketSysPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketSysPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketSysPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityTicketSysPermissionBinding>inflateInternal(inflater, R.layout.activity_ticket_sys_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketSysPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityTicketSysPermissionBinding>inflateInternal(inflater, R.layout.activity_ticket_sys_permission, null, false, component);
  }

  public static ActivityTicketSysPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketSysPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be inflated from activity_ticket_sys_permission for this cast to hold.
    return (ActivityTicketSysPermissionBinding)bind(component, view, R.layout.activity_ticket_sys_permission);
  }
}

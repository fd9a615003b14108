/*
 * Exposes the ticket fragment layout as two final fields: a FrameLayout container and vLogin, the
 * binding of an included layout. Each static inflate overload passes down to inflateInternal with
 * R.layout.activity_ticket_fragment, and each bind overload ends in ViewDataBinding.bind with the
 * same id, so every entry point is tied to this one layout. The shorter overloads supply a null
 * component.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;

public abstract class ActivityTicketFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ticketFragmentContainer;

  /**
   * A nested binding rather than a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final LayoutLoginCouponBinding vLogin;

  public ActivityTicketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ticketFragmentContainer, LayoutLoginCouponBinding vLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketFragmentContainer = ticketFragmentContainer;
    this.vLogin = vLogin;
  }

  @NonNull
  public static ActivityTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload with null, so the view is inflated with no
    // parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a null component here keeps the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTicketFragmentBinding>inflateInternal(inflater, R.layout.activity_ticket_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ActivityTicketFragmentBinding>inflateInternal(inflater, R.layout.activity_ticket_fragment, null, false, component);
  }

  public static ActivityTicketFragmentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityTicketFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_ticket_fragment.
    return (ActivityTicketFragmentBinding)bind(component, view, R.layout.activity_ticket_fragment);
  }
}

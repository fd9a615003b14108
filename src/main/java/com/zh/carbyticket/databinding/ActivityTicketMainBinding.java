/*
 * Exposes the main ticket screen layout as two final fields, a MainBottomNavigation and a
 * ViewPager2, filled in by a subclass's constructor. The static inflate and bind overloads each
 * pass down to the framework helpers with R.layout.activity_ticket_main, so each entry point works
 * on that layout; the shorter overloads supply a null component.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.app.main.widget.MainBottomNavigation;
import com.caltevan.gz.ticket.R;

public abstract class ActivityTicketMainBinding extends ViewDataBinding {
  @NonNull
  public final MainBottomNavigation mainBottomView;

  @NonNull
  public final ViewPager2 mainViewpager;

  public ActivityTicketMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainBottomNavigation mainBottomView, ViewPager2 mainViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBottomView = mainBottomView;
    this.mainViewpager = mainViewpager;
  }

  @NonNull
  public static ActivityTicketMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload with null, so the view is inflated
    // unattached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityTicketMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ActivityTicketMainBinding>inflateInternal(inflater, R.layout.activity_ticket_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root the caller must attach the returned view itself.
    return ViewDataBinding.<ActivityTicketMainBinding>inflateInternal(inflater, R.layout.activity_ticket_main, null, false, component);
  }

  public static ActivityTicketMainBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityTicketMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_ticket_main.
    return (ActivityTicketMainBinding)bind(component, view, R.layout.activity_ticket_main);
  }
}

/*
 * Declares typed handles to the home fragment layout's views, plus the binding of an included
 * login layout, along with static factories. The inflate overloads add the default component, or a
 * null parent, and end in inflateInternal with R.layout.fragment_ticket_home. The bind methods
 * wrap a view that is already inflated and cast the result to this type. All seven fields are
 * final and are set only in the constructor, from objects a subclass has already cast.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;
import com.caltevan.lib.widget.tabmore.TabMoreWidget;

public abstract class FragmentTicketHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView mainTicketCity;

  @NonNull
  public final ImageView mainTicketMessage;

  /**
   * This is a LinearLayout, so it can hold child views, unlike the image and text handles.
   */
  @NonNull
  public final LinearLayout mainTicketStatusBar;

  /**
   * This holds the library's TabMoreWidget.
   */
  @NonNull
  public final TabMoreWidget mainTicketTab;

  @NonNull
  public final TextView mainTicketTitle;

  @NonNull
  public final ImageView mainTicketTopBg;

  /**
   * This is the binding of an included layout, not a view, so the included layout's own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutLoginCouponBinding vLogin;

  /**
   * Arguments must arrive in this parameter order; vLogin is a binding object rather than a view.
   */
  public FragmentTicketHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mainTicketCity, ImageView mainTicketMessage, LinearLayout mainTicketStatusBar,
      TabMoreWidget mainTicketTab, TextView mainTicketTitle, ImageView mainTicketTopBg,
      LayoutLoginCouponBinding vLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTicketCity = mainTicketCity;
    this.mainTicketMessage = mainTicketMessage;
    this.mainTicketStatusBar = mainTicketStatusBar;
    this.mainTicketTab = mainTicketTab;
    this.mainTicketTitle = mainTicketTitle;
    this.mainTicketTopBg = mainTicketTopBg;
    this.vLogin = vLogin;
  }

  @NonNull
  public static FragmentTicketHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is filled in, leading to the two-argument form with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTicketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is added, and the four-argument form performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, root provides layout parameters and receives the view only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentTicketHomeBinding>inflateInternal(inflater, R.layout.fragment_ticket_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTicketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the fragment's root view comes back
    // unattached.
    return ViewDataBinding.<FragmentTicketHomeBinding>inflateInternal(inflater, R.layout.fragment_ticket_home, null, false, component);
  }

  public static FragmentTicketHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_ticket_home.
    return (FragmentTicketHomeBinding)bind(component, view, R.layout.fragment_ticket_home);
  }
}

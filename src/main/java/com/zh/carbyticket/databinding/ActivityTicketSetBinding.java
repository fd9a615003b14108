/*
 * Declares typed handles to the settings layout's seven views, along with static factories that
 * create the binding. The inflate overloads fill in the default component, or no parent, and end
 * in inflateInternal with R.layout.activity_ticket_set. The bind methods attach to a view that is
 * already inflated and cast the result to this type. The fields are final and are set only in the
 * constructor, from views a subclass has already cast.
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
import com.caltevan.lib.widget.SwitchView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityTicketSetBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel setTicketAccountSecurity;

  /**
   * This is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View setTicketAccountSecurityLine;

  @NonNull
  public final TextLabel setTicketClear;

  @NonNull
  public final TextLabel setTicketPush;

  /**
   * This holds the library's SwitchView, not a TextLabel, unlike the neighbouring rows.
   */
  @NonNull
  public final SwitchView setTicketPushSwitch;

  @NonNull
  public final TextLabel setTicketSystemPermission;

  @NonNull
  public final TitleView setTicketTitle;

  /**
   * The parameters arrive in the order listed here, and a subclass must cast its bindings slots to
   * match.
   */
  public ActivityTicketSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLabel setTicketAccountSecurity, View setTicketAccountSecurityLine,
      TextLabel setTicketClear, TextLabel setTicketPush, SwitchView setTicketPushSwitch,
      TextLabel setTicketSystemPermission, TitleView setTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setTicketAccountSecurity = setTicketAccountSecurity;
    this.setTicketAccountSecurityLine = setTicketAccountSecurityLine;
    this.setTicketClear = setTicketClear;
    this.setTicketPush = setTicketPush;
    this.setTicketPushSwitch = setTicketPushSwitch;
    this.setTicketSystemPermission = setTicketSystemPermission;
    this.setTicketTitle = setTicketTitle;
  }

  @NonNull
  public static ActivityTicketSetBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is added here, and the chain reaches the two-argument form with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is added, and the four-argument form does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, root only provides layout parameters unless attachToRoot is
    // true, in which case the view is added to it.
    return ViewDataBinding.<ActivityTicketSetBinding>inflateInternal(inflater, R.layout.activity_ticket_set, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view comes back unattached.
    return ViewDataBinding.<ActivityTicketSetBinding>inflateInternal(inflater, R.layout.activity_ticket_set, null, false, component);
  }

  public static ActivityTicketSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_ticket_set.
    return (ActivityTicketSetBinding)bind(component, view, R.layout.activity_ticket_set);
  }
}

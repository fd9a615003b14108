/*
 * Declares typed handles to the account-security layout's views, along with static factories that
 * build them. The inflate overloads fill in a default binding component or a null parent until
 * they reach a form that takes a component. Both of those forms pass
 * R.layout.activity_ticket_security to inflateInternal, which inflates the layout and returns a
 * binding for it. The bind methods do the same for a view that is already inflated. The four view
 * fields are assigned once in the constructor and are final afterwards.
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
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityTicketSecurityBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel securityTicketChangePassword;

  @NonNull
  public final TextLabel securityTicketChangePhone;

  @NonNull
  public final TextLabel securityTicketOff;

  @NonNull
  public final TitleView securityTicketTitle;

  /**
   * A subclass passes in views already cast from its bindings array, and _localFieldCount goes
   * straight to the superclass.
   */
  public ActivityTicketSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLabel securityTicketChangePassword, TextLabel securityTicketChangePhone,
      TextLabel securityTicketOff, TitleView securityTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.securityTicketChangePassword = securityTicketChangePassword;
    this.securityTicketChangePhone = securityTicketChangePhone;
    this.securityTicketOff = securityTicketOff;
    this.securityTicketTitle = securityTicketTitle;
  }

  @NonNull
  public static ActivityTicketSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the default component, so it lands in the form with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, root supplies layout parameters; the inflated view is added
    // to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityTicketSecurityBinding>inflateInternal(inflater, R.layout.activity_ticket_security, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned binding's root view starts
    // detached.
    return ViewDataBinding.<ActivityTicketSecurityBinding>inflateInternal(inflater, R.layout.activity_ticket_security, null, false, component);
  }

  public static ActivityTicketSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_ticket_security; the cast relies on the library building
    // the binding that matches that layout id.
    return (ActivityTicketSecurityBinding)bind(component, view, R.layout.activity_ticket_security);
  }
}

/*
 * Typed view holder for activity_ticket_eticket that exposes seven views as final fields: a
 * TitleView, a ViewPager, two LinearLayouts and three TextViews. The static inflate overloads fall
 * back to DataBindingUtil's default component when none is given and end in inflateInternal with
 * this layout id. bind wraps an existing view the same way. The constructor only stores the views
 * it receives and calls nothing else.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityTicketEticketBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout ticketElectronAction;

  @NonNull
  public final TextView ticketElectronNext;

  @NonNull
  public final LinearLayout ticketElectronNotice;

  @NonNull
  public final ViewPager ticketElectronPager;

  @NonNull
  public final TextView ticketElectronPrevious;

  @NonNull
  public final TitleView ticketElectronTitle;

  @NonNull
  public final TextView tvNotice;

  /**
   * The parameter order is alphabetical by field name, from ticketElectronAction through tvNotice.
   * The subclass passes views from their slots in this order.
   */
  public ActivityTicketEticketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ticketElectronAction, TextView ticketElectronNext,
      LinearLayout ticketElectronNotice, ViewPager ticketElectronPager,
      TextView ticketElectronPrevious, TitleView ticketElectronTitle, TextView tvNotice) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketElectronAction = ticketElectronAction;
    this.ticketElectronNext = ticketElectronNext;
    this.ticketElectronNotice = ticketElectronNotice;
    this.ticketElectronPager = ticketElectronPager;
    this.ticketElectronPrevious = ticketElectronPrevious;
    this.ticketElectronTitle = ticketElectronTitle;
    this.tvNotice = tvNotice;
  }

  @NonNull
  public static ActivityTicketEticketBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which leaves the tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies the layout params used to size the inflated
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form is the one that sets the parent and the attach mode. The other
    // inflate overloads route through it or through the two-argument form.
    return ViewDataBinding.<ActivityTicketEticketBinding>inflateInternal(inflater, R.layout.activity_ticket_eticket, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTicketEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the caller adds getRoot() to the view tree.
    return ViewDataBinding.<ActivityTicketEticketBinding>inflateInternal(inflater, R.layout.activity_ticket_eticket, null, false, component);
  }

  public static ActivityTicketEticketBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketEticketBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must be inflated from activity_ticket_eticket.
    return (ActivityTicketEticketBinding)bind(component, view, R.layout.activity_ticket_eticket);
  }
}

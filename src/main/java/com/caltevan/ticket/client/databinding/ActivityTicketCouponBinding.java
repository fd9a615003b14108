/*
 * Typed view holder for activity_ticket_coupon that exposes eight views as final fields. These are
 * a RecyclerView, a DefaultPage, a TextImage, two TextViews, two LinearLayouts and a
 * RelativeLayout. Callers get an instance through inflate or bind. The short overloads supply
 * DataBindingUtil's default component and forward to the deprecated forms, which pass the layout
 * id to inflateInternal or to the library's bind.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;

public abstract class ActivityTicketCouponBinding extends ViewDataBinding {

  @NonNull
  public final DefaultPage libCouponNoData;

  @NonNull
  public final RecyclerView libCouponRecycle;

  @NonNull
  public final TextImage libCouponRule;

  @NonNull
  public final TextView ticketCouponMemberButton;

  @NonNull
  public final LinearLayout ticketCouponMemberButtonLayout;

  @NonNull
  public final TextView ticketCouponMemberDec;

  @NonNull
  public final RelativeLayout ticketCouponMemberLayout;

  @NonNull
  public final LinearLayout ticketCouponMemberTipLayout;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout.
   * The subclass passes each view from its mapped slot in exactly this order, so reordering here
   * means reordering the casts there.
   */
  public ActivityTicketCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultPage libCouponNoData, RecyclerView libCouponRecycle, TextImage libCouponRule,
      TextView ticketCouponMemberButton, LinearLayout ticketCouponMemberButtonLayout,
      TextView ticketCouponMemberDec, RelativeLayout ticketCouponMemberLayout,
      LinearLayout ticketCouponMemberTipLayout) {
    // The super call must come first. It records the root and component before the fields are
    // filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.libCouponNoData = libCouponNoData;
    this.libCouponRecycle = libCouponRecycle;
    this.libCouponRule = libCouponRule;
    this.ticketCouponMemberButton = ticketCouponMemberButton;
    this.ticketCouponMemberButtonLayout = ticketCouponMemberButtonLayout;
    this.ticketCouponMemberDec = ticketCouponMemberDec;
    this.ticketCouponMemberLayout = ticketCouponMemberLayout;
    this.ticketCouponMemberTipLayout = ticketCouponMemberTipLayout;
  }

  @NonNull
  public static ActivityTicketCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params. With attachToRoot true the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class registered for this layout id, which is why the
    // result is typed here without a subclass name.
    return ViewDataBinding.<ActivityTicketCouponBinding>inflateInternal(inflater, R.layout.activity_ticket_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTicketCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, the same as passing a null root and false.
    return ViewDataBinding.<ActivityTicketCouponBinding>inflateInternal(inflater, R.layout.activity_ticket_coupon, null, false, component);
  }

  public static ActivityTicketCouponBinding bind(@NonNull View view) {
    // Use this when the layout has already been inflated, for example by a fragment or an adapter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_ticket_coupon.
    return (ActivityTicketCouponBinding)bind(component, view, R.layout.activity_ticket_coupon);
  }
}

/*
 * Exposes the views of the activity_ticket_bus_order layout as typed final fields. These are a
 * title, a swipe-refresh container with its hint text, an order list, an empty-state page and a
 * contact-service image. Static factories either inflate R.layout.activity_ticket_bus_order or
 * bind to a root that is already inflated. Every path ends in the library's inflateInternal or
 * bind, with the default component when none is given.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityTicketBusOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView busTicketOrderContactService;

  @NonNull
  public final DefaultPage busTicketOrderNoData;

  @NonNull
  public final RecyclerView busTicketOrderRecycler;

  @NonNull
  public final TitleView busTicketOrderTitle;

  @NonNull
  public final SwipeRefreshLayout orderRefresh;

  @NonNull
  public final TextView orderRefreshHint;

  /**
   * The parameters are in the fields' name order. The "bus" fields sort before orderRefresh and
   * orderRefreshHint, so the order differs from the layout's. A subclass must follow this order
   * exactly.
   */
  public ActivityTicketBusOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView busTicketOrderContactService,
      DefaultPage busTicketOrderNoData, RecyclerView busTicketOrderRecycler,
      TitleView busTicketOrderTitle, SwipeRefreshLayout orderRefresh, TextView orderRefreshHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busTicketOrderContactService = busTicketOrderContactService;
    this.busTicketOrderNoData = busTicketOrderNoData;
    this.busTicketOrderRecycler = busTicketOrderRecycler;
    this.busTicketOrderTitle = busTicketOrderTitle;
    this.orderRefresh = orderRefresh;
    this.orderRefreshHint = orderRefreshHint;
  }

  @NonNull
  public static ActivityTicketBusOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. The caller attaches binding.getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketBusOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root gives layout params for the top element. The tree is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketBusOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No cast is needed, because inflateInternal infers the return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_bus_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketBusOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree returned has no parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_bus_order, null, false, component);
  }

  public static ActivityTicketBusOrderBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketBusOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast. The component may be null.
    return (ActivityTicketBusOrderBinding)bind(component, view, R.layout.activity_ticket_bus_order);
  }
}

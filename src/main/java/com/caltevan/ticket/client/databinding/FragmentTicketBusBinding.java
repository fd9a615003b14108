/*
 * Exposes the fifteen views of the fragment_ticket_bus layout as final fields. Static inflate and
 * bind factories produce the binding either by inflating R.layout.fragment_ticket_bus or by
 * attaching to a root that already exists. The three- and one-argument inflate calls and the
 * one-argument bind call supply DataBindingUtil.getDefaultComponent() and defer to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or the base bind with the layout
 * id. The views themselves come from a subclass through the constructor.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.SearchButton;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.BusHotView;

public abstract class FragmentTicketBusBinding extends ViewDataBinding {
  @NonNull
  public final InfiniteBanner busBottomBanner;

  @NonNull
  public final AppCompatImageView busChange;

  @NonNull
  public final TextView busDate;

  @NonNull
  public final TextView busEnd;

  @NonNull
  public final GirdAdvertWidget busGridAdvertView;

  @NonNull
  public final GridMenuView busGridMenuView;

  @NonNull
  public final RecyclerView busHistoryRecycle;

  @NonNull
  public final BusHotView busHotView;

  @NonNull
  public final ShadowLayout busHotViewLayout;

  @NonNull
  public final TextView busNotify;

  @NonNull
  public final SearchButton busSearch;

  @NonNull
  public final TextView busStart;

  @NonNull
  public final TitleView busTitle;

  @NonNull
  public final InfiniteBanner busTopBanner;

  @NonNull
  public final ScrollView ticketScroll;

  /**
   * The fifteen view parameters are assigned by position to the same-named fields, so a subclass
   * must pass them in this order. _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  public FragmentTicketBusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfiniteBanner busBottomBanner, AppCompatImageView busChange, TextView busDate,
      TextView busEnd, GirdAdvertWidget busGridAdvertView, GridMenuView busGridMenuView,
      RecyclerView busHistoryRecycle, BusHotView busHotView, ShadowLayout busHotViewLayout,
      TextView busNotify, SearchButton busSearch, TextView busStart, TitleView busTitle,
      InfiniteBanner busTopBanner, ScrollView ticketScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busBottomBanner = busBottomBanner;
    this.busChange = busChange;
    this.busDate = busDate;
    this.busEnd = busEnd;
    this.busGridAdvertView = busGridAdvertView;
    this.busGridMenuView = busGridMenuView;
    this.busHistoryRecycle = busHistoryRecycle;
    this.busHotView = busHotView;
    this.busHotViewLayout = busHotViewLayout;
    this.busNotify = busNotify;
    this.busSearch = busSearch;
    this.busStart = busStart;
    this.busTitle = busTitle;
    this.busTopBanner = busTopBanner;
    this.ticketScroll = ticketScroll;
  }

  @NonNull
  public static FragmentTicketBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTicketBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because the component is chosen by the caller. A non-null root with attachToRoot
   * false gives the inflated root layout params from root without adding it.
   */
  @Deprecated
  @NonNull
  public static FragmentTicketBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketBusBinding>inflateInternal(inflater, R.layout.fragment_ticket_bus, root, attachToRoot, component);
  }

  /**
   * Shares the same inflateInternal path as the four-argument overload, with the parent fixed to
   * null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static FragmentTicketBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketBusBinding>inflateInternal(inflater, R.layout.fragment_ticket_bus, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated fragment_ticket_bus layout.
   */
  public static FragmentTicketBusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is cast to FragmentTicketBusBinding, which is valid only when the base
   * bind matched R.layout.fragment_ticket_bus.
   */
  @Deprecated
  public static FragmentTicketBusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTicketBusBinding)bind(component, view, R.layout.fragment_ticket_bus);
  }
}

/*
 * Exposes the views of the activity_pre_sale layout as typed final fields, and offers static
 * factories that either inflate that layout or bind to a root view that is already inflated. Each
 * factory ends in the library's inflateInternal or bind, with R.layout.activity_pre_sale as the
 * layout. Where the caller gives no component, DataBindingUtil's default component is passed. The
 * fields are set once, in the constructor, and never change after that.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.NoticeView;
import com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView;

public abstract class ActivityPreSaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView preSaleClick;

  @NonNull
  public final NoticeView preSaleNotice;

  @NonNull
  public final TextView preSalePriceExplain;

  @NonNull
  public final TextView preSaleTimeExplain;

  @NonNull
  public final TitleView preSaleTitle;

  @NonNull
  public final GrabTicketOrderInfoView preSaleTitleDetailInfo;

  @NonNull
  public final TextView preShiftTimeDec;

  /**
   * The views arrive in the order of the parameters, which are sorted by field name, not by
   * position in the layout. A subclass must pass them in exactly this order. Four parameters share
   * the TextView type, so passing two of them in swapped order still compiles.
   */
  public ActivityPreSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView preSaleClick, NoticeView preSaleNotice, TextView preSalePriceExplain,
      TextView preSaleTimeExplain, TitleView preSaleTitle,
      GrabTicketOrderInfoView preSaleTitleDetailInfo, TextView preShiftTimeDec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preSaleClick = preSaleClick;
    this.preSaleNotice = preSaleNotice;
    this.preSalePriceExplain = preSalePriceExplain;
    this.preSaleTimeExplain = preSaleTimeExplain;
    this.preSaleTitle = preSaleTitle;
    this.preSaleTitleDetailInfo = preSaleTitleDetailInfo;
    this.preShiftTimeDec = preShiftTimeDec;
  }

  @NonNull
  public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view tree that has no parent and is not attached anywhere. The caller decides where
    // it goes, for example through setContentView on the binding's root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the layout params of the top element be resolved against that parent.
    // attachToRoot then decides whether the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal has a generic return type, so no cast is needed here, unlike bind below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pre_sale, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pre_sale, null, false, component);
  }

  public static ActivityPreSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the base ViewDataBinding type, hence the cast. The component may
    // be null.
    return (ActivityPreSaleBinding)bind(component, view, R.layout.activity_pre_sale);
  }
}

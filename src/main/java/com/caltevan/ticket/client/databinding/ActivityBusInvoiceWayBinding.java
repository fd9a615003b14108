/*
 * Holds typed references to the nine views of the activity_bus_invoice_way layout and gives static
 * factories to inflate that layout or bind an existing view. inflate(inflater) goes to
 * inflate(inflater, component) with the default component, which calls
 * ViewDataBinding.inflateInternal with a null parent and attachToRoot false. The overload with a
 * parent goes through the four-argument version instead. Both bind overloads end in
 * ViewDataBinding.bind with R.layout.activity_bus_invoice_way.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

@SuppressWarnings("unused")
public abstract class ActivityBusInvoiceWayBinding extends ViewDataBinding {
  @NonNull
  public final TextView busInvoiceBrowserCopy;

  @NonNull
  public final TextView busInvoiceBrowserDec;

  @NonNull
  public final TextView busInvoiceBrowserJump;

  @NonNull
  public final TextView busInvoiceBrowserUrl;

  @NonNull
  public final ImageView busInvoiceQrCode;

  @NonNull
  public final TextView busInvoiceWechatCode;

  @NonNull
  public final TextView busInvoiceWechatCopy;

  @NonNull
  public final TextView busInvoiceWechatDec;

  @NonNull
  public final TitleView busOrderReimburseTitle;

  /**
   * Parameters follow the alphabetical order of the field names, so busOrderReimburseTitle comes
   * last after the busInvoice ones. Six of the nine are TextView, so a swapped pair compiles
   * silently and wires a field to the wrong view.
   */
  public ActivityBusInvoiceWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView busInvoiceBrowserCopy, TextView busInvoiceBrowserDec,
      TextView busInvoiceBrowserJump, TextView busInvoiceBrowserUrl, ImageView busInvoiceQrCode,
      TextView busInvoiceWechatCode, TextView busInvoiceWechatCopy, TextView busInvoiceWechatDec,
      TitleView busOrderReimburseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busInvoiceBrowserCopy = busInvoiceBrowserCopy;
    this.busInvoiceBrowserDec = busInvoiceBrowserDec;
    this.busInvoiceBrowserJump = busInvoiceBrowserJump;
    this.busInvoiceBrowserUrl = busInvoiceBrowserUrl;
    this.busInvoiceQrCode = busInvoiceQrCode;
    this.busInvoiceWechatCode = busInvoiceWechatCode;
    this.busInvoiceWechatCopy = busInvoiceWechatCopy;
    this.busInvoiceWechatDec = busInvoiceWechatDec;
    this.busOrderReimburseTitle = busOrderReimburseTitle;
  }

  @NonNull
  public static ActivityBusInvoiceWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflated root is added to root only when attachToRoot is true; with a null root nothing is
   * attached.
   */
  @NonNull
  public static ActivityBusInvoiceWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusInvoiceWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusInvoiceWayBinding>inflateInternal(inflater, R.layout.activity_bus_invoice_way, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityBusInvoiceWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusInvoiceWayBinding>inflateInternal(inflater, R.layout.activity_bus_invoice_way, null, false, component);
  }

  public static ActivityBusInvoiceWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The ViewDataBinding returned for the view is cast to this type, so it must have been made for
   * activity_bus_invoice_way.
   */
  @Deprecated
  public static ActivityBusInvoiceWayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusInvoiceWayBinding)bind(component, view, R.layout.activity_bus_invoice_way);
  }
}

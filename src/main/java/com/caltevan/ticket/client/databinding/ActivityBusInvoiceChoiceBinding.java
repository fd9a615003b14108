/*
 * Holds typed references to the views of the activity_bus_invoice_choice layout and gives static
 * factories that either inflate that layout or wrap a view that is already inflated. The inflate
 * and bind overloads without a component fill in DataBindingUtil.getDefaultComponent(). They
 * forward to the overloads that take a component, which end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_bus_invoice_choice. A subclass supplies the views to
 * the constructor, and the final public fields then stay fixed for the life of the binding.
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

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

@SuppressWarnings("unused")
public abstract class ActivityBusInvoiceChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView busOrderReimburseBilling;

  @NonNull
  public final MostRecyclerView busOrderReimburseRecycler;

  @NonNull
  public final TextView busOrderReimburseService;

  @NonNull
  public final TextView busOrderReimburseTip;

  @NonNull
  public final TitleView busOrderReimburseTitle;

  /**
   * The view parameters after _localFieldCount follow the alphabetical order of the field names.
   * Three of them are TextView, so passing those in the wrong order still compiles but points the
   * fields at the wrong views.
   */
  public ActivityBusInvoiceChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView busOrderReimburseBilling, MostRecyclerView busOrderReimburseRecycler,
      TextView busOrderReimburseService, TextView busOrderReimburseTip,
      TitleView busOrderReimburseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busOrderReimburseBilling = busOrderReimburseBilling;
    this.busOrderReimburseRecycler = busOrderReimburseRecycler;
    this.busOrderReimburseService = busOrderReimburseService;
    this.busOrderReimburseTip = busOrderReimburseTip;
    this.busOrderReimburseTitle = busOrderReimburseTitle;
  }

  @NonNull
  public static ActivityBusInvoiceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflated root is added to root only when attachToRoot is true; with a null root the layout
   * comes back detached.
   */
  @NonNull
  public static ActivityBusInvoiceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusInvoiceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusInvoiceChoiceBinding>inflateInternal(inflater, R.layout.activity_bus_invoice_choice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBusInvoiceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusInvoiceChoiceBinding>inflateInternal(inflater, R.layout.activity_bus_invoice_choice, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from activity_bus_invoice_choice, using the default
   * component.
   */
  public static ActivityBusInvoiceChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusInvoiceChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusInvoiceChoiceBinding)bind(component, view, R.layout.activity_bus_invoice_choice);
  }
}

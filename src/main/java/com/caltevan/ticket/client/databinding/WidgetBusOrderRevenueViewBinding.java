/*
 * Gives typed access to the three text views and the root LinearLayout of
 * widget_bus_order_revenue_view. It inflates that layout or binds to one already inflated. The
 * inflate overloads without a component fill in DataBindingUtil's default component and pass down
 * to ViewDataBinding.inflateInternal. The bind overloads pass down to ViewDataBinding.bind. Both
 * use R.layout.widget_bus_order_revenue_view, so the returned binding always matches this layout.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public abstract class WidgetBusOrderRevenueViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView busOrderRevenue1;

  @NonNull
  public final AppCompatTextView busOrderRevenue2;

  @NonNull
  public final AppCompatTextView busOrderRevenue3;

  @NonNull
  public final LinearLayout busOrderRevenueRoot;

  /**
   * Stores the four views in parameter order. WidgetBusOrderRevenueViewBindingImpl passes 0 for
   * _localFieldCount because nothing observable is bound.
   */
  public WidgetBusOrderRevenueViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView busOrderRevenue1, AppCompatTextView busOrderRevenue2,
      AppCompatTextView busOrderRevenue3, LinearLayout busOrderRevenueRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busOrderRevenue1 = busOrderRevenue1;
    this.busOrderRevenue2 = busOrderRevenue2;
    this.busOrderRevenue3 = busOrderRevenue3;
    this.busOrderRevenueRoot = busOrderRevenueRoot;
  }

  @NonNull
  public static WidgetBusOrderRevenueViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBusOrderRevenueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed. The layout then gets no parent layout params, and attachToRoot has
    // no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusOrderRevenueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetBusOrderRevenueViewBinding>inflateInternal(inflater, R.layout.widget_bus_order_revenue_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetBusOrderRevenueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed at no parent and no attach. Callers add the returned root view to a hierarchy
    // themselves.
    return ViewDataBinding.<WidgetBusOrderRevenueViewBinding>inflateInternal(inflater, R.layout.widget_bus_order_revenue_view, null, false, component);
  }

  public static WidgetBusOrderRevenueViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBusOrderRevenueViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // widget_bus_order_revenue_view, so view must be that layout's root.
    return (WidgetBusOrderRevenueViewBinding)bind(component, view, R.layout.widget_bus_order_revenue_view);
  }
}

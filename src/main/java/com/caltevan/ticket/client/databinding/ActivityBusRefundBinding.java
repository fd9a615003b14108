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

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

/**
 * Holds the views of activity_bus_refund that carry an id. Each field is set once in the
 * constructor and is non-null when built from that layout.
 */
public abstract class ActivityBusRefundBinding extends ViewDataBinding {
  @NonNull
  public final TextView busRefundEnsure;

  @NonNull
  public final MostRecyclerView busRefundRecycler;

  @NonNull
  public final LinearLayout busRefundServiceCall;

  @NonNull
  public final TextView busRefundServicePhone;

  @NonNull
  public final TitleView busRefundTitle;

  /**
   * View arguments come in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  public ActivityBusRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView busRefundEnsure, MostRecyclerView busRefundRecycler,
      LinearLayout busRefundServiceCall, TextView busRefundServicePhone,
      TitleView busRefundTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busRefundEnsure = busRefundEnsure;
    this.busRefundRecycler = busRefundRecycler;
    this.busRefundServiceCall = busRefundServiceCall;
    this.busRefundServicePhone = busRefundServicePhone;
    this.busRefundTitle = busRefundTitle;
  }

  @NonNull
  public static ActivityBusRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // The component goes to the Object overload, which inflates with no parent and without
    // attaching, so no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBusRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusRefundBinding>inflateInternal(inflater, R.layout.activity_bus_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This behaves like the four-argument form with the default component; the view is attached
    // only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBusRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusRefundBinding>inflateInternal(inflater, R.layout.activity_bus_refund, null, false, component);
  }

  public static ActivityBusRefundBinding bind(@NonNull View view) {
    // The view must be the root of an activity_bus_refund layout; the cast relies on the mapper
    // returning this type for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBusRefundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusRefundBinding)bind(component, view, R.layout.activity_bus_refund);
  }
}

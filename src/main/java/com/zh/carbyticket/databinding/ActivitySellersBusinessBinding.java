/*
 * Exposes the views of the sellers business layout as typed, final fields and offers static ways
 * to get a binding for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout resource, and the shorter overloads fill in DataBindingUtil's default
 * component. bind wraps a view hierarchy that was already inflated from that layout. The class is
 * abstract and only holds view references: a subclass finds the views and passes them to the
 * constructor, so each field is set once there and never reassigned.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivitySellersBusinessBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText sellersBusinessChargeName;

  @NonNull
  public final ClearEditText sellersBusinessChargePhone;

  @NonNull
  public final ClearEditText sellersBusinessManagerEmail;

  @NonNull
  public final ClearEditText sellersBusinessManagerName;

  @NonNull
  public final TextView sellersBusinessNext;

  @NonNull
  public final TitleView sellersBusinessTitle;

  /**
   * Receives views already located in the inflated hierarchy in the order the subclass resolves
   * them, hands the binding component, root and observed-field count to ViewDataBinding first,
   * then stores each view.
   */
  public ActivitySellersBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText sellersBusinessChargeName, ClearEditText sellersBusinessChargePhone,
      ClearEditText sellersBusinessManagerEmail, ClearEditText sellersBusinessManagerName,
      TextView sellersBusinessNext, TitleView sellersBusinessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sellersBusinessChargeName = sellersBusinessChargeName;
    this.sellersBusinessChargePhone = sellersBusinessChargePhone;
    this.sellersBusinessManagerEmail = sellersBusinessManagerEmail;
    this.sellersBusinessManagerName = sellersBusinessManagerName;
    this.sellersBusinessNext = sellersBusinessNext;
    this.sellersBusinessTitle = sellersBusinessTitle;
  }

  @NonNull
  public static ActivitySellersBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated (inflater, component) overload, so the layout is inflated with
    // no parent and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySellersBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySellersBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellersBusinessBinding>inflateInternal(inflater, R.layout.activity_sellers_business, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySellersBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root gets no parent-derived layout
    // params until the caller adds it to a container.
    return ViewDataBinding.<ActivitySellersBusinessBinding>inflateInternal(inflater, R.layout.activity_sellers_business, null, false, component);
  }

  public static ActivitySellersBusinessBinding bind(@NonNull View view) {
    // Uses the same default component that the non-deprecated inflate overloads pass, so bound and
    // inflated instances are built alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellersBusinessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySellersBusinessBinding)bind(component, view, R.layout.activity_sellers_business);
  }
}

/*
 * Exposes the views of the sellers login layout as typed, final fields: phone and code inputs, a
 * get-code view, a login view, a protocol widget and a title bar. Static inflate overloads create
 * the binding from the layout resource, and bind wraps a hierarchy inflated elsewhere. The
 * overloads that take no component pass DataBindingUtil's default component, and every inflate
 * path ends in ViewDataBinding.inflateInternal with the same layout id. The view fields are
 * assigned only in the constructor, which a subclass calls after locating the views.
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

import com.caltevan.app.sellers.widget.SellersProtocol;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivitySellersLoginBinding extends ViewDataBinding {
  @NonNull
  public final SellersProtocol sellersMerchantCheck;

  @NonNull
  public final TextView sellersMerchantGetCode;

  @NonNull
  public final ClearEditText sellersMerchantInputCode;

  @NonNull
  public final ClearEditText sellersMerchantInputPhone;

  @NonNull
  public final TextView sellersMerchantLogin;

  @NonNull
  public final TitleView sellersMerchantLoginTitle;

  /**
   * Registers the component, root and observed-field count with ViewDataBinding first, then stores
   * each of the six views.
   */
  public ActivitySellersLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SellersProtocol sellersMerchantCheck, TextView sellersMerchantGetCode,
      ClearEditText sellersMerchantInputCode, ClearEditText sellersMerchantInputPhone,
      TextView sellersMerchantLogin, TitleView sellersMerchantLoginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sellersMerchantCheck = sellersMerchantCheck;
    this.sellersMerchantGetCode = sellersMerchantGetCode;
    this.sellersMerchantInputCode = sellersMerchantInputCode;
    this.sellersMerchantInputPhone = sellersMerchantInputPhone;
    this.sellersMerchantLogin = sellersMerchantLogin;
    this.sellersMerchantLoginTitle = sellersMerchantLoginTitle;
  }

  @NonNull
  public static ActivitySellersLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated (inflater, component) overload, so the result has no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySellersLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to the given parent immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySellersLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellersLoginBinding>inflateInternal(inflater, R.layout.activity_sellers_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySellersLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without parent-derived layout params until it is placed in a
    // container.
    return ViewDataBinding.<ActivitySellersLoginBinding>inflateInternal(inflater, R.layout.activity_sellers_login, null, false, component);
  }

  public static ActivitySellersLoginBinding bind(@NonNull View view) {
    // Uses the default component that the inflate overloads also pass, so both paths build
    // equivalent bindings.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellersLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySellersLoginBinding)bind(component, view, R.layout.activity_sellers_login);
  }
}

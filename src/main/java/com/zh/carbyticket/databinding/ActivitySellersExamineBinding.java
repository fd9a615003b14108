/*
 * Exposes the views of the sellers examine layout as typed, final fields: several text views, an
 * icon, a title bar, and the SellersExamineIng and SellersExamineFail widgets. Static inflate
 * overloads turn the layout resource into a binding. bind attaches a binding to a hierarchy that
 * already exists. Every inflate path ends in ViewDataBinding.inflateInternal with the same layout
 * id, and the overloads without a component use DataBindingUtil's default one. A subclass supplies
 * the resolved views through the constructor, which is the only place the fields are assigned.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.app.sellers.widget.SellersExamineFail;
import com.caltevan.app.sellers.widget.SellersExamineIng;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivitySellersExamineBinding extends ViewDataBinding {
  @NonNull
  public final TextView sellersExamineBack;

  @NonNull
  public final TextView sellersExamineDec;

  @NonNull
  public final SellersExamineFail sellersExamineFail;

  @NonNull
  public final ImageView sellersExamineIcon;

  @NonNull
  public final SellersExamineIng sellersExamineIng;

  @NonNull
  public final TextView sellersExamineState;

  @NonNull
  public final TextView sellersExamineTip;

  @NonNull
  public final TitleView sellersExamineTitle;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding before storing the
   * eight views; the argument order is alphabetical by field name, not the order of views in the
   * layout.
   */
  public ActivitySellersExamineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sellersExamineBack, TextView sellersExamineDec,
      SellersExamineFail sellersExamineFail, ImageView sellersExamineIcon,
      SellersExamineIng sellersExamineIng, TextView sellersExamineState, TextView sellersExamineTip,
      TitleView sellersExamineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sellersExamineBack = sellersExamineBack;
    this.sellersExamineDec = sellersExamineDec;
    this.sellersExamineFail = sellersExamineFail;
    this.sellersExamineIcon = sellersExamineIcon;
    this.sellersExamineIng = sellersExamineIng;
    this.sellersExamineState = sellersExamineState;
    this.sellersExamineTip = sellersExamineTip;
    this.sellersExamineTitle = sellersExamineTitle;
  }

  @NonNull
  public static ActivitySellersExamineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated (inflater, component) overload, which inflates with no parent
    // and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySellersExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Set attachToRoot to false when the parent will add the view itself, such as inside an
    // adapter or fragment container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySellersExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellersExamineBinding>inflateInternal(inflater, R.layout.activity_sellers_examine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySellersExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from the layout cannot be resolved against a
    // container until the caller adds it.
    return ViewDataBinding.<ActivitySellersExamineBinding>inflateInternal(inflater, R.layout.activity_sellers_examine, null, false, component);
  }

  public static ActivitySellersExamineBinding bind(@NonNull View view) {
    // Binds with the same default component the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellersExamineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySellersExamineBinding)bind(component, view, R.layout.activity_sellers_examine);
  }
}

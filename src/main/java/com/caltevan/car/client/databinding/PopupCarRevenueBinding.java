/*
 * Gives typed access to the views of the revenue popup: a background image, a title, cancel and
 * ensure texts, a close icon and a MostRecyclerView list, all AppCompat widgets except the list.
 * Static inflate overloads create the popup_car_revenue layout through inflateInternal, and the
 * bind overloads attach to an existing view through the base class's bind. Overloads without a
 * component argument supply DataBindingUtil's default one. The constructor only assigns its six
 * arguments, so its caller decides which view fills each field.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class PopupCarRevenueBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView popupRevenueBg;

  @NonNull
  public final AppCompatTextView popupRevenueCancel;

  @NonNull
  public final AppCompatImageView popupRevenueClose;

  @NonNull
  public final AppCompatTextView popupRevenueEnsure;

  @NonNull
  public final MostRecyclerView popupRevenueRecycler;

  @NonNull
  public final AppCompatTextView popupRevenueTitle;

  /**
   * Parameters follow the alphabetical field order (bg, cancel, close, ensure, recycler, title);
   * swapping two of the same type would compile but bind the wrong view.
   */
  public PopupCarRevenueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView popupRevenueBg, AppCompatTextView popupRevenueCancel,
      AppCompatImageView popupRevenueClose, AppCompatTextView popupRevenueEnsure,
      MostRecyclerView popupRevenueRecycler, AppCompatTextView popupRevenueTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupRevenueBg = popupRevenueBg;
    this.popupRevenueCancel = popupRevenueCancel;
    this.popupRevenueClose = popupRevenueClose;
    this.popupRevenueEnsure = popupRevenueEnsure;
    this.popupRevenueRecycler = popupRevenueRecycler;
    this.popupRevenueTitle = popupRevenueTitle;
  }

  @NonNull
  public static PopupCarRevenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCarRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupCarRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the layout's root gets no parent.
    return ViewDataBinding.<PopupCarRevenueBinding>inflateInternal(inflater, R.layout.popup_car_revenue, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupCarRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCarRevenueBinding>inflateInternal(inflater, R.layout.popup_car_revenue, null, false, component);
  }

  public static PopupCarRevenueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCarRevenueBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from popup_car_revenue.
    return (PopupCarRevenueBinding)bind(component, view, R.layout.popup_car_revenue);
  }
}

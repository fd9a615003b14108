/*
 * Holds typed references to the views of the fragment_car_online_price_carpool layout, so callers
 * can reach each view without looking it up by id. Callers get an instance from one of the static
 * inflate methods, which build the layout, or from bind, which wraps a view tree already inflated
 * from that layout. Every path ends in ViewDataBinding, and the default component is used when
 * none is given. The fields are final and set once in the constructor, so a binding always points
 * at the tree it was created for.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class FragmentCarOnlinePriceCarpoolBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceCarpoolAmount;

  @NonNull
  public final TextView priceCarpoolAmountReal;

  @NonNull
  public final TextView priceCarpoolAmountTitle;

  @NonNull
  public final LinearLayout priceCarpoolDisLayout;

  @NonNull
  public final TextView priceCarpoolDisName;

  @NonNull
  public final TextView priceCarpoolDisPrice;

  @NonNull
  public final LinearLayout priceCarpoolLayout;

  @NonNull
  public final TextView priceCarpoolNo;

  @NonNull
  public final MostRecyclerView priceCarpoolRecycler;

  @NonNull
  public final LinearLayout priceCarpoolReserved;

  @NonNull
  public final TextView priceCarpoolRule;

  @NonNull
  public final TextView priceCarpoolTip;

  /**
   * Called by the concrete binding once it has found each view. _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields to track; the implementation below passes
   * 0. Parameters follow the field names in alphabetical order, and callers must pass the views in
   * that order.
   */
  public FragmentCarOnlinePriceCarpoolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView priceCarpoolAmount, TextView priceCarpoolAmountReal,
      TextView priceCarpoolAmountTitle, LinearLayout priceCarpoolDisLayout,
      TextView priceCarpoolDisName, TextView priceCarpoolDisPrice, LinearLayout priceCarpoolLayout,
      TextView priceCarpoolNo, MostRecyclerView priceCarpoolRecycler,
      LinearLayout priceCarpoolReserved, TextView priceCarpoolRule, TextView priceCarpoolTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceCarpoolAmount = priceCarpoolAmount;
    this.priceCarpoolAmountReal = priceCarpoolAmountReal;
    this.priceCarpoolAmountTitle = priceCarpoolAmountTitle;
    this.priceCarpoolDisLayout = priceCarpoolDisLayout;
    this.priceCarpoolDisName = priceCarpoolDisName;
    this.priceCarpoolDisPrice = priceCarpoolDisPrice;
    this.priceCarpoolLayout = priceCarpoolLayout;
    this.priceCarpoolNo = priceCarpoolNo;
    this.priceCarpoolRecycler = priceCarpoolRecycler;
    this.priceCarpoolReserved = priceCarpoolReserved;
    this.priceCarpoolRule = priceCarpoolRule;
    this.priceCarpoolTip = priceCarpoolTip;
  }

  @NonNull
  public static FragmentCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set globally, or null if
    // none was set. The result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
    // caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource through the component and returns the binding
    // registered for it. The cast holds because that binding is a subclass of this type.
    return (FragmentCarOnlinePriceCarpoolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_online_price_carpool, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return (FragmentCarOnlinePriceCarpoolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_online_price_carpool, null, false, component);
  }

  /**
   * view is expected to be the root of a tree inflated from fragment_car_online_price_carpool.
   */
  public static FragmentCarOnlinePriceCarpoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarOnlinePriceCarpoolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (FragmentCarOnlinePriceCarpoolBinding)bind(component, view, R.layout.fragment_car_online_price_carpool);
  }
}

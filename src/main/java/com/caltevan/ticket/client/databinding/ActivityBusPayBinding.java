/*
 * Exposes the views of the bus payment screen as typed final fields and offers static inflate and
 * bind entry points for R.layout.activity_bus_pay. The plain overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which hold the only
 * calls into the library. A concrete subclass supplies the nine views through the constructor.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TimeView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityBusPayBinding extends ViewDataBinding {

  @NonNull
  public final PriceView layoutPayBottom;

  @NonNull
  public final LinearLayout layoutPayCallServicePhone;

  @NonNull
  public final TextView payCallService;

  @NonNull
  public final MostRecyclerView payChoiceModel;

  @NonNull
  public final FrameLayout payInfoDec;

  @NonNull
  public final MostRecyclerView payInfoTicket;

  @NonNull
  public final TimeView payTimeLimit;

  @NonNull
  public final LinearLayout payTipLayout;

  @NonNull
  public final TitleView payTitle;

  /**
   * Views arrive in parameter order and are stored as they are. The subclass casts each slot to
   * the matching type, so a mismatched slot would fail there with a ClassCastException.
   */
  public ActivityBusPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PriceView layoutPayBottom, LinearLayout layoutPayCallServicePhone, TextView payCallService,
      MostRecyclerView payChoiceModel, FrameLayout payInfoDec, MostRecyclerView payInfoTicket,
      TimeView payTimeLimit, LinearLayout payTipLayout, TitleView payTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPayBottom = layoutPayBottom;
    this.layoutPayCallServicePhone = layoutPayCallServicePhone;
    this.payCallService = payCallService;
    this.payChoiceModel = payChoiceModel;
    this.payInfoDec = payInfoDec;
    this.payInfoTicket = payInfoTicket;
    this.payTimeLimit = payTimeLimit;
    this.payTipLayout = payTipLayout;
    this.payTitle = payTitle;
  }

  @NonNull
  public static ActivityBusPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With only an inflater, the layout is inflated detached, through the overload that passes a
    // null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflating itself happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_bus_pay ties this call to the payment layout. A different id would make
    // the result the wrong binding type.
    return ViewDataBinding.<ActivityBusPayBinding>inflateInternal(inflater, R.layout.activity_bus_pay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned root view has no parent yet, so the
    // caller must add it, for example by passing it to setContentView.
    return ViewDataBinding.<ActivityBusPayBinding>inflateInternal(inflater, R.layout.activity_bus_pay, null, false, component);
  }

  public static ActivityBusPayBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_bus_pay instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusPayBinding)bind(component, view, R.layout.activity_bus_pay);
  }
}

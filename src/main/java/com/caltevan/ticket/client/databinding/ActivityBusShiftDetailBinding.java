/*
 * Holds typed references to the views of the bus shift detail layout and offers static ways to get
 * them. The inflate overloads build views from R.layout.activity_bus_shift_detail. The bind
 * overloads wrap a view tree already built from that layout. Both paths go through
 * ViewDataBinding, which creates the concrete subclass, and that subclass passes each view it
 * finds to the constructor here. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated variant that takes one.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.member.widget.MemberShiftDetailView;
import com.caltevan.base.passenger.HorizontalContact;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance;
import com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance;
import com.caltevan.ticket.expand.bus.widget.BusShiftTipView;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.caltevan.ticket.expand.bus.widget.shift.BusShiftChoiceView;
import com.caltevan.ticket.expand.bus.widget.shift.BusShiftInfoView;

public abstract class ActivityBusShiftDetailBinding extends ViewDataBinding {
  @NonNull
  public final BusShiftChoiceView busShiftChoiceInfo;

  @NonNull
  public final TicketAddPhone busShiftDetailAddPhone;

  @NonNull
  public final TextLabel busShiftDetailCoupon;

  @NonNull
  public final BusShiftInfoView busShiftDetailInfo;

  @NonNull
  public final BusShiftDetailInsurance busShiftDetailInsurance;

  @NonNull
  public final ScrollView busShiftDetailLayout;

  @NonNull
  public final MemberShiftDetailView busShiftDetailMember;

  @NonNull
  public final HorizontalContact busShiftDetailPassenger;

  @NonNull
  public final PriceView busShiftDetailPrice;

  /**
   * Outermost view of the layout; the implementing subclass fills it from binding slot 0, the root
   * of the inflated tree.
   */
  @NonNull
  public final RelativeLayout busShiftDetailRoot;

  @NonNull
  public final TitleView busShiftDetailTitle;

  @NonNull
  public final BusShiftFreeInsurance busShiftFreeInsurance;

  @NonNull
  public final TextView busShiftImportantTip;

  @NonNull
  public final LinearLayout busShiftOtherInfo;

  @NonNull
  public final BusShiftTipView busShiftProtocolTip;

  /**
   * The parameter order must match the order in which the subclass casts its binding slots, or a
   * view lands in the wrong field or the cast fails. _localFieldCount tells ViewDataBinding how
   * many observable fields the binding tracks; the subclass passes 0.
   */
  public ActivityBusShiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BusShiftChoiceView busShiftChoiceInfo, TicketAddPhone busShiftDetailAddPhone,
      TextLabel busShiftDetailCoupon, BusShiftInfoView busShiftDetailInfo,
      BusShiftDetailInsurance busShiftDetailInsurance, ScrollView busShiftDetailLayout,
      MemberShiftDetailView busShiftDetailMember, HorizontalContact busShiftDetailPassenger,
      PriceView busShiftDetailPrice, RelativeLayout busShiftDetailRoot, TitleView busShiftDetailTitle,
      BusShiftFreeInsurance busShiftFreeInsurance, TextView busShiftImportantTip,
      LinearLayout busShiftOtherInfo, BusShiftTipView busShiftProtocolTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busShiftChoiceInfo = busShiftChoiceInfo;
    this.busShiftDetailAddPhone = busShiftDetailAddPhone;
    this.busShiftDetailCoupon = busShiftDetailCoupon;
    this.busShiftDetailInfo = busShiftDetailInfo;
    this.busShiftDetailInsurance = busShiftDetailInsurance;
    this.busShiftDetailLayout = busShiftDetailLayout;
    this.busShiftDetailMember = busShiftDetailMember;
    this.busShiftDetailPassenger = busShiftDetailPassenger;
    this.busShiftDetailPrice = busShiftDetailPrice;
    this.busShiftDetailRoot = busShiftDetailRoot;
    this.busShiftDetailTitle = busShiftDetailTitle;
    this.busShiftFreeInsurance = busShiftFreeInsurance;
    this.busShiftImportantTip = busShiftImportantTip;
    this.busShiftOtherInfo = busShiftOtherInfo;
    this.busShiftProtocolTip = busShiftProtocolTip;
  }

  /**
   * When attachToRoot is true, the inflated views are added to root; otherwise root only supplies
   * layout parameters to the top view.
   */
  @NonNull
  public static ActivityBusShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusShiftDetailBinding>inflateInternal(inflater, R.layout.activity_bus_shift_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the views come back unattached and without parent layout
   * parameters.
   */
  @NonNull
  public static ActivityBusShiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusShiftDetailBinding>inflateInternal(inflater, R.layout.activity_bus_shift_detail, null, false, component);
  }

  /**
   * Use this for a view inflated from activity_bus_shift_detail elsewhere, to get its typed
   * references without inflating again.
   */
  public static ActivityBusShiftDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusShiftDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build, which is why the
    // result can be cast to this type.
    return (ActivityBusShiftDetailBinding)bind(component, view, R.layout.activity_bus_shift_detail);
  }
}

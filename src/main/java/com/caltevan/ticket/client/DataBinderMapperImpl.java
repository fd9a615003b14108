/*
 * Turns the root view of one of this module's 78 data-bound layouts into its typed binding object,
 * and answers the reverse lookups the data-binding runtime asks of a mapper. A resource id from
 * R.layout is first mapped through a sparse table to a dense local id from 1 to 78. That local id
 * picks one of two switch helpers in pages of 50, and the chosen case checks the root view's tag
 * string before it constructs the binding. Two nested classes hold static tables, one from tag
 * strings back to resource ids and one from numeric binding property ids to their names.
 * collectDependencies returns five further mappers from other modules and libraries.
 */
package com.caltevan.ticket.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.databinding.ActivityArtificialNoticeBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusDriverLocationBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusInvoiceChoiceBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusInvoiceWayBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusMultiPointBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusOrderDetailBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusOrderStationBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusPayBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusPreCancelBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusRefundBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusRunRefundBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusShiftCardBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusShiftDetailBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusShiftListBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusStartCityBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityChangeSucceedBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityGrabTicketBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityGrabTicketOrderDetailBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityGrabTrainTicketBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityGrabTrainTicketSubmitBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityInsuranceNetBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityLoginMobileBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityPreSaleBindingImpl;
import com.caltevan.ticket.client.databinding.ActivitySpecialTrafficBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTempBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTicketBusOrderBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTicketCalendarBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTicketCouponBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTicketEticketBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTicketNormalBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTicketStationBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTrainCheckPhoneBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTrainContactBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTrainInsuranceBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTrainOrderBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTrainOrderListBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTrainOtherChildsBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTrainOtherContactBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTrainOtherEditBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTrainPaySucceedBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTrainShiftDetailBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTrainShiftListBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTrainStationBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityTrainVerifyAccountBindingImpl;
import com.caltevan.ticket.client.databinding.FragmentBusShiftListBindingImpl;
import com.caltevan.ticket.client.databinding.FragmentEticketBindingImpl;
import com.caltevan.ticket.client.databinding.FragmentTicketBusBindingImpl;
import com.caltevan.ticket.client.databinding.FragmentTicketOldTrainBindingImpl;
import com.caltevan.ticket.client.databinding.FragmentTicketWebBindingImpl;
import com.caltevan.ticket.client.databinding.FragmentTrainOrderListBindingImpl;
import com.caltevan.ticket.client.databinding.HeadBusCityLetterBindingImpl;
import com.caltevan.ticket.client.databinding.HeadBusCitySpecialBindingImpl;
import com.caltevan.ticket.client.databinding.ItemBusCarHireShiftBindingImpl;
import com.caltevan.ticket.client.databinding.ItemBusCarQuickShiftBindingImpl;
import com.caltevan.ticket.client.databinding.ItemBusCityBindingImpl;
import com.caltevan.ticket.client.databinding.ItemBusCitySpecialBindingImpl;
import com.caltevan.ticket.client.databinding.ItemBusCityTabBindingImpl;
import com.caltevan.ticket.client.databinding.ItemBusPointShiftBindingImpl;
import com.caltevan.ticket.client.databinding.ItemBusQuickBottomBindingImpl;
import com.caltevan.ticket.client.databinding.ItemBusShiftExtraViewBindingImpl;
import com.caltevan.ticket.client.databinding.ItemBusStationBindingImpl;
import com.caltevan.ticket.client.databinding.ItemBusTicketShiftBindingImpl;
import com.caltevan.ticket.client.databinding.ItemBusTrainShiftBindingImpl;
import com.caltevan.ticket.client.databinding.PopupBusCarryBindingImpl;
import com.caltevan.ticket.client.databinding.PopupBusExtraListBindingImpl;
import com.caltevan.ticket.client.databinding.PopupBusPointBindingImpl;
import com.caltevan.ticket.client.databinding.PopupBusRevenueBindingImpl;
import com.caltevan.ticket.client.databinding.TicketBusPdfWebBindingImpl;
import com.caltevan.ticket.client.databinding.WidgetBusDetailCarBindingImpl;
import com.caltevan.ticket.client.databinding.WidgetBusHotLineBindingImpl;
import com.caltevan.ticket.client.databinding.WidgetBusHotStationBindingImpl;
import com.caltevan.ticket.client.databinding.WidgetBusHotViewBindingImpl;
import com.caltevan.ticket.client.databinding.WidgetBusOrderRevenueViewBindingImpl;
import com.caltevan.ticket.client.databinding.WidgetBusOrderShiftInfoBindingImpl;
import com.caltevan.ticket.client.databinding.WidgetBusShiftChoiceInfoBindingImpl;
import com.caltevan.ticket.client.databinding.WidgetBusShiftDetailInfoBindingImpl;
import com.caltevan.ticket.client.databinding.WidgetBusShiftTipBindingImpl;
import com.caltevan.ticket.client.databinding.WidgetTicketShiftDetailPassengerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data-binding runtime can ask it for bindings by layout id or by
 * tag. It has no instance fields, so every instance gives the same answers, and each lookup reads
 * the static tables declared in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout ids run from 1 to 78 with no gaps or repeats. The numbering matters because
   * getDataBinder picks the helper method from the id alone. Ids 1 to 50 must have their case in
   * getDataBinderForIds1To50, and ids 51 to 78 must have theirs in getDataBinderForIds51To100.
   * Moving a constant across that boundary without moving its case makes its lookup return null.
   */
  private static final int LAYOUT_ACTIVITYARTIFICIALNOTICE = 1;

  /**
   * Value 2 gives (2 - 1) / 50 = 0, so this layout, like each id up to 50, is served by the first
   * helper.
   */
  private static final int LAYOUT_ACTIVITYBUSDRIVERLOCATION = 2;

  private static final int LAYOUT_ACTIVITYBUSINVOICECHOICE = 3;

  private static final int LAYOUT_ACTIVITYBUSINVOICEWAY = 4;

  private static final int LAYOUT_ACTIVITYBUSMULTIPOINT = 5;

  private static final int LAYOUT_ACTIVITYBUSORDERDETAIL = 6;

  private static final int LAYOUT_ACTIVITYBUSORDERSTATION = 7;

  private static final int LAYOUT_ACTIVITYBUSPAY = 8;

  private static final int LAYOUT_ACTIVITYBUSPRECANCEL = 9;

  private static final int LAYOUT_ACTIVITYBUSREFUND = 10;

  private static final int LAYOUT_ACTIVITYBUSRUNREFUND = 11;

  private static final int LAYOUT_ACTIVITYBUSSHIFTCARD = 12;

  private static final int LAYOUT_ACTIVITYBUSSHIFTDETAIL = 13;

  private static final int LAYOUT_ACTIVITYBUSSHIFTLIST = 14;

  private static final int LAYOUT_ACTIVITYBUSSTARTCITY = 15;

  private static final int LAYOUT_ACTIVITYCHANGESUCCEED = 16;

  private static final int LAYOUT_ACTIVITYGRABTICKET = 17;

  private static final int LAYOUT_ACTIVITYGRABTICKETORDERDETAIL = 18;

  private static final int LAYOUT_ACTIVITYGRABTRAINTICKET = 19;

  private static final int LAYOUT_ACTIVITYGRABTRAINTICKETSUBMIT = 20;

  private static final int LAYOUT_ACTIVITYINSURANCENET = 21;

  private static final int LAYOUT_ACTIVITYLOGINMOBILE = 22;

  private static final int LAYOUT_ACTIVITYPRESALE = 23;

  private static final int LAYOUT_ACTIVITYSPECIALTRAFFIC = 24;

  /**
   * Value 25 sits in the middle of page 0: (25 - 1) / 50 = 0 by integer division, so the exact
   * position within a page does not matter, only which side of 50 the id falls on.
   */
  private static final int LAYOUT_ACTIVITYTEMP = 25;

  private static final int LAYOUT_ACTIVITYTICKETBUSORDER = 26;

  private static final int LAYOUT_ACTIVITYTICKETCALENDAR = 27;

  private static final int LAYOUT_ACTIVITYTICKETCOUPON = 28;

  private static final int LAYOUT_ACTIVITYTICKETETICKET = 29;

  private static final int LAYOUT_ACTIVITYTICKETNORMAL = 30;

  private static final int LAYOUT_ACTIVITYTICKETSTATION = 31;

  private static final int LAYOUT_ACTIVITYTRAINCHECKPHONE = 32;

  private static final int LAYOUT_ACTIVITYTRAINCONTACT = 33;

  private static final int LAYOUT_ACTIVITYTRAININSURANCE = 34;

  private static final int LAYOUT_ACTIVITYTRAINORDER = 35;

  private static final int LAYOUT_ACTIVITYTRAINORDERLIST = 36;

  private static final int LAYOUT_ACTIVITYTRAINOTHERCHILDS = 37;

  private static final int LAYOUT_ACTIVITYTRAINOTHERCONTACT = 38;

  private static final int LAYOUT_ACTIVITYTRAINOTHEREDIT = 39;

  private static final int LAYOUT_ACTIVITYTRAINPAYSUCCEED = 40;

  private static final int LAYOUT_ACTIVITYTRAINSHIFTDETAIL = 41;

  private static final int LAYOUT_ACTIVITYTRAINSHIFTLIST = 42;

  private static final int LAYOUT_ACTIVITYTRAINSTATION = 43;

  private static final int LAYOUT_ACTIVITYTRAINVERIFYACCOUNT = 44;

  private static final int LAYOUT_FRAGMENTBUSSHIFTLIST = 45;

  private static final int LAYOUT_FRAGMENTETICKET = 46;

  private static final int LAYOUT_FRAGMENTTICKETBUS = 47;

  private static final int LAYOUT_FRAGMENTTICKETOLDTRAIN = 48;

  private static final int LAYOUT_FRAGMENTTICKETWEB = 49;

  /**
   * Last id of page 0, since (50 - 1) / 50 = 0, while the next id, 51, already divides into page
   * 1. Inserting a new layout before this one would push it to 51 and across the boundary, so its
   * case would also have to move to the second helper.
   */
  private static final int LAYOUT_FRAGMENTTRAINORDERLIST = 50;

  /**
   * First id of page 1, since (51 - 1) / 50 = 1. This constant and every constant after it must
   * have its case in getDataBinderForIds51To100.
   */
  private static final int LAYOUT_HEADBUSCITYLETTER = 51;

  /**
   * Value 52 gives (52 - 1) / 50 = 1 by integer division, so the second helper handles it.
   */
  private static final int LAYOUT_HEADBUSCITYSPECIAL = 52;

  private static final int LAYOUT_ITEMBUSCARHIRESHIFT = 53;

  private static final int LAYOUT_ITEMBUSCARQUICKSHIFT = 54;

  private static final int LAYOUT_ITEMBUSCITY = 55;

  private static final int LAYOUT_ITEMBUSCITYSPECIAL = 56;

  private static final int LAYOUT_ITEMBUSCITYTAB = 57;

  private static final int LAYOUT_ITEMBUSPOINTSHIFT = 58;

  private static final int LAYOUT_ITEMBUSQUICKBOTTOM = 59;

  private static final int LAYOUT_ITEMBUSSHIFTEXTRAVIEW = 60;

  private static final int LAYOUT_ITEMBUSSTATION = 61;

  private static final int LAYOUT_ITEMBUSTICKETSHIFT = 62;

  private static final int LAYOUT_ITEMBUSTRAINSHIFT = 63;

  /**
   * Popup layouts continue the same dense run (64 to 67). The lookup only cares that the numbers
   * stay unique and positive, not how the layouts are grouped.
   */
  private static final int LAYOUT_POPUPBUSCARRY = 64;

  private static final int LAYOUT_POPUPBUSEXTRALIST = 65;

  private static final int LAYOUT_POPUPBUSPOINT = 66;

  private static final int LAYOUT_POPUPBUSREVENUE = 67;

  private static final int LAYOUT_TICKETBUSPDFWEB = 68;

  private static final int LAYOUT_WIDGETBUSDETAILCAR = 69;

  private static final int LAYOUT_WIDGETBUSHOTLINE = 70;

  private static final int LAYOUT_WIDGETBUSHOTSTATION = 71;

  private static final int LAYOUT_WIDGETBUSHOTVIEW = 72;

  private static final int LAYOUT_WIDGETBUSORDERREVENUEVIEW = 73;

  private static final int LAYOUT_WIDGETBUSORDERSHIFTINFO = 74;

  private static final int LAYOUT_WIDGETBUSSHIFTCHOICEINFO = 75;

  private static final int LAYOUT_WIDGETBUSSHIFTDETAILINFO = 76;

  private static final int LAYOUT_WIDGETBUSSHIFTTIP = 77;

  /**
   * Highest local id and therefore the layout count, which both capacity arguments of 78 match. Id
   * 101 would give (101 - 1) / 50 = 2, a page getDataBinder has no case for, so it would return
   * null until a third helper and switch case existed.
   */
  private static final int LAYOUT_WIDGETTICKETSHIFTDETAILPASSENGER = 78;

  /**
   * Keys are R.layout resource ids and values are the local ids declared in this class.
   * SparseIntArray.get returns 0 for a missing key, which is why no local id may be 0: zero has to
   * mean that the layout does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // The static block runs once when the class is initialised, before any getDataBinder call can
    // read the table. A layout left out of it is treated as foreign and yields null even if a
    // helper has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_artificial_notice, LAYOUT_ACTIVITYARTIFICIALNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_driver_location, LAYOUT_ACTIVITYBUSDRIVERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_invoice_choice, LAYOUT_ACTIVITYBUSINVOICECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_invoice_way, LAYOUT_ACTIVITYBUSINVOICEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_multi_point, LAYOUT_ACTIVITYBUSMULTIPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_order_detail, LAYOUT_ACTIVITYBUSORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_order_station, LAYOUT_ACTIVITYBUSORDERSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_pay, LAYOUT_ACTIVITYBUSPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_pre_cancel, LAYOUT_ACTIVITYBUSPRECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_refund, LAYOUT_ACTIVITYBUSREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_run_refund, LAYOUT_ACTIVITYBUSRUNREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_shift_card, LAYOUT_ACTIVITYBUSSHIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_shift_detail, LAYOUT_ACTIVITYBUSSHIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_shift_list, LAYOUT_ACTIVITYBUSSHIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_start_city, LAYOUT_ACTIVITYBUSSTARTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_succeed, LAYOUT_ACTIVITYCHANGESUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_ticket, LAYOUT_ACTIVITYGRABTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_ticket_order_detail, LAYOUT_ACTIVITYGRABTICKETORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_train_ticket, LAYOUT_ACTIVITYGRABTRAINTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_train_ticket_submit, LAYOUT_ACTIVITYGRABTRAINTICKETSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_net, LAYOUT_ACTIVITYINSURANCENET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_mobile, LAYOUT_ACTIVITYLOGINMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_sale, LAYOUT_ACTIVITYPRESALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_traffic, LAYOUT_ACTIVITYSPECIALTRAFFIC);
    // Each put pairs a resource id with exactly one local id. If two puts used the same resource
    // id, SparseIntArray.put would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temp, LAYOUT_ACTIVITYTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_bus_order, LAYOUT_ACTIVITYTICKETBUSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_calendar, LAYOUT_ACTIVITYTICKETCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_coupon, LAYOUT_ACTIVITYTICKETCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_eticket, LAYOUT_ACTIVITYTICKETETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_normal, LAYOUT_ACTIVITYTICKETNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_station, LAYOUT_ACTIVITYTICKETSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_check_phone, LAYOUT_ACTIVITYTRAINCHECKPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_contact, LAYOUT_ACTIVITYTRAINCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_insurance, LAYOUT_ACTIVITYTRAININSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_order, LAYOUT_ACTIVITYTRAINORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_order_list, LAYOUT_ACTIVITYTRAINORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_other_childs, LAYOUT_ACTIVITYTRAINOTHERCHILDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_other_contact, LAYOUT_ACTIVITYTRAINOTHERCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_other_edit, LAYOUT_ACTIVITYTRAINOTHEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_pay_succeed, LAYOUT_ACTIVITYTRAINPAYSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_shift_detail, LAYOUT_ACTIVITYTRAINSHIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_shift_list, LAYOUT_ACTIVITYTRAINSHIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_station, LAYOUT_ACTIVITYTRAINSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_verify_account, LAYOUT_ACTIVITYTRAINVERIFYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus_shift_list, LAYOUT_FRAGMENTBUSSHIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eticket, LAYOUT_FRAGMENTETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_bus, LAYOUT_FRAGMENTTICKETBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_old_train, LAYOUT_FRAGMENTTICKETOLDTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_web, LAYOUT_FRAGMENTTICKETWEB);
    // Last put on page 0. Its value 50 and the value 51 that follows are where getDataBinder
    // switches from the first helper to the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_order_list, LAYOUT_FRAGMENTTRAINORDERLIST);
    // First put routed to the second helper: a view inflated from head_bus_city_letter gets local
    // id 51, and (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_bus_city_letter, LAYOUT_HEADBUSCITYLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_bus_city_special, LAYOUT_HEADBUSCITYSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_car_hire_shift, LAYOUT_ITEMBUSCARHIRESHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_car_quick_shift, LAYOUT_ITEMBUSCARQUICKSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_city, LAYOUT_ITEMBUSCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_city_special, LAYOUT_ITEMBUSCITYSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_city_tab, LAYOUT_ITEMBUSCITYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_point_shift, LAYOUT_ITEMBUSPOINTSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_quick_bottom, LAYOUT_ITEMBUSQUICKBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_shift_extra_view, LAYOUT_ITEMBUSSHIFTEXTRAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_station, LAYOUT_ITEMBUSSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_ticket_shift, LAYOUT_ITEMBUSTICKETSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_train_shift, LAYOUT_ITEMBUSTRAINSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bus_carry, LAYOUT_POPUPBUSCARRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bus_extra_list, LAYOUT_POPUPBUSEXTRALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bus_point, LAYOUT_POPUPBUSPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bus_revenue, LAYOUT_POPUPBUSREVENUE);
    // The pairing must match the constant that the helper case expects. If this resource id were
    // given another layout's local id, the case for that layout would compare the wrong tag and
    // throw IllegalArgumentException for a correctly tagged view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_bus_pdf_web, LAYOUT_TICKETBUSPDFWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_detail_car, LAYOUT_WIDGETBUSDETAILCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_hot_line, LAYOUT_WIDGETBUSHOTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_hot_station, LAYOUT_WIDGETBUSHOTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_hot_view, LAYOUT_WIDGETBUSHOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_order_revenue_view, LAYOUT_WIDGETBUSORDERREVENUEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_order_shift_info, LAYOUT_WIDGETBUSORDERSHIFTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_shift_choice_info, LAYOUT_WIDGETBUSSHIFTCHOICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_shift_detail_info, LAYOUT_WIDGETBUSSHIFTDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_shift_tip, LAYOUT_WIDGETBUSSHIFTTIP);
    // The final entry brings the table to 78 pairs, matching its initial capacity, so the array
    // never has to grow during this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_ticket_shift_detail_passenger, LAYOUT_WIDGETTICKETSHIFTDETAILPASSENGER);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, a view of item_bus_city
   * is looked up to local id 55, its tag is checked for null, and (55 - 1) / 50 = 1 sends it to
   * the second helper, which compares the tag and constructs the binding. An unknown resource id
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not a key gives the default 0 here. That 0 fails the positive test
    // that follows, so no tag is read for foreign layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the local ids 1 to 78 can pass, because those are the only values stored in the table.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helper, so each case compares the same object that
      // passed the null check.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error rather than a miss. Throwing here stops a
      // null tag from reaching the helpers, where it would only produce a less specific
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division pages the ids: locals 1 to 50 give 0, and 51 to 100 give 1. With ids
      // ending at 78, only these two quotients occur. Any other quotient leaves the switch and
      // reaches the null return.
      switch((localizedLayoutId-1) / 50) {
        case 0: {
          return getDataBinderForIds1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return getDataBinderForIds51To100(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown resource id, or for a quotient with no case in the switch.
    return null;
  }

  /**
   * Takes several root views at once. A null or empty array returns null before any lookup. Apart
   * from a RuntimeException when the layout is known and the first view has no tag, every path
   * here returns null, so no binding is built through this method for any layout in this table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: 0 means the layout is not one of this module's
    // 78.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other elements of the array are never read, so
      // their tags are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id through LayoutTagMap. A null tag and
   * an unknown tag both give 0. Since no resource id key is 0, passing that result on to
   * getDataBinder yields null instead of a binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched keeps a null tag from being looked up as a key, and
    // gives the same 0 an unknown tag would.
    if (tag == null) {
      return 0;
    }
    // get returns null for a tag that is not in the map.
    Integer layoutId = LayoutTagMap.layoutIdByTag.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the ternary turns a miss into
    // 0. For the tag string layout/item_bus_city_0 the result is R.layout.item_bus_city.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Turns a numeric binding property id into its name through BrIdNames: 0 gives _all and 1 gives
   * checkIcon. SparseArray.get returns null for any other id, so an unknown id produces null
   * rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIdNames.get(localId);
  }

  /**
   * Lists the mappers this module depends on, so layouts outside this module can also be resolved.
   * Each call builds a new list filled with new mapper instances, and the initial capacity 5
   * equals the number of adds, so the list never resizes.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Entries are added in a fixed order, and the returned list keeps that order. The same five
    // mappers appear on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.caltevan.base.DataBinderMapperImpl());
    result.add(new com.caltevan.car.client.DataBinderMapperImpl());
    result.add(new com.caltevan.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps local ids 1 to 50 to binding constructors. Each case compares the tag with one expected
   * string, builds the binding from the component and root view when they match, and otherwise
   * throws IllegalArgumentException naming the layout and echoing the tag. The literal is the
   * receiver of equals, so a tag of any non-string type just fails the match instead of throwing
   * ClassCastException.
   */
  private final ViewDataBinding getDataBinderForIds1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Case labels must be constant expressions, which the static final local ids are. Their dense
    // numbering is also what lets getDataBinder choose between the two helpers by dividing by 50.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYARTIFICIALNOTICE: {
        // Only the exact string layout/activity_artificial_notice_0 passes. The same string is
        // this layout's key in LayoutTagMap, so getLayoutId and this check agree on what a valid
        // tag is.
        if ("layout/activity_artificial_notice_0".equals(tag)) {
          return new ActivityArtificialNoticeBindingImpl(component, view);
        }
        // String concatenation calls toString on the tag. A view tagged layout/activity_bus_pay_0
        // that reaches this case produces the message "The tag for activity_artificial_notice is
        // invalid. Received: layout/activity_bus_pay_0".
        throw new IllegalArgumentException("The tag for activity_artificial_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSDRIVERLOCATION: {
        if ("layout/activity_bus_driver_location_0".equals(tag)) {
          return new ActivityBusDriverLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_driver_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSINVOICECHOICE: {
        if ("layout/activity_bus_invoice_choice_0".equals(tag)) {
          return new ActivityBusInvoiceChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_invoice_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSINVOICEWAY: {
        if ("layout/activity_bus_invoice_way_0".equals(tag)) {
          return new ActivityBusInvoiceWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_invoice_way is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSMULTIPOINT: {
        if ("layout/activity_bus_multi_point_0".equals(tag)) {
          return new ActivityBusMultiPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_multi_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSORDERDETAIL: {
        if ("layout/activity_bus_order_detail_0".equals(tag)) {
          return new ActivityBusOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSORDERSTATION: {
        if ("layout/activity_bus_order_station_0".equals(tag)) {
          return new ActivityBusOrderStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_order_station is invalid. Received: " + tag);
      }
      // Local id 8. It reaches this case only if the resource id for activity_bus_pay was mapped
      // to 8 in the static block, and the tag must still match before a binding is built.
      case  LAYOUT_ACTIVITYBUSPAY: {
        if ("layout/activity_bus_pay_0".equals(tag)) {
          return new ActivityBusPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSPRECANCEL: {
        if ("layout/activity_bus_pre_cancel_0".equals(tag)) {
          return new ActivityBusPreCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_pre_cancel is invalid. Received: " + tag);
      }
      // Each case ends in either a return or a throw, so control never falls through from one case
      // into the next.
      case  LAYOUT_ACTIVITYBUSREFUND: {
        if ("layout/activity_bus_refund_0".equals(tag)) {
          return new ActivityBusRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSRUNREFUND: {
        if ("layout/activity_bus_run_refund_0".equals(tag)) {
          return new ActivityBusRunRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_run_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSSHIFTCARD: {
        if ("layout/activity_bus_shift_card_0".equals(tag)) {
          return new ActivityBusShiftCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_shift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSSHIFTDETAIL: {
        if ("layout/activity_bus_shift_detail_0".equals(tag)) {
          return new ActivityBusShiftDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_shift_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSSHIFTLIST: {
        if ("layout/activity_bus_shift_list_0".equals(tag)) {
          return new ActivityBusShiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_shift_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSSTARTCITY: {
        if ("layout/activity_bus_start_city_0".equals(tag)) {
          return new ActivityBusStartCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bus_start_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGESUCCEED: {
        if ("layout/activity_change_succeed_0".equals(tag)) {
          return new ActivityChangeSucceedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_succeed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRABTICKET: {
        if ("layout/activity_grab_ticket_0".equals(tag)) {
          return new ActivityGrabTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grab_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRABTICKETORDERDETAIL: {
        if ("layout/activity_grab_ticket_order_detail_0".equals(tag)) {
          return new ActivityGrabTicketOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grab_ticket_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRABTRAINTICKET: {
        if ("layout/activity_grab_train_ticket_0".equals(tag)) {
          return new ActivityGrabTrainTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grab_train_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRABTRAINTICKETSUBMIT: {
        if ("layout/activity_grab_train_ticket_submit_0".equals(tag)) {
          return new ActivityGrabTrainTicketSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grab_train_ticket_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSURANCENET: {
        if ("layout/activity_insurance_net_0".equals(tag)) {
          return new ActivityInsuranceNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_insurance_net is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINMOBILE: {
        if ("layout/activity_login_mobile_0".equals(tag)) {
          return new ActivityLoginMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRESALE: {
        if ("layout/activity_pre_sale_0".equals(tag)) {
          return new ActivityPreSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIALTRAFFIC: {
        if ("layout/activity_special_traffic_0".equals(tag)) {
          return new ActivitySpecialTrafficBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_traffic is invalid. Received: " + tag);
      }
      // Even for this layout the tag check is strict: a tag with any suffix other than _0 throws
      // here rather than returning null.
      case  LAYOUT_ACTIVITYTEMP: {
        if ("layout/activity_temp_0".equals(tag)) {
          return new ActivityTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETBUSORDER: {
        if ("layout/activity_ticket_bus_order_0".equals(tag)) {
          return new ActivityTicketBusOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticket_bus_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETCALENDAR: {
        if ("layout/activity_ticket_calendar_0".equals(tag)) {
          return new ActivityTicketCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticket_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETCOUPON: {
        if ("layout/activity_ticket_coupon_0".equals(tag)) {
          return new ActivityTicketCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticket_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETETICKET: {
        if ("layout/activity_ticket_eticket_0".equals(tag)) {
          return new ActivityTicketEticketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticket_eticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETNORMAL: {
        if ("layout/activity_ticket_normal_0".equals(tag)) {
          return new ActivityTicketNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticket_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKETSTATION: {
        if ("layout/activity_ticket_station_0".equals(tag)) {
          return new ActivityTicketStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticket_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINCHECKPHONE: {
        if ("layout/activity_train_check_phone_0".equals(tag)) {
          return new ActivityTrainCheckPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_check_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINCONTACT: {
        if ("layout/activity_train_contact_0".equals(tag)) {
          return new ActivityTrainContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAININSURANCE: {
        if ("layout/activity_train_insurance_0".equals(tag)) {
          return new ActivityTrainInsuranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_insurance is invalid. Received: " + tag);
      }
      // activity_train_order and activity_train_order_list differ only by a suffix, but equals
      // needs a full match, so neither layout's tag can satisfy the other's case.
      case  LAYOUT_ACTIVITYTRAINORDER: {
        if ("layout/activity_train_order_0".equals(tag)) {
          return new ActivityTrainOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINORDERLIST: {
        if ("layout/activity_train_order_list_0".equals(tag)) {
          return new ActivityTrainOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINOTHERCHILDS: {
        if ("layout/activity_train_other_childs_0".equals(tag)) {
          return new ActivityTrainOtherChildsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_other_childs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINOTHERCONTACT: {
        if ("layout/activity_train_other_contact_0".equals(tag)) {
          return new ActivityTrainOtherContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_other_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINOTHEREDIT: {
        if ("layout/activity_train_other_edit_0".equals(tag)) {
          return new ActivityTrainOtherEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_other_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINPAYSUCCEED: {
        if ("layout/activity_train_pay_succeed_0".equals(tag)) {
          return new ActivityTrainPaySucceedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_pay_succeed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINSHIFTDETAIL: {
        if ("layout/activity_train_shift_detail_0".equals(tag)) {
          return new ActivityTrainShiftDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_shift_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINSHIFTLIST: {
        if ("layout/activity_train_shift_list_0".equals(tag)) {
          return new ActivityTrainShiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_shift_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINSTATION: {
        if ("layout/activity_train_station_0".equals(tag)) {
          return new ActivityTrainStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINVERIFYACCOUNT: {
        if ("layout/activity_train_verify_account_0".equals(tag)) {
          return new ActivityTrainVerifyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_verify_account is invalid. Received: " + tag);
      }
      // First fragment layout, local id 45. Fragment roots go through the same tag rule as
      // activity roots.
      case  LAYOUT_FRAGMENTBUSSHIFTLIST: {
        if ("layout/fragment_bus_shift_list_0".equals(tag)) {
          return new FragmentBusShiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bus_shift_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTETICKET: {
        if ("layout/fragment_eticket_0".equals(tag)) {
          return new FragmentEticketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eticket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETBUS: {
        if ("layout/fragment_ticket_bus_0".equals(tag)) {
          return new FragmentTicketBusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_bus is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETOLDTRAIN: {
        if ("layout/fragment_ticket_old_train_0".equals(tag)) {
          return new FragmentTicketOldTrainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_old_train is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETWEB: {
        if ("layout/fragment_ticket_web_0".equals(tag)) {
          return new FragmentTicketWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_web is invalid. Received: " + tag);
      }
      // Local id 50, the last case this helper can receive. The next id, 51, is routed to the
      // second helper.
      case  LAYOUT_FRAGMENTTRAINORDERLIST: {
        if ("layout/fragment_train_order_list_0".equals(tag)) {
          return new FragmentTrainOrderListBindingImpl(component, view);
        }
        // Throwing rather than returning null means a known layout with a wrong tag is reported,
        // instead of looking like a layout this mapper does not handle.
        throw new IllegalArgumentException("The tag for fragment_train_order_list is invalid. Received: " + tag);
      }
    }
    // Every case shown returns or throws, so this is reached only for a local id with no case
    // here, for example one renumbered past 50 whose case was left behind.
    return null;
  }

  /**
   * Same pattern for local ids 51 to 78. The page test can send it any id from 51 to 100, but it
   * has only 28 cases, so an id from 79 to 100 would return null.
   */
  private final ViewDataBinding getDataBinderForIds51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51: (51 - 1) / 50 = 1 brings it here, and the tag layout/head_bus_city_letter_0
      // must match exactly.
      case  LAYOUT_HEADBUSCITYLETTER: {
        if ("layout/head_bus_city_letter_0".equals(tag)) {
          return new HeadBusCityLetterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_bus_city_letter is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADBUSCITYSPECIAL: {
        if ("layout/head_bus_city_special_0".equals(tag)) {
          return new HeadBusCitySpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_bus_city_special is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUSCARHIRESHIFT: {
        if ("layout/item_bus_car_hire_shift_0".equals(tag)) {
          return new ItemBusCarHireShiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bus_car_hire_shift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUSCARQUICKSHIFT: {
        if ("layout/item_bus_car_quick_shift_0".equals(tag)) {
          return new ItemBusCarQuickShiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bus_car_quick_shift is invalid. Received: " + tag);
      }
      // Local id 55, used in the worked example on getDataBinder. The view's tag must be
      // layout/item_bus_city_0, which is the key that getLayoutId also maps back to
      // R.layout.item_bus_city.
      case  LAYOUT_ITEMBUSCITY: {
        if ("layout/item_bus_city_0".equals(tag)) {
          return new ItemBusCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bus_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUSCITYSPECIAL: {
        if ("layout/item_bus_city_special_0".equals(tag)) {
          return new ItemBusCitySpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bus_city_special is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUSCITYTAB: {
        if ("layout/item_bus_city_tab_0".equals(tag)) {
          return new ItemBusCityTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bus_city_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUSPOINTSHIFT: {
        if ("layout/item_bus_point_shift_0".equals(tag)) {
          return new ItemBusPointShiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bus_point_shift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUSQUICKBOTTOM: {
        if ("layout/item_bus_quick_bottom_0".equals(tag)) {
          return new ItemBusQuickBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bus_quick_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUSSHIFTEXTRAVIEW: {
        if ("layout/item_bus_shift_extra_view_0".equals(tag)) {
          return new ItemBusShiftExtraViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bus_shift_extra_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUSSTATION: {
        if ("layout/item_bus_station_0".equals(tag)) {
          return new ItemBusStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bus_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUSTICKETSHIFT: {
        if ("layout/item_bus_ticket_shift_0".equals(tag)) {
          return new ItemBusTicketShiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bus_ticket_shift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUSTRAINSHIFT: {
        if ("layout/item_bus_train_shift_0".equals(tag)) {
          return new ItemBusTrainShiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bus_train_shift is invalid. Received: " + tag);
      }
      // Popup roots must carry their layout tag like any other root. A popup view inflated without
      // one fails earlier, with the RuntimeException in getDataBinder.
      case  LAYOUT_POPUPBUSCARRY: {
        if ("layout/popup_bus_carry_0".equals(tag)) {
          return new PopupBusCarryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_bus_carry is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPBUSEXTRALIST: {
        if ("layout/popup_bus_extra_list_0".equals(tag)) {
          return new PopupBusExtraListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_bus_extra_list is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPBUSPOINT: {
        if ("layout/popup_bus_point_0".equals(tag)) {
          return new PopupBusPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_bus_point is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPBUSREVENUE: {
        if ("layout/popup_bus_revenue_0".equals(tag)) {
          return new PopupBusRevenueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_bus_revenue is invalid. Received: " + tag);
      }
      // The expected tag mirrors the layout name with a layout/ prefix and a _0 suffix, which is
      // the shape of each key in LayoutTagMap.
      case  LAYOUT_TICKETBUSPDFWEB: {
        if ("layout/ticket_bus_pdf_web_0".equals(tag)) {
          return new TicketBusPdfWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_bus_pdf_web is invalid. Received: " + tag);
      }
      // The widget layouts take the local ids 69 to 78, the tail of page 1.
      case  LAYOUT_WIDGETBUSDETAILCAR: {
        if ("layout/widget_bus_detail_car_0".equals(tag)) {
          return new WidgetBusDetailCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_bus_detail_car is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETBUSHOTLINE: {
        if ("layout/widget_bus_hot_line_0".equals(tag)) {
          return new WidgetBusHotLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_bus_hot_line is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETBUSHOTSTATION: {
        if ("layout/widget_bus_hot_station_0".equals(tag)) {
          return new WidgetBusHotStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_bus_hot_station is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETBUSHOTVIEW: {
        if ("layout/widget_bus_hot_view_0".equals(tag)) {
          return new WidgetBusHotViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_bus_hot_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETBUSORDERREVENUEVIEW: {
        if ("layout/widget_bus_order_revenue_view_0".equals(tag)) {
          return new WidgetBusOrderRevenueViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_bus_order_revenue_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETBUSORDERSHIFTINFO: {
        if ("layout/widget_bus_order_shift_info_0".equals(tag)) {
          return new WidgetBusOrderShiftInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_bus_order_shift_info is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETBUSSHIFTCHOICEINFO: {
        if ("layout/widget_bus_shift_choice_info_0".equals(tag)) {
          return new WidgetBusShiftChoiceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_bus_shift_choice_info is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETBUSSHIFTDETAILINFO: {
        if ("layout/widget_bus_shift_detail_info_0".equals(tag)) {
          return new WidgetBusShiftDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_bus_shift_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETBUSSHIFTTIP: {
        if ("layout/widget_bus_shift_tip_0".equals(tag)) {
          return new WidgetBusShiftTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_bus_shift_tip is invalid. Received: " + tag);
      }
      // Local id 78, the highest value in the lookup table and the last case on either page.
      case  LAYOUT_WIDGETTICKETSHIFTDETAILPASSENGER: {
        if ("layout/widget_ticket_shift_detail_passenger_0".equals(tag)) {
          return new WidgetTicketShiftDetailPassengerBindingImpl(component, view);
        }
        // The message names the expected layout, so the mismatch can be traced from the exception
        // alone.
        throw new IllegalArgumentException("The tag for widget_ticket_shift_detail_passenger is invalid. Received: " + tag);
      }
    }
    // As in the first helper, this is reached only for an id without a case here, such as one from
    // 79 to 100.
    return null;
  }

  /**
   * Names for numeric binding property ids, read only by convertBrIdToString. The table is filled
   * once, when the nested class is first used.
   */
  public static final class BrIdNames {
    /**
     * Keys are the numeric property ids, and values are their names.
     */
    public static final SparseArray<String> brIdNames;

    static {
      // The capacity of 2 equals the two puts that follow.
      brIdNames = new SparseArray<String>(2);
      // Id 0 maps to _all.
      brIdNames.put(0, "_all");
      // Id 1 maps to checkIcon. Any id beyond these two is absent, so convertBrIdToString returns
      // null for it.
      brIdNames.put(1, "checkIcon");
    }
  }

  /**
   * Reverse index from each root tag string to its R.layout id, read only by getLayoutId. Its keys
   * are the same 78 strings the helper cases compare against, so a tag accepted by a helper can
   * also be mapped back to its resource id.
   */
  public static final class LayoutTagMap {
    /**
     * A HashMap keyed by the full tag string, so a lookup needs an exact match, including the
     * layout/ prefix and the _0 suffix.
     */
    public static final HashMap<String, Integer> layoutIdByTag;

    static {
      // The initial capacity of 78 matches the number of puts.
      layoutIdByTag = new HashMap<String, Integer>(78);
      // Keys must be unique; a second put with the same tag would replace the first resource id,
      // and getLayoutId would return only the later one.
      layoutIdByTag.put("layout/activity_artificial_notice_0", R.layout.activity_artificial_notice);
      layoutIdByTag.put("layout/activity_bus_driver_location_0", R.layout.activity_bus_driver_location);
      layoutIdByTag.put("layout/activity_bus_invoice_choice_0", R.layout.activity_bus_invoice_choice);
      layoutIdByTag.put("layout/activity_bus_invoice_way_0", R.layout.activity_bus_invoice_way);
      layoutIdByTag.put("layout/activity_bus_multi_point_0", R.layout.activity_bus_multi_point);
      layoutIdByTag.put("layout/activity_bus_order_detail_0", R.layout.activity_bus_order_detail);
      layoutIdByTag.put("layout/activity_bus_order_station_0", R.layout.activity_bus_order_station);
      layoutIdByTag.put("layout/activity_bus_pay_0", R.layout.activity_bus_pay);
      layoutIdByTag.put("layout/activity_bus_pre_cancel_0", R.layout.activity_bus_pre_cancel);
      layoutIdByTag.put("layout/activity_bus_refund_0", R.layout.activity_bus_refund);
      layoutIdByTag.put("layout/activity_bus_run_refund_0", R.layout.activity_bus_run_refund);
      layoutIdByTag.put("layout/activity_bus_shift_card_0", R.layout.activity_bus_shift_card);
      layoutIdByTag.put("layout/activity_bus_shift_detail_0", R.layout.activity_bus_shift_detail);
      layoutIdByTag.put("layout/activity_bus_shift_list_0", R.layout.activity_bus_shift_list);
      layoutIdByTag.put("layout/activity_bus_start_city_0", R.layout.activity_bus_start_city);
      layoutIdByTag.put("layout/activity_change_succeed_0", R.layout.activity_change_succeed);
      layoutIdByTag.put("layout/activity_grab_ticket_0", R.layout.activity_grab_ticket);
      layoutIdByTag.put("layout/activity_grab_ticket_order_detail_0", R.layout.activity_grab_ticket_order_detail);
      layoutIdByTag.put("layout/activity_grab_train_ticket_0", R.layout.activity_grab_train_ticket);
      layoutIdByTag.put("layout/activity_grab_train_ticket_submit_0", R.layout.activity_grab_train_ticket_submit);
      layoutIdByTag.put("layout/activity_insurance_net_0", R.layout.activity_insurance_net);
      layoutIdByTag.put("layout/activity_login_mobile_0", R.layout.activity_login_mobile);
      layoutIdByTag.put("layout/activity_pre_sale_0", R.layout.activity_pre_sale);
      layoutIdByTag.put("layout/activity_special_traffic_0", R.layout.activity_special_traffic);
      layoutIdByTag.put("layout/activity_temp_0", R.layout.activity_temp);
      layoutIdByTag.put("layout/activity_ticket_bus_order_0", R.layout.activity_ticket_bus_order);
      layoutIdByTag.put("layout/activity_ticket_calendar_0", R.layout.activity_ticket_calendar);
      layoutIdByTag.put("layout/activity_ticket_coupon_0", R.layout.activity_ticket_coupon);
      layoutIdByTag.put("layout/activity_ticket_eticket_0", R.layout.activity_ticket_eticket);
      layoutIdByTag.put("layout/activity_ticket_normal_0", R.layout.activity_ticket_normal);
      layoutIdByTag.put("layout/activity_ticket_station_0", R.layout.activity_ticket_station);
      layoutIdByTag.put("layout/activity_train_check_phone_0", R.layout.activity_train_check_phone);
      layoutIdByTag.put("layout/activity_train_contact_0", R.layout.activity_train_contact);
      layoutIdByTag.put("layout/activity_train_insurance_0", R.layout.activity_train_insurance);
      layoutIdByTag.put("layout/activity_train_order_0", R.layout.activity_train_order);
      layoutIdByTag.put("layout/activity_train_order_list_0", R.layout.activity_train_order_list);
      layoutIdByTag.put("layout/activity_train_other_childs_0", R.layout.activity_train_other_childs);
      layoutIdByTag.put("layout/activity_train_other_contact_0", R.layout.activity_train_other_contact);
      layoutIdByTag.put("layout/activity_train_other_edit_0", R.layout.activity_train_other_edit);
      layoutIdByTag.put("layout/activity_train_pay_succeed_0", R.layout.activity_train_pay_succeed);
      layoutIdByTag.put("layout/activity_train_shift_detail_0", R.layout.activity_train_shift_detail);
      layoutIdByTag.put("layout/activity_train_shift_list_0", R.layout.activity_train_shift_list);
      layoutIdByTag.put("layout/activity_train_station_0", R.layout.activity_train_station);
      layoutIdByTag.put("layout/activity_train_verify_account_0", R.layout.activity_train_verify_account);
      layoutIdByTag.put("layout/fragment_bus_shift_list_0", R.layout.fragment_bus_shift_list);
      layoutIdByTag.put("layout/fragment_eticket_0", R.layout.fragment_eticket);
      layoutIdByTag.put("layout/fragment_ticket_bus_0", R.layout.fragment_ticket_bus);
      layoutIdByTag.put("layout/fragment_ticket_old_train_0", R.layout.fragment_ticket_old_train);
      layoutIdByTag.put("layout/fragment_ticket_web_0", R.layout.fragment_ticket_web);
      // Last key whose layout has a local id of 50 or below. The table itself has no paging, and
      // every tag is found with one hash lookup.
      layoutIdByTag.put("layout/fragment_train_order_list_0", R.layout.fragment_train_order_list);
      // Tag of the layout with local id 51. The map ignores the split between the two helpers.
      layoutIdByTag.put("layout/head_bus_city_letter_0", R.layout.head_bus_city_letter);
      layoutIdByTag.put("layout/head_bus_city_special_0", R.layout.head_bus_city_special);
      layoutIdByTag.put("layout/item_bus_car_hire_shift_0", R.layout.item_bus_car_hire_shift);
      layoutIdByTag.put("layout/item_bus_car_quick_shift_0", R.layout.item_bus_car_quick_shift);
      layoutIdByTag.put("layout/item_bus_city_0", R.layout.item_bus_city);
      layoutIdByTag.put("layout/item_bus_city_special_0", R.layout.item_bus_city_special);
      layoutIdByTag.put("layout/item_bus_city_tab_0", R.layout.item_bus_city_tab);
      layoutIdByTag.put("layout/item_bus_point_shift_0", R.layout.item_bus_point_shift);
      layoutIdByTag.put("layout/item_bus_quick_bottom_0", R.layout.item_bus_quick_bottom);
      layoutIdByTag.put("layout/item_bus_shift_extra_view_0", R.layout.item_bus_shift_extra_view);
      layoutIdByTag.put("layout/item_bus_station_0", R.layout.item_bus_station);
      layoutIdByTag.put("layout/item_bus_ticket_shift_0", R.layout.item_bus_ticket_shift);
      layoutIdByTag.put("layout/item_bus_train_shift_0", R.layout.item_bus_train_shift);
      layoutIdByTag.put("layout/popup_bus_carry_0", R.layout.popup_bus_carry);
      layoutIdByTag.put("layout/popup_bus_extra_list_0", R.layout.popup_bus_extra_list);
      layoutIdByTag.put("layout/popup_bus_point_0", R.layout.popup_bus_point);
      layoutIdByTag.put("layout/popup_bus_revenue_0", R.layout.popup_bus_revenue);
      // A tag with a different suffix, such as _1, is not a key, so getLayoutId returns 0 for it.
      layoutIdByTag.put("layout/ticket_bus_pdf_web_0", R.layout.ticket_bus_pdf_web);
      layoutIdByTag.put("layout/widget_bus_detail_car_0", R.layout.widget_bus_detail_car);
      layoutIdByTag.put("layout/widget_bus_hot_line_0", R.layout.widget_bus_hot_line);
      layoutIdByTag.put("layout/widget_bus_hot_station_0", R.layout.widget_bus_hot_station);
      layoutIdByTag.put("layout/widget_bus_hot_view_0", R.layout.widget_bus_hot_view);
      layoutIdByTag.put("layout/widget_bus_order_revenue_view_0", R.layout.widget_bus_order_revenue_view);
      layoutIdByTag.put("layout/widget_bus_order_shift_info_0", R.layout.widget_bus_order_shift_info);
      layoutIdByTag.put("layout/widget_bus_shift_choice_info_0", R.layout.widget_bus_shift_choice_info);
      layoutIdByTag.put("layout/widget_bus_shift_detail_info_0", R.layout.widget_bus_shift_detail_info);
      layoutIdByTag.put("layout/widget_bus_shift_tip_0", R.layout.widget_bus_shift_tip);
      // Final entry, bringing the map to 78 keys, one for each local id from 1 to 78.
      layoutIdByTag.put("layout/widget_ticket_shift_detail_passenger_0", R.layout.widget_ticket_shift_detail_passenger);
    }
  }
}

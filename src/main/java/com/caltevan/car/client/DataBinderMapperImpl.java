/*
 * Turns an Android layout resource id and an inflated view into the matching binding object, and
 * maps a binding tag string back to its layout id. getDataBinder first converts the R.layout id
 * into a dense internal id from 1 to 135 through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the
 * view's tag and passes both to one of three switch methods, picked by splitting the ids into
 * blocks of 50. The chosen method checks the tag string and either builds the binding or throws.
 * getLayoutId and convertBrIdToString read the LayoutIdMap and BrIdMap tables, and
 * collectDependencies returns four further mappers. All tables are static and filled once by
 * static initializers.
 */
package com.caltevan.car.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.databinding.ActivityCarATempBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarAlternatePayFinishBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarCalendarBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarCharterDayChoiceBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarCharterDayCreateBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarCharterLineChoiceBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarCharterLineCityBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarCharterLineCreateBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarCharterLineDetailBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarCharterOrderDetailBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarCharterPayFinishBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarCharterSearchBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarCommonAddressBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarCostDetailBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarCreateIntercityBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarDriverLocationBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarFreeInsureBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarHailingAddressBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarHailingSearchBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarHelpOldFindBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarHelpOldHomeBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarHelpOldRunBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarIntercityAddressBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarIntercityChangeListBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarIntercityCityBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarIntercityDetailBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarIntercityEditBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarIntercityElectronicBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarIntercityNotesBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarIntercityPayFinishBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarIntercitySearchBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarIntercityShiftCardBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarMoreLineBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarNetCityPhoneBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarNetCitySearchBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarOnlineCancelReasonBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarOnlineDetailBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarOnlineDriverBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarOnlineMapBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarOnlineOrderDetailBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarOnlinePayFinishBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarOnlinePoliceBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarOnlinePriceBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarOnlinePriceCarpoolBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarOnlineProxyBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarOnlineSafeBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarOnlineSearchBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarOrderBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarProtocolBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarReportAddBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarReportCorrectBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarReportImageBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarReportMapBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarReportRoadBindingImpl;
import com.caltevan.car.client.databinding.ActivityCarServicePackageBindingImpl;
import com.caltevan.car.client.databinding.ActivityHandyImageViewerBindingImpl;
import com.caltevan.car.client.databinding.ActivityHandySelectBindingImpl;
import com.caltevan.car.client.databinding.ActivityHandySiteDetailBindingImpl;
import com.caltevan.car.client.databinding.ActivityIntercityHandySiteBindingImpl;
import com.caltevan.car.client.databinding.ActivityOnlineCarBindingImpl;
import com.caltevan.car.client.databinding.ActivityOnlineChatBindingImpl;
import com.caltevan.car.client.databinding.ActivityWalkNavGuideBindingImpl;
import com.caltevan.car.client.databinding.DialogCarPriceRuleV2BindingImpl;
import com.caltevan.car.client.databinding.DialogCarTextWebBindingImpl;
import com.caltevan.car.client.databinding.FragmentCarCharterBindingImpl;
import com.caltevan.car.client.databinding.FragmentCarCharterDayBindingImpl;
import com.caltevan.car.client.databinding.FragmentCarCharterLineBindingImpl;
import com.caltevan.car.client.databinding.FragmentCarIntercityBindingImpl;
import com.caltevan.car.client.databinding.FragmentCarIntercityBusinessBindingImpl;
import com.caltevan.car.client.databinding.FragmentCarIntercityShiftInfoBindingImpl;
import com.caltevan.car.client.databinding.FragmentCarMapBindingImpl;
import com.caltevan.car.client.databinding.FragmentCarNetCityDateBindingImpl;
import com.caltevan.car.client.databinding.FragmentCarOnlineBaseBindingImpl;
import com.caltevan.car.client.databinding.FragmentCarOnlinePriceCarpoolBindingImpl;
import com.caltevan.car.client.databinding.FragmentCarOnlineRuleBindingImpl;
import com.caltevan.car.client.databinding.FragmentCarWebBindingImpl;
import com.caltevan.car.client.databinding.FragmentOnlineCarBindingImpl;
import com.caltevan.car.client.databinding.IncludeCarCreateNotifyBindingImpl;
import com.caltevan.car.client.databinding.IncludeCarCreateOtherBindingImpl;
import com.caltevan.car.client.databinding.IncludeCarCreateQuickShiftBindingImpl;
import com.caltevan.car.client.databinding.IncludeCarIntercityNumberBindingImpl;
import com.caltevan.car.client.databinding.IncludeCarIntercityPassengerBindingImpl;
import com.caltevan.car.client.databinding.IncludeCarIntercityTravelBindingImpl;
import com.caltevan.car.client.databinding.IncludeCarOnlineTakeBindingImpl;
import com.caltevan.car.client.databinding.ItemHandySiteBindingImpl;
import com.caltevan.car.client.databinding.ItemHandySiteTitleBindingImpl;
import com.caltevan.car.client.databinding.ModelCarLibContackListBindingImpl;
import com.caltevan.car.client.databinding.ModelCarSelectTimeBindingImpl;
import com.caltevan.car.client.databinding.PopupCarCheckPassengerBindingImpl;
import com.caltevan.car.client.databinding.PopupCarExtraListBindingImpl;
import com.caltevan.car.client.databinding.PopupCarHandyPassingBindingImpl;
import com.caltevan.car.client.databinding.PopupCarIntercityCityBindingImpl;
import com.caltevan.car.client.databinding.PopupCarIntercityMustBindingImpl;
import com.caltevan.car.client.databinding.PopupCarIntercityPassingBindingImpl;
import com.caltevan.car.client.databinding.PopupCarIntercitySeatBindingImpl;
import com.caltevan.car.client.databinding.PopupCarOrderPayBindingImpl;
import com.caltevan.car.client.databinding.PopupCarOrderRefundBindingImpl;
import com.caltevan.car.client.databinding.PopupCarRevenueBindingImpl;
import com.caltevan.car.client.databinding.PopupCarSelectBindingImpl;
import com.caltevan.car.client.databinding.PopupCarServicePackageOneBindingImpl;
import com.caltevan.car.client.databinding.WidgetAddressGuideMarkViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarCalendarTabViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarCalendarViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarCommonAddressViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarCommonSearchViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarExtraRightAlterBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarIntercityHeadBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarIntercityMainBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarIntercitySeatBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarNaviButtonViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarOnlineHomeChoiceBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarOrderAdditionalBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarOrderAmountViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarOrderBusinessViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarOrderDetailViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarOrderDriverViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarOrderEvaluateViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarReportRoadBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarSearchAddressViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarSearchChoiceViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarSearchDefaultViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarSearchMapViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarSelectSeatViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarServicePackageInsureBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarServicePackageTelBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarServicePackageTicketBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarShiftEditInfoBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarTravelOrderBindingImpl;
import com.caltevan.car.client.databinding.WidgetCarTravelViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetContentBarBindingImpl;
import com.caltevan.car.client.databinding.WidgetHailingFreeInsureBindingImpl;
import com.caltevan.car.client.databinding.WidgetHandyMapSelectBindingImpl;
import com.caltevan.car.client.databinding.WidgetImMsgNoticeViewBindingImpl;
import com.caltevan.car.client.databinding.WidgetScrollableViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves the same and any number can be created. Each
 * result depends only on the static tables and the arguments. Entry points are the
 * DataBinderMapper overrides. The three getDataBinderForIds methods are private helpers that only
 * the single-view getDataBinder calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run without gaps from 1 to 135, in the same order as the switch cases and the put
   * calls below. 0 is never used, because it is the value the lookup gives for an absent key.
   * Changing or inserting an id decides which getDataBinderForIds method must hold its
   * case, so the case has to move with the number.
   */
  private static final int LAYOUT_ACTIVITYCARATEMP = 1;

  /**
   * Worked dispatch for this id: (2 - 1) / 50 = 0, so getDataBinder sends it to
   * getDataBinderForIds1To50. There it hits the LAYOUT_ACTIVITYCARALTERNATEPAYFINISH case.
   */
  private static final int LAYOUT_ACTIVITYCARALTERNATEPAYFINISH = 2;

  private static final int LAYOUT_ACTIVITYCARCALENDAR = 3;

  private static final int LAYOUT_ACTIVITYCARCHARTERDAYCHOICE = 4;

  private static final int LAYOUT_ACTIVITYCARCHARTERDAYCREATE = 5;

  private static final int LAYOUT_ACTIVITYCARCHARTERLINECHOICE = 6;

  private static final int LAYOUT_ACTIVITYCARCHARTERLINECITY = 7;

  private static final int LAYOUT_ACTIVITYCARCHARTERLINECREATE = 8;

  private static final int LAYOUT_ACTIVITYCARCHARTERLINEDETAIL = 9;

  private static final int LAYOUT_ACTIVITYCARCHARTERORDERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCARCHARTERPAYFINISH = 11;

  private static final int LAYOUT_ACTIVITYCARCHARTERSEARCH = 12;

  private static final int LAYOUT_ACTIVITYCARCOMMONADDRESS = 13;

  private static final int LAYOUT_ACTIVITYCARCOSTDETAIL = 14;

  private static final int LAYOUT_ACTIVITYCARCREATEINTERCITY = 15;

  private static final int LAYOUT_ACTIVITYCARDRIVERLOCATION = 16;

  private static final int LAYOUT_ACTIVITYCARFREEINSURE = 17;

  private static final int LAYOUT_ACTIVITYCARHAILINGADDRESS = 18;

  private static final int LAYOUT_ACTIVITYCARHAILINGSEARCH = 19;

  private static final int LAYOUT_ACTIVITYCARHELPOLDFIND = 20;

  /**
   * Id 21 lands in the first block because (21 - 1) / 50 = 0. Integer division discards the
   * remainder of 20.
   */
  private static final int LAYOUT_ACTIVITYCARHELPOLDHOME = 21;

  private static final int LAYOUT_ACTIVITYCARHELPOLDRUN = 22;

  private static final int LAYOUT_ACTIVITYCARINTERCITYADDRESS = 23;

  private static final int LAYOUT_ACTIVITYCARINTERCITYCHANGELIST = 24;

  private static final int LAYOUT_ACTIVITYCARINTERCITYCITY = 25;

  private static final int LAYOUT_ACTIVITYCARINTERCITYDETAIL = 26;

  private static final int LAYOUT_ACTIVITYCARINTERCITYEDIT = 27;

  private static final int LAYOUT_ACTIVITYCARINTERCITYELECTRONIC = 28;

  private static final int LAYOUT_ACTIVITYCARINTERCITYNOTES = 29;

  private static final int LAYOUT_ACTIVITYCARINTERCITYPAYFINISH = 30;

  private static final int LAYOUT_ACTIVITYCARINTERCITYSEARCH = 31;

  private static final int LAYOUT_ACTIVITYCARINTERCITYSHIFTCARD = 32;

  private static final int LAYOUT_ACTIVITYCARINTERCITYSHIFTLIST = 33;

  /**
   * (34 - 1) / 50 = 0, so this id is served by the first switch method, like every id up to 50.
   */
  private static final int LAYOUT_ACTIVITYCARMORELINE = 34;

  private static final int LAYOUT_ACTIVITYCARNETCITYPHONE = 35;

  private static final int LAYOUT_ACTIVITYCARNETCITYSEARCH = 36;

  private static final int LAYOUT_ACTIVITYCARONLINECANCELREASON = 37;

  private static final int LAYOUT_ACTIVITYCARONLINEDETAIL = 38;

  private static final int LAYOUT_ACTIVITYCARONLINEDRIVER = 39;

  private static final int LAYOUT_ACTIVITYCARONLINEMAP = 40;

  private static final int LAYOUT_ACTIVITYCARONLINEORDERDETAIL = 41;

  private static final int LAYOUT_ACTIVITYCARONLINEPAYFINISH = 42;

  private static final int LAYOUT_ACTIVITYCARONLINEPOLICE = 43;

  private static final int LAYOUT_ACTIVITYCARONLINEPRICE = 44;

  private static final int LAYOUT_ACTIVITYCARONLINEPRICECARPOOL = 45;

  private static final int LAYOUT_ACTIVITYCARONLINEPROXY = 46;

  private static final int LAYOUT_ACTIVITYCARONLINESAFE = 47;

  private static final int LAYOUT_ACTIVITYCARONLINESEARCH = 48;

  /**
   * With 49, (49 - 1) / 50 = 0. Moving this constant past 50 would send it to the second method,
   * which has no case for it, and getDataBinder would return null.
   */
  private static final int LAYOUT_ACTIVITYCARORDER = 49;

  /**
   * 50 is the highest id served by getDataBinderForIds1To50, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYCARPROTOCOL = 50;

  /**
   * 51 is the first id served by getDataBinderForIds51To100, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ACTIVITYCARREPORTADD = 51;

  private static final int LAYOUT_ACTIVITYCARREPORTCORRECT = 52;

  private static final int LAYOUT_ACTIVITYCARREPORTIMAGE = 53;

  private static final int LAYOUT_ACTIVITYCARREPORTMAP = 54;

  private static final int LAYOUT_ACTIVITYCARREPORTROAD = 55;

  private static final int LAYOUT_ACTIVITYCARSERVICEPACKAGE = 56;

  private static final int LAYOUT_ACTIVITYHANDYIMAGEVIEWER = 57;

  private static final int LAYOUT_ACTIVITYHANDYSELECT = 58;

  private static final int LAYOUT_ACTIVITYHANDYSITEDETAIL = 59;

  private static final int LAYOUT_ACTIVITYINTERCITYHANDYSITE = 60;

  /**
   * (61 - 1) / 50 = 1, so this id reaches getDataBinderForIds51To100. Its case sits in that
   * method's switch, not in the first one.
   */
  private static final int LAYOUT_ACTIVITYONLINECAR = 61;

  private static final int LAYOUT_ACTIVITYONLINECHAT = 62;

  private static final int LAYOUT_ACTIVITYWALKNAVGUIDE = 63;

  /**
   * The constant names drop the underscores of the layout name, so dialog_car_price_rule_v2
   * becomes DIALOGCARPRICERULEV2. Dispatch for 64 gives (64 - 1) / 50 = 1, which is the second
   * block.
   */
  private static final int LAYOUT_DIALOGCARPRICERULEV2 = 64;

  private static final int LAYOUT_DIALOGCARTEXTWEB = 65;

  private static final int LAYOUT_FRAGMENTCARCHARTER = 66;

  private static final int LAYOUT_FRAGMENTCARCHARTERDAY = 67;

  private static final int LAYOUT_FRAGMENTCARCHARTERLINE = 68;

  private static final int LAYOUT_FRAGMENTCARINTERCITY = 69;

  private static final int LAYOUT_FRAGMENTCARINTERCITYBUSINESS = 70;

  private static final int LAYOUT_FRAGMENTCARINTERCITYSHIFTINFO = 71;

  private static final int LAYOUT_FRAGMENTCARMAP = 72;

  private static final int LAYOUT_FRAGMENTCARNETCITYDATE = 73;

  private static final int LAYOUT_FRAGMENTCARONLINEBASE = 74;

  private static final int LAYOUT_FRAGMENTCARONLINEPRICECARPOOL = 75;

  private static final int LAYOUT_FRAGMENTCARONLINERULE = 76;

  private static final int LAYOUT_FRAGMENTCARWEB = 77;

  /**
   * (78 - 1) / 50 = 1 with remainder 27. The quotient alone picks the method, so the second block
   * handles 78.
   */
  private static final int LAYOUT_FRAGMENTONLINECAR = 78;

  private static final int LAYOUT_INCLUDECARCREATENOTIFY = 79;

  private static final int LAYOUT_INCLUDECARCREATEOTHER = 80;

  private static final int LAYOUT_INCLUDECARCREATEQUICKSHIFT = 81;

  private static final int LAYOUT_INCLUDECARINTERCITYNUMBER = 82;

  private static final int LAYOUT_INCLUDECARINTERCITYPASSENGER = 83;

  private static final int LAYOUT_INCLUDECARINTERCITYTRAVEL = 84;

  private static final int LAYOUT_INCLUDECARONLINETAKE = 85;

  private static final int LAYOUT_ITEMHANDYSITE = 86;

  private static final int LAYOUT_ITEMHANDYSITETITLE = 87;

  private static final int LAYOUT_MODELCARLIBCONTACKLIST = 88;

  private static final int LAYOUT_MODELCARSELECTTIME = 89;

  /**
   * (90 - 1) / 50 = 1, so the first popup layout id is still in the second block. Its case is in
   * getDataBinderForIds51To100.
   */
  private static final int LAYOUT_POPUPCARCHECKPASSENGER = 90;

  private static final int LAYOUT_POPUPCAREXTRALIST = 91;

  private static final int LAYOUT_POPUPCARHANDYPASSING = 92;

  private static final int LAYOUT_POPUPCARINTERCITYCITY = 93;

  private static final int LAYOUT_POPUPCARINTERCITYMUST = 94;

  private static final int LAYOUT_POPUPCARINTERCITYPASSING = 95;

  private static final int LAYOUT_POPUPCARINTERCITYSEAT = 96;

  private static final int LAYOUT_POPUPCARORDERPAY = 97;

  private static final int LAYOUT_POPUPCARORDERREFUND = 98;

  /**
   * (99 - 1) / 50 = 1. Only 100 follows this id in the second block before the third method takes
   * over.
   */
  private static final int LAYOUT_POPUPCARREVENUE = 99;

  /**
   * 100 is the last id served by getDataBinderForIds51To100, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_POPUPCARSELECT = 100;

  /**
   * 101 is the first id served by getDataBinderForIds101To150, since (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_POPUPCARSERVICEPACKAGEONE = 101;

  /**
   * (102 - 1) / 50 = 2, which places the widget layouts starting here in
   * getDataBinderForIds101To150.
   */
  private static final int LAYOUT_WIDGETADDRESSGUIDEMARKVIEW = 102;

  private static final int LAYOUT_WIDGETCARCALENDARTABVIEW = 103;

  private static final int LAYOUT_WIDGETCARCALENDARVIEW = 104;

  private static final int LAYOUT_WIDGETCARCOMMONADDRESSVIEW = 105;

  private static final int LAYOUT_WIDGETCARCOMMONSEARCHVIEW = 106;

  private static final int LAYOUT_WIDGETCAREXTRARIGHTALTER = 107;

  private static final int LAYOUT_WIDGETCARINTERCITYHEAD = 108;

  private static final int LAYOUT_WIDGETCARINTERCITYMAIN = 109;

  private static final int LAYOUT_WIDGETCARINTERCITYSEAT = 110;

  private static final int LAYOUT_WIDGETCARNAVIBUTTONVIEW = 111;

  private static final int LAYOUT_WIDGETCARONLINEHOMECHOICE = 112;

  private static final int LAYOUT_WIDGETCARORDERADDITIONAL = 113;

  private static final int LAYOUT_WIDGETCARORDERAMOUNTVIEW = 114;

  private static final int LAYOUT_WIDGETCARORDERBUSINESSVIEW = 115;

  private static final int LAYOUT_WIDGETCARORDERDETAILVIEW = 116;

  private static final int LAYOUT_WIDGETCARORDERDRIVERVIEW = 117;

  private static final int LAYOUT_WIDGETCARORDEREVALUATEVIEW = 118;

  /**
   * (119 - 1) / 50 = 2, so the third switch method handles this id.
   */
  private static final int LAYOUT_WIDGETCARREPORTROAD = 119;

  private static final int LAYOUT_WIDGETCARSEARCHADDRESSVIEW = 120;

  private static final int LAYOUT_WIDGETCARSEARCHCHOICEVIEW = 121;

  private static final int LAYOUT_WIDGETCARSEARCHDEFAULTVIEW = 122;

  private static final int LAYOUT_WIDGETCARSEARCHMAPVIEW = 123;

  private static final int LAYOUT_WIDGETCARSELECTSEATVIEW = 124;

  private static final int LAYOUT_WIDGETCARSERVICEPACKAGEINSURE = 125;

  private static final int LAYOUT_WIDGETCARSERVICEPACKAGETEL = 126;

  private static final int LAYOUT_WIDGETCARSERVICEPACKAGETICKET = 127;

  private static final int LAYOUT_WIDGETCARSHIFTEDITINFO = 128;

  private static final int LAYOUT_WIDGETCARTRAVELORDER = 129;

  private static final int LAYOUT_WIDGETCARTRAVELVIEW = 130;

  private static final int LAYOUT_WIDGETCONTENTBAR = 131;

  private static final int LAYOUT_WIDGETHAILINGFREEINSURE = 132;

  private static final int LAYOUT_WIDGETHANDYMAPSELECT = 133;

  private static final int LAYOUT_WIDGETIMMSGNOTICEVIEW = 134;

  /**
   * This is the highest id, and (135 - 1) / 50 = 2. New ids 136 to 150 would still divide to 2 and
   * need cases in the third method. Id 151 gives (151 - 1) / 50 = 3, which the dispatch switch has
   * no case for, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_WIDGETSCROLLABLEVIEW = 135;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. An initial capacity of
   * 135 matches the number of put calls, so the backing arrays never grow while the static block
   * runs. SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
   * the put calls has no effect on lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(135);

  static {
    // The static block runs once, during class initialization, before any method of this class can
    // read the table. A put with a key already present replaces the earlier value. Each R.layout
    // key must therefore appear only once, or one layout's internal id would be lost and its
    // binding would never be built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_a_temp, LAYOUT_ACTIVITYCARATEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_alternate_pay_finish, LAYOUT_ACTIVITYCARALTERNATEPAYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_calendar, LAYOUT_ACTIVITYCARCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_charter_day_choice, LAYOUT_ACTIVITYCARCHARTERDAYCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_charter_day_create, LAYOUT_ACTIVITYCARCHARTERDAYCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_charter_line_choice, LAYOUT_ACTIVITYCARCHARTERLINECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_charter_line_city, LAYOUT_ACTIVITYCARCHARTERLINECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_charter_line_create, LAYOUT_ACTIVITYCARCHARTERLINECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_charter_line_detail, LAYOUT_ACTIVITYCARCHARTERLINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_charter_order_detail, LAYOUT_ACTIVITYCARCHARTERORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_charter_pay_finish, LAYOUT_ACTIVITYCARCHARTERPAYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_charter_search, LAYOUT_ACTIVITYCARCHARTERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_common_address, LAYOUT_ACTIVITYCARCOMMONADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_cost_detail, LAYOUT_ACTIVITYCARCOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_create_intercity, LAYOUT_ACTIVITYCARCREATEINTERCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_driver_location, LAYOUT_ACTIVITYCARDRIVERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_free_insure, LAYOUT_ACTIVITYCARFREEINSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_hailing_address, LAYOUT_ACTIVITYCARHAILINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_hailing_search, LAYOUT_ACTIVITYCARHAILINGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_help_old_find, LAYOUT_ACTIVITYCARHELPOLDFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_help_old_home, LAYOUT_ACTIVITYCARHELPOLDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_help_old_run, LAYOUT_ACTIVITYCARHELPOLDRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_intercity_address, LAYOUT_ACTIVITYCARINTERCITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_intercity_change_list, LAYOUT_ACTIVITYCARINTERCITYCHANGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_intercity_city, LAYOUT_ACTIVITYCARINTERCITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_intercity_detail, LAYOUT_ACTIVITYCARINTERCITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_intercity_edit, LAYOUT_ACTIVITYCARINTERCITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_intercity_electronic, LAYOUT_ACTIVITYCARINTERCITYELECTRONIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_intercity_notes, LAYOUT_ACTIVITYCARINTERCITYNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_intercity_pay_finish, LAYOUT_ACTIVITYCARINTERCITYPAYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_intercity_search, LAYOUT_ACTIVITYCARINTERCITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_intercity_shift_card, LAYOUT_ACTIVITYCARINTERCITYSHIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_intercity_shift_list, LAYOUT_ACTIVITYCARINTERCITYSHIFTLIST);
    // Maps to 34. The pairing must match the case that builds the binding for the same layout
    // name, because the switch trusts this value without checking it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_more_line, LAYOUT_ACTIVITYCARMORELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_net_city_phone, LAYOUT_ACTIVITYCARNETCITYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_net_city_search, LAYOUT_ACTIVITYCARNETCITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_online_cancel_reason, LAYOUT_ACTIVITYCARONLINECANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_online_detail, LAYOUT_ACTIVITYCARONLINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_online_driver, LAYOUT_ACTIVITYCARONLINEDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_online_map, LAYOUT_ACTIVITYCARONLINEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_online_order_detail, LAYOUT_ACTIVITYCARONLINEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_online_pay_finish, LAYOUT_ACTIVITYCARONLINEPAYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_online_police, LAYOUT_ACTIVITYCARONLINEPOLICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_online_price, LAYOUT_ACTIVITYCARONLINEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_online_price_carpool, LAYOUT_ACTIVITYCARONLINEPRICECARPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_online_proxy, LAYOUT_ACTIVITYCARONLINEPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_online_safe, LAYOUT_ACTIVITYCARONLINESAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_online_search, LAYOUT_ACTIVITYCARONLINESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_order, LAYOUT_ACTIVITYCARORDER);
    // This put maps to 50, the last id of the first block. The next put starts the second block,
    // so the two entries send their layouts to different switch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_protocol, LAYOUT_ACTIVITYCARPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_report_add, LAYOUT_ACTIVITYCARREPORTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_report_correct, LAYOUT_ACTIVITYCARREPORTCORRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_report_image, LAYOUT_ACTIVITYCARREPORTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_report_map, LAYOUT_ACTIVITYCARREPORTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_report_road, LAYOUT_ACTIVITYCARREPORTROAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_service_package, LAYOUT_ACTIVITYCARSERVICEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_handy_image_viewer, LAYOUT_ACTIVITYHANDYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_handy_select, LAYOUT_ACTIVITYHANDYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_handy_site_detail, LAYOUT_ACTIVITYHANDYSITEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intercity_handy_site, LAYOUT_ACTIVITYINTERCITYHANDYSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_car, LAYOUT_ACTIVITYONLINECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_chat, LAYOUT_ACTIVITYONLINECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walk_nav_guide, LAYOUT_ACTIVITYWALKNAVGUIDE);
    // Both dialog layouts map to ids 64 and 65, which (64 - 1) / 50 = 1 and (65 - 1) / 50 = 1
    // place in the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_car_price_rule_v2, LAYOUT_DIALOGCARPRICERULEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_car_text_web, LAYOUT_DIALOGCARTEXTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_charter, LAYOUT_FRAGMENTCARCHARTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_charter_day, LAYOUT_FRAGMENTCARCHARTERDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_charter_line, LAYOUT_FRAGMENTCARCHARTERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_intercity, LAYOUT_FRAGMENTCARINTERCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_intercity_business, LAYOUT_FRAGMENTCARINTERCITYBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_intercity_shift_info, LAYOUT_FRAGMENTCARINTERCITYSHIFTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_map, LAYOUT_FRAGMENTCARMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_net_city_date, LAYOUT_FRAGMENTCARNETCITYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_online_base, LAYOUT_FRAGMENTCARONLINEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_online_price_carpool, LAYOUT_FRAGMENTCARONLINEPRICECARPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_online_rule, LAYOUT_FRAGMENTCARONLINERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_web, LAYOUT_FRAGMENTCARWEB);
    // Maps to 78. Lookups go by the R.layout value, not by the name, so two layouts with similar
    // names, such as fragment_online_car and activity_online_car, stay apart as long as their keys
    // differ.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_car, LAYOUT_FRAGMENTONLINECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_car_create_notify, LAYOUT_INCLUDECARCREATENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_car_create_other, LAYOUT_INCLUDECARCREATEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_car_create_quick_shift, LAYOUT_INCLUDECARCREATEQUICKSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_car_intercity_number, LAYOUT_INCLUDECARINTERCITYNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_car_intercity_passenger, LAYOUT_INCLUDECARINTERCITYPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_car_intercity_travel, LAYOUT_INCLUDECARINTERCITYTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_car_online_take, LAYOUT_INCLUDECARONLINETAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_handy_site, LAYOUT_ITEMHANDYSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_handy_site_title, LAYOUT_ITEMHANDYSITETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_car_lib_contack_list, LAYOUT_MODELCARLIBCONTACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_car_select_time, LAYOUT_MODELCARSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_car_check_passenger, LAYOUT_POPUPCARCHECKPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_car_extra_list, LAYOUT_POPUPCAREXTRALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_car_handy_passing, LAYOUT_POPUPCARHANDYPASSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_car_intercity_city, LAYOUT_POPUPCARINTERCITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_car_intercity_must, LAYOUT_POPUPCARINTERCITYMUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_car_intercity_passing, LAYOUT_POPUPCARINTERCITYPASSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_car_intercity_seat, LAYOUT_POPUPCARINTERCITYSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_car_order_pay, LAYOUT_POPUPCARORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_car_order_refund, LAYOUT_POPUPCARORDERREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_car_revenue, LAYOUT_POPUPCARREVENUE);
    // Maps to 100, the last id of the second block. The following put maps to 101, which crosses
    // into the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_car_select, LAYOUT_POPUPCARSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_car_service_package_one, LAYOUT_POPUPCARSERVICEPACKAGEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_address_guide_mark_view, LAYOUT_WIDGETADDRESSGUIDEMARKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_calendar_tab_view, LAYOUT_WIDGETCARCALENDARTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_calendar_view, LAYOUT_WIDGETCARCALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_common_address_view, LAYOUT_WIDGETCARCOMMONADDRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_common_search_view, LAYOUT_WIDGETCARCOMMONSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_extra_right_alter, LAYOUT_WIDGETCAREXTRARIGHTALTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_intercity_head, LAYOUT_WIDGETCARINTERCITYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_intercity_main, LAYOUT_WIDGETCARINTERCITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_intercity_seat, LAYOUT_WIDGETCARINTERCITYSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_navi_button_view, LAYOUT_WIDGETCARNAVIBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_online_home_choice, LAYOUT_WIDGETCARONLINEHOMECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_order_additional, LAYOUT_WIDGETCARORDERADDITIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_order_amount_view, LAYOUT_WIDGETCARORDERAMOUNTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_order_business_view, LAYOUT_WIDGETCARORDERBUSINESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_order_detail_view, LAYOUT_WIDGETCARORDERDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_order_driver_view, LAYOUT_WIDGETCARORDERDRIVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_order_evaluate_view, LAYOUT_WIDGETCARORDEREVALUATEVIEW);
    // widget_car_report_road and activity_car_report_road are separate keys with separate ids, 119
    // and 55. Their cases live in different switch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_report_road, LAYOUT_WIDGETCARREPORTROAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_search_address_view, LAYOUT_WIDGETCARSEARCHADDRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_search_choice_view, LAYOUT_WIDGETCARSEARCHCHOICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_search_default_view, LAYOUT_WIDGETCARSEARCHDEFAULTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_search_map_view, LAYOUT_WIDGETCARSEARCHMAPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_select_seat_view, LAYOUT_WIDGETCARSELECTSEATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_service_package_insure, LAYOUT_WIDGETCARSERVICEPACKAGEINSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_service_package_tel, LAYOUT_WIDGETCARSERVICEPACKAGETEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_service_package_ticket, LAYOUT_WIDGETCARSERVICEPACKAGETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_shift_edit_info, LAYOUT_WIDGETCARSHIFTEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_travel_order, LAYOUT_WIDGETCARTRAVELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_car_travel_view, LAYOUT_WIDGETCARTRAVELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_content_bar, LAYOUT_WIDGETCONTENTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_hailing_free_insure, LAYOUT_WIDGETHAILINGFREEINSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_handy_map_select, LAYOUT_WIDGETHANDYMAPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_im_msg_notice_view, LAYOUT_WIDGETIMMSGNOTICEVIEW);
    // This is the last of 135 put calls. Its value, LAYOUT_WIDGETSCROLLABLEVIEW, is the highest
    // internal id, so it is the upper end of the range that dispatch sends to
    // getDataBinderForIds101To150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_scrollable_view, LAYOUT_WIDGETSCROLLABLEVIEW);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The caller has already rejected a null tag, so
   * tag is non-null here. A known id with the matching tag returns a new binding object on each
   * call. A known id with any other tag throws IllegalArgumentException. An id not among this
   * method's cases returns null.
   */
  private final ViewDataBinding getDataBinderForIds1To50(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case block ends in a return or a throw, so control never falls through into the next
    // case. The braces give each block its own scope.
    switch(internalId) {
      // Full trace for this case: getDataBinder looks up R.layout.activity_car_a_temp and gets 1.
      // It computes (1 - 1) / 50 = 0 and calls this method. If the view's tag equals
      // "layout/activity_car_a_temp_0", it constructs ActivityCarATempBindingImpl with the same
      // component and view.
      case  LAYOUT_ACTIVITYCARATEMP: {
        // equals is called on the string literal, not on the tag. A tag of another type, such as
        // an Integer, compares false and reaches the throw instead of failing with a cast error.
        if ("layout/activity_car_a_temp_0".equals(tag)) {
          return new ActivityCarATempBindingImpl(component, view);
        }
        // String concatenation renders the received tag with its toString, so the message shows
        // what the view actually carries next to the layout name that was expected.
        throw new IllegalArgumentException("The tag for activity_car_a_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARALTERNATEPAYFINISH: {
        if ("layout/activity_car_alternate_pay_finish_0".equals(tag)) {
          return new ActivityCarAlternatePayFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_alternate_pay_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCALENDAR: {
        if ("layout/activity_car_calendar_0".equals(tag)) {
          return new ActivityCarCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERDAYCHOICE: {
        if ("layout/activity_car_charter_day_choice_0".equals(tag)) {
          return new ActivityCarCharterDayChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_day_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERDAYCREATE: {
        if ("layout/activity_car_charter_day_create_0".equals(tag)) {
          return new ActivityCarCharterDayCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_day_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERLINECHOICE: {
        if ("layout/activity_car_charter_line_choice_0".equals(tag)) {
          return new ActivityCarCharterLineChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_line_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERLINECITY: {
        if ("layout/activity_car_charter_line_city_0".equals(tag)) {
          return new ActivityCarCharterLineCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_line_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERLINECREATE: {
        if ("layout/activity_car_charter_line_create_0".equals(tag)) {
          return new ActivityCarCharterLineCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_line_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERLINEDETAIL: {
        if ("layout/activity_car_charter_line_detail_0".equals(tag)) {
          return new ActivityCarCharterLineDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_line_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERORDERDETAIL: {
        if ("layout/activity_car_charter_order_detail_0".equals(tag)) {
          return new ActivityCarCharterOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERPAYFINISH: {
        if ("layout/activity_car_charter_pay_finish_0".equals(tag)) {
          return new ActivityCarCharterPayFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_pay_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERSEARCH: {
        if ("layout/activity_car_charter_search_0".equals(tag)) {
          return new ActivityCarCharterSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCOMMONADDRESS: {
        if ("layout/activity_car_common_address_0".equals(tag)) {
          return new ActivityCarCommonAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_common_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCOSTDETAIL: {
        if ("layout/activity_car_cost_detail_0".equals(tag)) {
          return new ActivityCarCostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_cost_detail is invalid. Received: " + tag);
      }
      // Id 15 needs the tag "layout/activity_car_create_intercity_0". The same string is the key
      // for this layout in LayoutIdMap, so renaming it in one place breaks the round trip between
      // getLayoutId and getDataBinder.
      case  LAYOUT_ACTIVITYCARCREATEINTERCITY: {
        if ("layout/activity_car_create_intercity_0".equals(tag)) {
          return new ActivityCarCreateIntercityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_create_intercity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDRIVERLOCATION: {
        if ("layout/activity_car_driver_location_0".equals(tag)) {
          return new ActivityCarDriverLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_driver_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARFREEINSURE: {
        if ("layout/activity_car_free_insure_0".equals(tag)) {
          return new ActivityCarFreeInsureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_free_insure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARHAILINGADDRESS: {
        if ("layout/activity_car_hailing_address_0".equals(tag)) {
          return new ActivityCarHailingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_hailing_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARHAILINGSEARCH: {
        if ("layout/activity_car_hailing_search_0".equals(tag)) {
          return new ActivityCarHailingSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_hailing_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARHELPOLDFIND: {
        if ("layout/activity_car_help_old_find_0".equals(tag)) {
          return new ActivityCarHelpOldFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_help_old_find is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARHELPOLDHOME: {
        if ("layout/activity_car_help_old_home_0".equals(tag)) {
          return new ActivityCarHelpOldHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_help_old_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARHELPOLDRUN: {
        if ("layout/activity_car_help_old_run_0".equals(tag)) {
          return new ActivityCarHelpOldRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_help_old_run is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYADDRESS: {
        if ("layout/activity_car_intercity_address_0".equals(tag)) {
          return new ActivityCarIntercityAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYCHANGELIST: {
        if ("layout/activity_car_intercity_change_list_0".equals(tag)) {
          return new ActivityCarIntercityChangeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_change_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYCITY: {
        if ("layout/activity_car_intercity_city_0".equals(tag)) {
          return new ActivityCarIntercityCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYDETAIL: {
        if ("layout/activity_car_intercity_detail_0".equals(tag)) {
          return new ActivityCarIntercityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYEDIT: {
        if ("layout/activity_car_intercity_edit_0".equals(tag)) {
          return new ActivityCarIntercityEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYELECTRONIC: {
        if ("layout/activity_car_intercity_electronic_0".equals(tag)) {
          return new ActivityCarIntercityElectronicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_electronic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYNOTES: {
        if ("layout/activity_car_intercity_notes_0".equals(tag)) {
          return new ActivityCarIntercityNotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYPAYFINISH: {
        if ("layout/activity_car_intercity_pay_finish_0".equals(tag)) {
          return new ActivityCarIntercityPayFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_pay_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYSEARCH: {
        if ("layout/activity_car_intercity_search_0".equals(tag)) {
          return new ActivityCarIntercitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYSHIFTCARD: {
        if ("layout/activity_car_intercity_shift_card_0".equals(tag)) {
          return new ActivityCarIntercityShiftCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_shift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYSHIFTLIST: {
        if ("layout/activity_car_intercity_shift_list_0".equals(tag)) {
          return new ActivityCarIntercityShiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_shift_list is invalid. Received: " + tag);
      }
      // The id for activity_car_more_line is 34. A view inflated from another layout but passed
      // here with this layout id carries a different tag and ends in the throw below.
      case  LAYOUT_ACTIVITYCARMORELINE: {
        if ("layout/activity_car_more_line_0".equals(tag)) {
          return new ActivityCarMoreLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_more_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARNETCITYPHONE: {
        if ("layout/activity_car_net_city_phone_0".equals(tag)) {
          return new ActivityCarNetCityPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_net_city_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARNETCITYSEARCH: {
        if ("layout/activity_car_net_city_search_0".equals(tag)) {
          return new ActivityCarNetCitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_net_city_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINECANCELREASON: {
        if ("layout/activity_car_online_cancel_reason_0".equals(tag)) {
          return new ActivityCarOnlineCancelReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_cancel_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEDETAIL: {
        if ("layout/activity_car_online_detail_0".equals(tag)) {
          return new ActivityCarOnlineDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEDRIVER: {
        if ("layout/activity_car_online_driver_0".equals(tag)) {
          return new ActivityCarOnlineDriverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEMAP: {
        if ("layout/activity_car_online_map_0".equals(tag)) {
          return new ActivityCarOnlineMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEORDERDETAIL: {
        if ("layout/activity_car_online_order_detail_0".equals(tag)) {
          return new ActivityCarOnlineOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEPAYFINISH: {
        if ("layout/activity_car_online_pay_finish_0".equals(tag)) {
          return new ActivityCarOnlinePayFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_pay_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEPOLICE: {
        if ("layout/activity_car_online_police_0".equals(tag)) {
          return new ActivityCarOnlinePoliceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_police is invalid. Received: " + tag);
      }
      // The activity_car_online_price case and the activity_car_online_price_carpool case compare
      // against different full strings. A tag for one never matches the other, because equals
      // needs an exact match, not a prefix match.
      case  LAYOUT_ACTIVITYCARONLINEPRICE: {
        if ("layout/activity_car_online_price_0".equals(tag)) {
          return new ActivityCarOnlinePriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEPRICECARPOOL: {
        if ("layout/activity_car_online_price_carpool_0".equals(tag)) {
          return new ActivityCarOnlinePriceCarpoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_price_carpool is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEPROXY: {
        if ("layout/activity_car_online_proxy_0".equals(tag)) {
          return new ActivityCarOnlineProxyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_proxy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINESAFE: {
        if ("layout/activity_car_online_safe_0".equals(tag)) {
          return new ActivityCarOnlineSafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_safe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINESEARCH: {
        if ("layout/activity_car_online_search_0".equals(tag)) {
          return new ActivityCarOnlineSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARORDER: {
        if ("layout/activity_car_order_0".equals(tag)) {
          return new ActivityCarOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_order is invalid. Received: " + tag);
      }
      // This is the last case of this method, for id 50. Any case added here must have an id from
      // 1 to 50, or dispatch will never route to it.
      case  LAYOUT_ACTIVITYCARPROTOCOL: {
        if ("layout/activity_car_protocol_0".equals(tag)) {
          return new ActivityCarProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_protocol is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. Dispatch sends only ids 1 to 50 here, and
    // each of those has a case. The null return therefore shows up only if a constant and its case
    // end up in different blocks.
    return null;
  }

  /**
   * Same contract as getDataBinderForIds1To50 for ids 51 to 100. Matching tag returns a new
   * binding, a mismatched tag throws IllegalArgumentException, and an id without a case returns
   * null.
   */
  private final ViewDataBinding getDataBinderForIds51To100(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the block. Trace: the lookup gives 51, (51 - 1) / 50 = 1 routes here, and
      // the tag must equal "layout/activity_car_report_add_0" for ActivityCarReportAddBindingImpl
      // to be built.
      case  LAYOUT_ACTIVITYCARREPORTADD: {
        if ("layout/activity_car_report_add_0".equals(tag)) {
          return new ActivityCarReportAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_report_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARREPORTCORRECT: {
        if ("layout/activity_car_report_correct_0".equals(tag)) {
          return new ActivityCarReportCorrectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_report_correct is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARREPORTIMAGE: {
        if ("layout/activity_car_report_image_0".equals(tag)) {
          return new ActivityCarReportImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_report_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARREPORTMAP: {
        if ("layout/activity_car_report_map_0".equals(tag)) {
          return new ActivityCarReportMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_report_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARREPORTROAD: {
        if ("layout/activity_car_report_road_0".equals(tag)) {
          return new ActivityCarReportRoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_report_road is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARSERVICEPACKAGE: {
        if ("layout/activity_car_service_package_0".equals(tag)) {
          return new ActivityCarServicePackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_service_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHANDYIMAGEVIEWER: {
        if ("layout/activity_handy_image_viewer_0".equals(tag)) {
          return new ActivityHandyImageViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_handy_image_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHANDYSELECT: {
        if ("layout/activity_handy_select_0".equals(tag)) {
          return new ActivityHandySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_handy_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHANDYSITEDETAIL: {
        if ("layout/activity_handy_site_detail_0".equals(tag)) {
          return new ActivityHandySiteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_handy_site_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERCITYHANDYSITE: {
        if ("layout/activity_intercity_handy_site_0".equals(tag)) {
          return new ActivityIntercityHandySiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intercity_handy_site is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONLINECAR: {
        if ("layout/activity_online_car_0".equals(tag)) {
          return new ActivityOnlineCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONLINECHAT: {
        if ("layout/activity_online_chat_0".equals(tag)) {
          return new ActivityOnlineChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALKNAVGUIDE: {
        if ("layout/activity_walk_nav_guide_0".equals(tag)) {
          return new ActivityWalkNavGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_walk_nav_guide is invalid. Received: " + tag);
      }
      // The binding class name keeps the V2 from the layout name, so this case pairs the constant,
      // the tag string and the class that all derive from dialog_car_price_rule_v2.
      case  LAYOUT_DIALOGCARPRICERULEV2: {
        if ("layout/dialog_car_price_rule_v2_0".equals(tag)) {
          return new DialogCarPriceRuleV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_car_price_rule_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARTEXTWEB: {
        if ("layout/dialog_car_text_web_0".equals(tag)) {
          return new DialogCarTextWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_car_text_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARCHARTER: {
        if ("layout/fragment_car_charter_0".equals(tag)) {
          return new FragmentCarCharterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_charter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARCHARTERDAY: {
        if ("layout/fragment_car_charter_day_0".equals(tag)) {
          return new FragmentCarCharterDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_charter_day is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARCHARTERLINE: {
        if ("layout/fragment_car_charter_line_0".equals(tag)) {
          return new FragmentCarCharterLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_charter_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARINTERCITY: {
        if ("layout/fragment_car_intercity_0".equals(tag)) {
          return new FragmentCarIntercityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_intercity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARINTERCITYBUSINESS: {
        if ("layout/fragment_car_intercity_business_0".equals(tag)) {
          return new FragmentCarIntercityBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_intercity_business is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARINTERCITYSHIFTINFO: {
        if ("layout/fragment_car_intercity_shift_info_0".equals(tag)) {
          return new FragmentCarIntercityShiftInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_intercity_shift_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARMAP: {
        if ("layout/fragment_car_map_0".equals(tag)) {
          return new FragmentCarMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARNETCITYDATE: {
        if ("layout/fragment_car_net_city_date_0".equals(tag)) {
          return new FragmentCarNetCityDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_net_city_date is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARONLINEBASE: {
        if ("layout/fragment_car_online_base_0".equals(tag)) {
          return new FragmentCarOnlineBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_online_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARONLINEPRICECARPOOL: {
        if ("layout/fragment_car_online_price_carpool_0".equals(tag)) {
          return new FragmentCarOnlinePriceCarpoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_online_price_carpool is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARONLINERULE: {
        if ("layout/fragment_car_online_rule_0".equals(tag)) {
          return new FragmentCarOnlineRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_online_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARWEB: {
        if ("layout/fragment_car_web_0".equals(tag)) {
          return new FragmentCarWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONLINECAR: {
        if ("layout/fragment_online_car_0".equals(tag)) {
          return new FragmentOnlineCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_car is invalid. Received: " + tag);
      }
      // The include layouts use ids 79 to 85, all in this block. Each still needs its own tag on
      // the view root, because every case compares the tag before it builds anything.
      case  LAYOUT_INCLUDECARCREATENOTIFY: {
        if ("layout/include_car_create_notify_0".equals(tag)) {
          return new IncludeCarCreateNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_create_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECARCREATEOTHER: {
        if ("layout/include_car_create_other_0".equals(tag)) {
          return new IncludeCarCreateOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_create_other is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECARCREATEQUICKSHIFT: {
        if ("layout/include_car_create_quick_shift_0".equals(tag)) {
          return new IncludeCarCreateQuickShiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_create_quick_shift is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECARINTERCITYNUMBER: {
        if ("layout/include_car_intercity_number_0".equals(tag)) {
          return new IncludeCarIntercityNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_intercity_number is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECARINTERCITYPASSENGER: {
        if ("layout/include_car_intercity_passenger_0".equals(tag)) {
          return new IncludeCarIntercityPassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_intercity_passenger is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECARINTERCITYTRAVEL: {
        if ("layout/include_car_intercity_travel_0".equals(tag)) {
          return new IncludeCarIntercityTravelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_intercity_travel is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECARONLINETAKE: {
        if ("layout/include_car_online_take_0".equals(tag)) {
          return new IncludeCarOnlineTakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_online_take is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANDYSITE: {
        if ("layout/item_handy_site_0".equals(tag)) {
          return new ItemHandySiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_handy_site is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANDYSITETITLE: {
        if ("layout/item_handy_site_title_0".equals(tag)) {
          return new ItemHandySiteTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_handy_site_title is invalid. Received: " + tag);
      }
      // This case expects the tag "layout/model_car_lib_contack_list_0" exactly as spelled in the
      // layout name. A tag spelled any other way fails equals and throws.
      case  LAYOUT_MODELCARLIBCONTACKLIST: {
        if ("layout/model_car_lib_contack_list_0".equals(tag)) {
          return new ModelCarLibContackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_car_lib_contack_list is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELCARSELECTTIME: {
        if ("layout/model_car_select_time_0".equals(tag)) {
          return new ModelCarSelectTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_car_select_time is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARCHECKPASSENGER: {
        if ("layout/popup_car_check_passenger_0".equals(tag)) {
          return new PopupCarCheckPassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_check_passenger is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCAREXTRALIST: {
        if ("layout/popup_car_extra_list_0".equals(tag)) {
          return new PopupCarExtraListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_extra_list is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARHANDYPASSING: {
        if ("layout/popup_car_handy_passing_0".equals(tag)) {
          return new PopupCarHandyPassingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_handy_passing is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARINTERCITYCITY: {
        if ("layout/popup_car_intercity_city_0".equals(tag)) {
          return new PopupCarIntercityCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_intercity_city is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARINTERCITYMUST: {
        if ("layout/popup_car_intercity_must_0".equals(tag)) {
          return new PopupCarIntercityMustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_intercity_must is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARINTERCITYPASSING: {
        if ("layout/popup_car_intercity_passing_0".equals(tag)) {
          return new PopupCarIntercityPassingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_intercity_passing is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARINTERCITYSEAT: {
        if ("layout/popup_car_intercity_seat_0".equals(tag)) {
          return new PopupCarIntercitySeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_intercity_seat is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARORDERPAY: {
        if ("layout/popup_car_order_pay_0".equals(tag)) {
          return new PopupCarOrderPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_order_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARORDERREFUND: {
        if ("layout/popup_car_order_refund_0".equals(tag)) {
          return new PopupCarOrderRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_order_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARREVENUE: {
        if ("layout/popup_car_revenue_0".equals(tag)) {
          return new PopupCarRevenueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_revenue is invalid. Received: " + tag);
      }
      // This is the last case of this method, for id 100, since (100 - 1) / 50 = 1. Id 101 already
      // belongs to the next method.
      case  LAYOUT_POPUPCARSELECT: {
        if ("layout/popup_car_select_0".equals(tag)) {
          return new PopupCarSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_select is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this block. Dispatch routes only 51 to 100 here, and
    // each has a case.
    return null;
  }

  /**
   * Same contract as the other two switch methods. Cases exist only for 101 to 135. An id from 136
   * to 150 would be routed here by the division but would match no case and return null.
   */
  private final ViewDataBinding getDataBinderForIds101To150(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace for id 101: (101 - 1) / 50 = 2 selects this method. The tag must be
      // "layout/popup_car_service_package_one_0" for PopupCarServicePackageOneBindingImpl to be
      // built.
      case  LAYOUT_POPUPCARSERVICEPACKAGEONE: {
        if ("layout/popup_car_service_package_one_0".equals(tag)) {
          return new PopupCarServicePackageOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_service_package_one is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETADDRESSGUIDEMARKVIEW: {
        if ("layout/widget_address_guide_mark_view_0".equals(tag)) {
          return new WidgetAddressGuideMarkViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_address_guide_mark_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARCALENDARTABVIEW: {
        if ("layout/widget_car_calendar_tab_view_0".equals(tag)) {
          return new WidgetCarCalendarTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_calendar_tab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARCALENDARVIEW: {
        if ("layout/widget_car_calendar_view_0".equals(tag)) {
          return new WidgetCarCalendarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_calendar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARCOMMONADDRESSVIEW: {
        if ("layout/widget_car_common_address_view_0".equals(tag)) {
          return new WidgetCarCommonAddressViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_common_address_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARCOMMONSEARCHVIEW: {
        if ("layout/widget_car_common_search_view_0".equals(tag)) {
          return new WidgetCarCommonSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_common_search_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCAREXTRARIGHTALTER: {
        if ("layout/widget_car_extra_right_alter_0".equals(tag)) {
          return new WidgetCarExtraRightAlterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_extra_right_alter is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARINTERCITYHEAD: {
        if ("layout/widget_car_intercity_head_0".equals(tag)) {
          return new WidgetCarIntercityHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_intercity_head is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARINTERCITYMAIN: {
        if ("layout/widget_car_intercity_main_0".equals(tag)) {
          return new WidgetCarIntercityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_intercity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARINTERCITYSEAT: {
        if ("layout/widget_car_intercity_seat_0".equals(tag)) {
          return new WidgetCarIntercitySeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_intercity_seat is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARNAVIBUTTONVIEW: {
        if ("layout/widget_car_navi_button_view_0".equals(tag)) {
          return new WidgetCarNaviButtonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_navi_button_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARONLINEHOMECHOICE: {
        if ("layout/widget_car_online_home_choice_0".equals(tag)) {
          return new WidgetCarOnlineHomeChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_online_home_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARORDERADDITIONAL: {
        if ("layout/widget_car_order_additional_0".equals(tag)) {
          return new WidgetCarOrderAdditionalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_order_additional is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARORDERAMOUNTVIEW: {
        if ("layout/widget_car_order_amount_view_0".equals(tag)) {
          return new WidgetCarOrderAmountViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_order_amount_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARORDERBUSINESSVIEW: {
        if ("layout/widget_car_order_business_view_0".equals(tag)) {
          return new WidgetCarOrderBusinessViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_order_business_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARORDERDETAILVIEW: {
        if ("layout/widget_car_order_detail_view_0".equals(tag)) {
          return new WidgetCarOrderDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_order_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARORDERDRIVERVIEW: {
        if ("layout/widget_car_order_driver_view_0".equals(tag)) {
          return new WidgetCarOrderDriverViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_order_driver_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARORDEREVALUATEVIEW: {
        if ("layout/widget_car_order_evaluate_view_0".equals(tag)) {
          return new WidgetCarOrderEvaluateViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_order_evaluate_view is invalid. Received: " + tag);
      }
      // Tag "layout/widget_car_report_road_0" is the only one accepted here. A view tagged for the
      // activity_car_report_road layout would throw even though the names share a suffix.
      case  LAYOUT_WIDGETCARREPORTROAD: {
        if ("layout/widget_car_report_road_0".equals(tag)) {
          return new WidgetCarReportRoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_report_road is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSEARCHADDRESSVIEW: {
        if ("layout/widget_car_search_address_view_0".equals(tag)) {
          return new WidgetCarSearchAddressViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_search_address_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSEARCHCHOICEVIEW: {
        if ("layout/widget_car_search_choice_view_0".equals(tag)) {
          return new WidgetCarSearchChoiceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_search_choice_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSEARCHDEFAULTVIEW: {
        if ("layout/widget_car_search_default_view_0".equals(tag)) {
          return new WidgetCarSearchDefaultViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_search_default_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSEARCHMAPVIEW: {
        if ("layout/widget_car_search_map_view_0".equals(tag)) {
          return new WidgetCarSearchMapViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_search_map_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSELECTSEATVIEW: {
        if ("layout/widget_car_select_seat_view_0".equals(tag)) {
          return new WidgetCarSelectSeatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_select_seat_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSERVICEPACKAGEINSURE: {
        if ("layout/widget_car_service_package_insure_0".equals(tag)) {
          return new WidgetCarServicePackageInsureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_service_package_insure is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSERVICEPACKAGETEL: {
        if ("layout/widget_car_service_package_tel_0".equals(tag)) {
          return new WidgetCarServicePackageTelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_service_package_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSERVICEPACKAGETICKET: {
        if ("layout/widget_car_service_package_ticket_0".equals(tag)) {
          return new WidgetCarServicePackageTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_service_package_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSHIFTEDITINFO: {
        if ("layout/widget_car_shift_edit_info_0".equals(tag)) {
          return new WidgetCarShiftEditInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_shift_edit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARTRAVELORDER: {
        if ("layout/widget_car_travel_order_0".equals(tag)) {
          return new WidgetCarTravelOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_travel_order is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARTRAVELVIEW: {
        if ("layout/widget_car_travel_view_0".equals(tag)) {
          return new WidgetCarTravelViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_travel_view is invalid. Received: " + tag);
      }
      // widget_content_bar is id 131, and (131 - 1) / 50 = 2, so this method handles it.
      case  LAYOUT_WIDGETCONTENTBAR: {
        if ("layout/widget_content_bar_0".equals(tag)) {
          return new WidgetContentBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_content_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETHAILINGFREEINSURE: {
        if ("layout/widget_hailing_free_insure_0".equals(tag)) {
          return new WidgetHailingFreeInsureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_hailing_free_insure is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETHANDYMAPSELECT: {
        if ("layout/widget_handy_map_select_0".equals(tag)) {
          return new WidgetHandyMapSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_handy_map_select is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETIMMSGNOTICEVIEW: {
        if ("layout/widget_im_msg_notice_view_0".equals(tag)) {
          return new WidgetImMsgNoticeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_im_msg_notice_view is invalid. Received: " + tag);
      }
      // This is the last case, for the highest id, 135. Any layout added after it takes 136 and
      // must get its case in this method.
      case  LAYOUT_WIDGETSCROLLABLEVIEW: {
        if ("layout/widget_scrollable_view_0".equals(tag)) {
          return new WidgetScrollableViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_scrollable_view is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id from 136 to 150, none of which exists in the lookup table as
    // filled above.
    return null;
  }

  /**
   * Single-root entry point. It returns null when layoutId is not in the table. It throws
   * RuntimeException when the view has no tag, and IllegalArgumentException when the tag does not
   * match the layout. Otherwise it returns a newly constructed binding. The layout id is checked
   * before the tag, so a view without a tag passed with an unknown layout id gives null, not an
   * exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table, such as a layout that belongs to one of the dependency
    // mappers or 0, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Valid internal ids are all positive, so this test separates known layouts from the 0 that
    // means absent. Unknown layouts skip the tag check and fall through to the final null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each switch method compares the same object that
      // was checked for null here.
      final Object tag = view.getTag();
      // A missing tag throws a RuntimeException here, before any switch method runs. A wrong
      // non-null tag throws IllegalArgumentException later, so the exception type tells which
      // problem occurred.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled in chunks of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Covers quotients of 0, which are internal ids 1 to 50.
          return getDataBinderForIds1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Covers quotient 1, which is internal ids 51 to 100.
          return getDataBinderForIds51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Covers quotient 2, which is internal ids 101 to 150. The table holds ids only up to
          // 135.
          return getDataBinderForIds101To150(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the quotient is 3 or more. For example, an internal id of 151 gives (151 -
    // 1) / 50 = 3, which no case handles.
    return null;
  }

  /**
   * Takes several root views and reads the tag only from the first. The order of checks is: empty
   * input gives null, an unknown layout gives null, and a known layout whose first view has no tag
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before views[0] is read, so a null or empty array returns null and
    // cannot cause an index or null error below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup table as the single-view overload, so the same 0 result marks a layout
    // this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on views[1] and later are neither required nor
      // compared.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every known layout whose first view has a tag, control
      // reaches the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a binding tag string to its R.layout id, using LayoutIdMap. It returns 0
   * for a null tag or for any tag that is not a key.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 at once for null, the same value as an unknown tag, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values, and get returns null for a missing key. The value is
    // kept boxed until that null has been ruled out.
    Integer layoutId = LayoutIdMap.layoutIds.get(tag);
    // Unboxing happens only on the non-null branch, so a missing tag returns 0 instead of throwing
    // NullPointerException. Example: "layout/widget_content_bar_0" returns
    // R.layout.widget_content_bar, while "layout/unknown_0" returns 0.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Looks the id up in BrIdMap.brNames. SparseArray.get returns null for a missing key, so only 0
   * gives a name, "_all", and any other id, such as 1, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdMap.brNames.get(localId);
  }

  /**
   * Each call builds a new list with new mapper instances, so callers may change the returned list
   * without affecting later calls. The initial capacity of 4 matches the four add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The four entries are added in a fixed order. The first two come from the androidx base
    // adapters package and the Epoxy data binding library. The last two are mappers from the
    // sibling packages base and lib.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.caltevan.base.DataBinderMapperImpl());
    result.add(new com.caltevan.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder whose static block runs the first time brNames is touched, which happens in
   * convertBrIdToString. The table is therefore not built when the outer class loads, and mappers
   * that never convert ids never fill it.
   */
  public static final class BrIdMap {
    /**
     * Capacity 1 matches the single put in the static block below. The array is public and static,
     * so any code that can see this class shares the same instance.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, so convertBrIdToString resolves only 0 and returns null for every
      // other id.
      brNames.put(0, "_all");
    }
  }

  /**
   * Like BrIdMap, this holder is initialized on first access to layoutIds, in getLayoutId,
   * independently of INTERNAL_LAYOUT_ID_LOOKUP in the outer class. Its keys are the same tag
   * strings the switch cases compare against, so the two must be edited together.
   */
  public static final class LayoutIdMap {
    /**
     * An initial capacity of 135 makes HashMap start with a table of 256 buckets, the next power
     * of two. At the default load factor of 0.75 that table holds 192 entries before it resizes,
     * so the 135 puts below cause no rehash.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(135);

    static {
      // The fully qualified R here is the same class as the plain R used by
      // INTERNAL_LAYOUT_ID_LOOKUP, because this file is in that package. Both tables therefore key
      // on the same layout ids from opposite directions.
      layoutIds.put("layout/activity_car_a_temp_0", com.caltevan.car.client.R.layout.activity_car_a_temp);
      layoutIds.put("layout/activity_car_alternate_pay_finish_0", com.caltevan.car.client.R.layout.activity_car_alternate_pay_finish);
      layoutIds.put("layout/activity_car_calendar_0", com.caltevan.car.client.R.layout.activity_car_calendar);
      layoutIds.put("layout/activity_car_charter_day_choice_0", com.caltevan.car.client.R.layout.activity_car_charter_day_choice);
      layoutIds.put("layout/activity_car_charter_day_create_0", com.caltevan.car.client.R.layout.activity_car_charter_day_create);
      layoutIds.put("layout/activity_car_charter_line_choice_0", com.caltevan.car.client.R.layout.activity_car_charter_line_choice);
      layoutIds.put("layout/activity_car_charter_line_city_0", com.caltevan.car.client.R.layout.activity_car_charter_line_city);
      layoutIds.put("layout/activity_car_charter_line_create_0", com.caltevan.car.client.R.layout.activity_car_charter_line_create);
      layoutIds.put("layout/activity_car_charter_line_detail_0", com.caltevan.car.client.R.layout.activity_car_charter_line_detail);
      layoutIds.put("layout/activity_car_charter_order_detail_0", com.caltevan.car.client.R.layout.activity_car_charter_order_detail);
      layoutIds.put("layout/activity_car_charter_pay_finish_0", com.caltevan.car.client.R.layout.activity_car_charter_pay_finish);
      layoutIds.put("layout/activity_car_charter_search_0", com.caltevan.car.client.R.layout.activity_car_charter_search);
      layoutIds.put("layout/activity_car_common_address_0", com.caltevan.car.client.R.layout.activity_car_common_address);
      layoutIds.put("layout/activity_car_cost_detail_0", com.caltevan.car.client.R.layout.activity_car_cost_detail);
      layoutIds.put("layout/activity_car_create_intercity_0", com.caltevan.car.client.R.layout.activity_car_create_intercity);
      layoutIds.put("layout/activity_car_driver_location_0", com.caltevan.car.client.R.layout.activity_car_driver_location);
      layoutIds.put("layout/activity_car_free_insure_0", com.caltevan.car.client.R.layout.activity_car_free_insure);
      layoutIds.put("layout/activity_car_hailing_address_0", com.caltevan.car.client.R.layout.activity_car_hailing_address);
      layoutIds.put("layout/activity_car_hailing_search_0", com.caltevan.car.client.R.layout.activity_car_hailing_search);
      layoutIds.put("layout/activity_car_help_old_find_0", com.caltevan.car.client.R.layout.activity_car_help_old_find);
      layoutIds.put("layout/activity_car_help_old_home_0", com.caltevan.car.client.R.layout.activity_car_help_old_home);
      layoutIds.put("layout/activity_car_help_old_run_0", com.caltevan.car.client.R.layout.activity_car_help_old_run);
      layoutIds.put("layout/activity_car_intercity_address_0", com.caltevan.car.client.R.layout.activity_car_intercity_address);
      layoutIds.put("layout/activity_car_intercity_change_list_0", com.caltevan.car.client.R.layout.activity_car_intercity_change_list);
      layoutIds.put("layout/activity_car_intercity_city_0", com.caltevan.car.client.R.layout.activity_car_intercity_city);
      layoutIds.put("layout/activity_car_intercity_detail_0", com.caltevan.car.client.R.layout.activity_car_intercity_detail);
      layoutIds.put("layout/activity_car_intercity_edit_0", com.caltevan.car.client.R.layout.activity_car_intercity_edit);
      layoutIds.put("layout/activity_car_intercity_electronic_0", com.caltevan.car.client.R.layout.activity_car_intercity_electronic);
      layoutIds.put("layout/activity_car_intercity_notes_0", com.caltevan.car.client.R.layout.activity_car_intercity_notes);
      layoutIds.put("layout/activity_car_intercity_pay_finish_0", com.caltevan.car.client.R.layout.activity_car_intercity_pay_finish);
      layoutIds.put("layout/activity_car_intercity_search_0", com.caltevan.car.client.R.layout.activity_car_intercity_search);
      layoutIds.put("layout/activity_car_intercity_shift_card_0", com.caltevan.car.client.R.layout.activity_car_intercity_shift_card);
      layoutIds.put("layout/activity_car_intercity_shift_list_0", com.caltevan.car.client.R.layout.activity_car_intercity_shift_list);
      layoutIds.put("layout/activity_car_more_line_0", com.caltevan.car.client.R.layout.activity_car_more_line);
      layoutIds.put("layout/activity_car_net_city_phone_0", com.caltevan.car.client.R.layout.activity_car_net_city_phone);
      layoutIds.put("layout/activity_car_net_city_search_0", com.caltevan.car.client.R.layout.activity_car_net_city_search);
      layoutIds.put("layout/activity_car_online_cancel_reason_0", com.caltevan.car.client.R.layout.activity_car_online_cancel_reason);
      layoutIds.put("layout/activity_car_online_detail_0", com.caltevan.car.client.R.layout.activity_car_online_detail);
      layoutIds.put("layout/activity_car_online_driver_0", com.caltevan.car.client.R.layout.activity_car_online_driver);
      layoutIds.put("layout/activity_car_online_map_0", com.caltevan.car.client.R.layout.activity_car_online_map);
      layoutIds.put("layout/activity_car_online_order_detail_0", com.caltevan.car.client.R.layout.activity_car_online_order_detail);
      layoutIds.put("layout/activity_car_online_pay_finish_0", com.caltevan.car.client.R.layout.activity_car_online_pay_finish);
      layoutIds.put("layout/activity_car_online_police_0", com.caltevan.car.client.R.layout.activity_car_online_police);
      layoutIds.put("layout/activity_car_online_price_0", com.caltevan.car.client.R.layout.activity_car_online_price);
      layoutIds.put("layout/activity_car_online_price_carpool_0", com.caltevan.car.client.R.layout.activity_car_online_price_carpool);
      layoutIds.put("layout/activity_car_online_proxy_0", com.caltevan.car.client.R.layout.activity_car_online_proxy);
      layoutIds.put("layout/activity_car_online_safe_0", com.caltevan.car.client.R.layout.activity_car_online_safe);
      layoutIds.put("layout/activity_car_online_search_0", com.caltevan.car.client.R.layout.activity_car_online_search);
      layoutIds.put("layout/activity_car_order_0", com.caltevan.car.client.R.layout.activity_car_order);
      // The tag for id 50 maps back to R.layout.activity_car_protocol. Block boundaries play no
      // part here, because this map is a flat string lookup and uses no internal ids.
      layoutIds.put("layout/activity_car_protocol_0", com.caltevan.car.client.R.layout.activity_car_protocol);
      layoutIds.put("layout/activity_car_report_add_0", com.caltevan.car.client.R.layout.activity_car_report_add);
      layoutIds.put("layout/activity_car_report_correct_0", com.caltevan.car.client.R.layout.activity_car_report_correct);
      layoutIds.put("layout/activity_car_report_image_0", com.caltevan.car.client.R.layout.activity_car_report_image);
      layoutIds.put("layout/activity_car_report_map_0", com.caltevan.car.client.R.layout.activity_car_report_map);
      layoutIds.put("layout/activity_car_report_road_0", com.caltevan.car.client.R.layout.activity_car_report_road);
      layoutIds.put("layout/activity_car_service_package_0", com.caltevan.car.client.R.layout.activity_car_service_package);
      layoutIds.put("layout/activity_handy_image_viewer_0", com.caltevan.car.client.R.layout.activity_handy_image_viewer);
      layoutIds.put("layout/activity_handy_select_0", com.caltevan.car.client.R.layout.activity_handy_select);
      layoutIds.put("layout/activity_handy_site_detail_0", com.caltevan.car.client.R.layout.activity_handy_site_detail);
      layoutIds.put("layout/activity_intercity_handy_site_0", com.caltevan.car.client.R.layout.activity_intercity_handy_site);
      layoutIds.put("layout/activity_online_car_0", com.caltevan.car.client.R.layout.activity_online_car);
      layoutIds.put("layout/activity_online_chat_0", com.caltevan.car.client.R.layout.activity_online_chat);
      layoutIds.put("layout/activity_walk_nav_guide_0", com.caltevan.car.client.R.layout.activity_walk_nav_guide);
      // The key has "_0" added after the full layout name, including its own "_v2", so
      // getLayoutId("layout/dialog_car_price_rule_v2_0") resolves, while a tag without the suffix
      // returns 0.
      layoutIds.put("layout/dialog_car_price_rule_v2_0", com.caltevan.car.client.R.layout.dialog_car_price_rule_v2);
      layoutIds.put("layout/dialog_car_text_web_0", com.caltevan.car.client.R.layout.dialog_car_text_web);
      layoutIds.put("layout/fragment_car_charter_0", com.caltevan.car.client.R.layout.fragment_car_charter);
      layoutIds.put("layout/fragment_car_charter_day_0", com.caltevan.car.client.R.layout.fragment_car_charter_day);
      layoutIds.put("layout/fragment_car_charter_line_0", com.caltevan.car.client.R.layout.fragment_car_charter_line);
      layoutIds.put("layout/fragment_car_intercity_0", com.caltevan.car.client.R.layout.fragment_car_intercity);
      layoutIds.put("layout/fragment_car_intercity_business_0", com.caltevan.car.client.R.layout.fragment_car_intercity_business);
      layoutIds.put("layout/fragment_car_intercity_shift_info_0", com.caltevan.car.client.R.layout.fragment_car_intercity_shift_info);
      layoutIds.put("layout/fragment_car_map_0", com.caltevan.car.client.R.layout.fragment_car_map);
      layoutIds.put("layout/fragment_car_net_city_date_0", com.caltevan.car.client.R.layout.fragment_car_net_city_date);
      layoutIds.put("layout/fragment_car_online_base_0", com.caltevan.car.client.R.layout.fragment_car_online_base);
      layoutIds.put("layout/fragment_car_online_price_carpool_0", com.caltevan.car.client.R.layout.fragment_car_online_price_carpool);
      layoutIds.put("layout/fragment_car_online_rule_0", com.caltevan.car.client.R.layout.fragment_car_online_rule);
      layoutIds.put("layout/fragment_car_web_0", com.caltevan.car.client.R.layout.fragment_car_web);
      layoutIds.put("layout/fragment_online_car_0", com.caltevan.car.client.R.layout.fragment_online_car);
      layoutIds.put("layout/include_car_create_notify_0", com.caltevan.car.client.R.layout.include_car_create_notify);
      layoutIds.put("layout/include_car_create_other_0", com.caltevan.car.client.R.layout.include_car_create_other);
      layoutIds.put("layout/include_car_create_quick_shift_0", com.caltevan.car.client.R.layout.include_car_create_quick_shift);
      layoutIds.put("layout/include_car_intercity_number_0", com.caltevan.car.client.R.layout.include_car_intercity_number);
      layoutIds.put("layout/include_car_intercity_passenger_0", com.caltevan.car.client.R.layout.include_car_intercity_passenger);
      layoutIds.put("layout/include_car_intercity_travel_0", com.caltevan.car.client.R.layout.include_car_intercity_travel);
      layoutIds.put("layout/include_car_online_take_0", com.caltevan.car.client.R.layout.include_car_online_take);
      layoutIds.put("layout/item_handy_site_0", com.caltevan.car.client.R.layout.item_handy_site);
      layoutIds.put("layout/item_handy_site_title_0", com.caltevan.car.client.R.layout.item_handy_site_title);
      // The key repeats the layout name's own spelling, so it has to stay identical to the literal
      // in the LAYOUT_MODELCARLIBCONTACKLIST case for the round trip to work.
      layoutIds.put("layout/model_car_lib_contack_list_0", com.caltevan.car.client.R.layout.model_car_lib_contack_list);
      layoutIds.put("layout/model_car_select_time_0", com.caltevan.car.client.R.layout.model_car_select_time);
      layoutIds.put("layout/popup_car_check_passenger_0", com.caltevan.car.client.R.layout.popup_car_check_passenger);
      layoutIds.put("layout/popup_car_extra_list_0", com.caltevan.car.client.R.layout.popup_car_extra_list);
      layoutIds.put("layout/popup_car_handy_passing_0", com.caltevan.car.client.R.layout.popup_car_handy_passing);
      layoutIds.put("layout/popup_car_intercity_city_0", com.caltevan.car.client.R.layout.popup_car_intercity_city);
      layoutIds.put("layout/popup_car_intercity_must_0", com.caltevan.car.client.R.layout.popup_car_intercity_must);
      layoutIds.put("layout/popup_car_intercity_passing_0", com.caltevan.car.client.R.layout.popup_car_intercity_passing);
      layoutIds.put("layout/popup_car_intercity_seat_0", com.caltevan.car.client.R.layout.popup_car_intercity_seat);
      layoutIds.put("layout/popup_car_order_pay_0", com.caltevan.car.client.R.layout.popup_car_order_pay);
      layoutIds.put("layout/popup_car_order_refund_0", com.caltevan.car.client.R.layout.popup_car_order_refund);
      layoutIds.put("layout/popup_car_revenue_0", com.caltevan.car.client.R.layout.popup_car_revenue);
      layoutIds.put("layout/popup_car_select_0", com.caltevan.car.client.R.layout.popup_car_select);
      layoutIds.put("layout/popup_car_service_package_one_0", com.caltevan.car.client.R.layout.popup_car_service_package_one);
      layoutIds.put("layout/widget_address_guide_mark_view_0", com.caltevan.car.client.R.layout.widget_address_guide_mark_view);
      layoutIds.put("layout/widget_car_calendar_tab_view_0", com.caltevan.car.client.R.layout.widget_car_calendar_tab_view);
      layoutIds.put("layout/widget_car_calendar_view_0", com.caltevan.car.client.R.layout.widget_car_calendar_view);
      layoutIds.put("layout/widget_car_common_address_view_0", com.caltevan.car.client.R.layout.widget_car_common_address_view);
      layoutIds.put("layout/widget_car_common_search_view_0", com.caltevan.car.client.R.layout.widget_car_common_search_view);
      layoutIds.put("layout/widget_car_extra_right_alter_0", com.caltevan.car.client.R.layout.widget_car_extra_right_alter);
      layoutIds.put("layout/widget_car_intercity_head_0", com.caltevan.car.client.R.layout.widget_car_intercity_head);
      layoutIds.put("layout/widget_car_intercity_main_0", com.caltevan.car.client.R.layout.widget_car_intercity_main);
      layoutIds.put("layout/widget_car_intercity_seat_0", com.caltevan.car.client.R.layout.widget_car_intercity_seat);
      layoutIds.put("layout/widget_car_navi_button_view_0", com.caltevan.car.client.R.layout.widget_car_navi_button_view);
      layoutIds.put("layout/widget_car_online_home_choice_0", com.caltevan.car.client.R.layout.widget_car_online_home_choice);
      layoutIds.put("layout/widget_car_order_additional_0", com.caltevan.car.client.R.layout.widget_car_order_additional);
      layoutIds.put("layout/widget_car_order_amount_view_0", com.caltevan.car.client.R.layout.widget_car_order_amount_view);
      layoutIds.put("layout/widget_car_order_business_view_0", com.caltevan.car.client.R.layout.widget_car_order_business_view);
      layoutIds.put("layout/widget_car_order_detail_view_0", com.caltevan.car.client.R.layout.widget_car_order_detail_view);
      layoutIds.put("layout/widget_car_order_driver_view_0", com.caltevan.car.client.R.layout.widget_car_order_driver_view);
      layoutIds.put("layout/widget_car_order_evaluate_view_0", com.caltevan.car.client.R.layout.widget_car_order_evaluate_view);
      // This key and "layout/activity_car_report_road_0" are distinct strings and map to distinct
      // layout ids, so HashMap keeps both. A repeated key would silently replace the earlier
      // entry.
      layoutIds.put("layout/widget_car_report_road_0", com.caltevan.car.client.R.layout.widget_car_report_road);
      layoutIds.put("layout/widget_car_search_address_view_0", com.caltevan.car.client.R.layout.widget_car_search_address_view);
      layoutIds.put("layout/widget_car_search_choice_view_0", com.caltevan.car.client.R.layout.widget_car_search_choice_view);
      layoutIds.put("layout/widget_car_search_default_view_0", com.caltevan.car.client.R.layout.widget_car_search_default_view);
      layoutIds.put("layout/widget_car_search_map_view_0", com.caltevan.car.client.R.layout.widget_car_search_map_view);
      layoutIds.put("layout/widget_car_select_seat_view_0", com.caltevan.car.client.R.layout.widget_car_select_seat_view);
      layoutIds.put("layout/widget_car_service_package_insure_0", com.caltevan.car.client.R.layout.widget_car_service_package_insure);
      layoutIds.put("layout/widget_car_service_package_tel_0", com.caltevan.car.client.R.layout.widget_car_service_package_tel);
      layoutIds.put("layout/widget_car_service_package_ticket_0", com.caltevan.car.client.R.layout.widget_car_service_package_ticket);
      layoutIds.put("layout/widget_car_shift_edit_info_0", com.caltevan.car.client.R.layout.widget_car_shift_edit_info);
      layoutIds.put("layout/widget_car_travel_order_0", com.caltevan.car.client.R.layout.widget_car_travel_order);
      layoutIds.put("layout/widget_car_travel_view_0", com.caltevan.car.client.R.layout.widget_car_travel_view);
      layoutIds.put("layout/widget_content_bar_0", com.caltevan.car.client.R.layout.widget_content_bar);
      layoutIds.put("layout/widget_hailing_free_insure_0", com.caltevan.car.client.R.layout.widget_hailing_free_insure);
      layoutIds.put("layout/widget_handy_map_select_0", com.caltevan.car.client.R.layout.widget_handy_map_select);
      layoutIds.put("layout/widget_im_msg_notice_view_0", com.caltevan.car.client.R.layout.widget_im_msg_notice_view);
      // This is the 135th put, matching the number of internal ids and the capacity hint above. A
      // layout added to INTERNAL_LAYOUT_ID_LOOKUP but not here would bind correctly, yet
      // getLayoutId would return 0 for its tag.
      layoutIds.put("layout/widget_scrollable_view_0", com.caltevan.car.client.R.layout.widget_scrollable_view);
    }
  }
}

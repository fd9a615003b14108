/*
 * Links this module's layout resources to the binding classes built for them, so the data binding
 * runtime can turn an inflated view into the right binding object. A static SparseIntArray turns
 * each R.layout id into a local code from 1 to 27. getDataBinder switches on that code, checks the
 * root view's tag string and constructs the matching binding class. LayoutTagMap maps tag strings
 * back to layout ids, and BrIdMap turns bindable property ids into names. collectDependencies
 * hands the runtime the mappers of other modules, which it can consult when this one returns null
 * or 0.
 */
package com.zh.carbyticket;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;
import com.zh.carbyticket.databinding.ActivityAboutBindingImpl;
import com.zh.carbyticket.databinding.ActivityNavigationBindingImpl;
import com.zh.carbyticket.databinding.ActivityPersonalInfoDetailBindingImpl;
import com.zh.carbyticket.databinding.ActivityPersonalInfoListBindingImpl;
import com.zh.carbyticket.databinding.ActivitySellersBusinessBindingImpl;
import com.zh.carbyticket.databinding.ActivitySellersExamineBindingImpl;
import com.zh.carbyticket.databinding.ActivitySellersLoginBindingImpl;
import com.zh.carbyticket.databinding.ActivitySellersQualificationBindingImpl;
import com.zh.carbyticket.databinding.ActivitySplashBindingImpl;
import com.zh.carbyticket.databinding.ActivityTicketCommonBindingImpl;
import com.zh.carbyticket.databinding.ActivityTicketFeedbackBindingImpl;
import com.zh.carbyticket.databinding.ActivityTicketFragmentBindingImpl;
import com.zh.carbyticket.databinding.ActivityTicketMainBindingImpl;
import com.zh.carbyticket.databinding.ActivityTicketMainCityBindingImpl;
import com.zh.carbyticket.databinding.ActivityTicketPersonalBindingImpl;
import com.zh.carbyticket.databinding.ActivityTicketSecurityBindingImpl;
import com.zh.carbyticket.databinding.ActivityTicketSetBindingImpl;
import com.zh.carbyticket.databinding.ActivityTicketSysPermissionBindingImpl;
import com.zh.carbyticket.databinding.FragmentTicketHomeBindingImpl;
import com.zh.carbyticket.databinding.FragmentTicketOrderBindingImpl;
import com.zh.carbyticket.databinding.FragmentTicketOwnBindingImpl;
import com.zh.carbyticket.databinding.FragmentTicketWebBindingImpl;
import com.zh.carbyticket.databinding.ItemTicketMainBottomBindingImpl;
import com.zh.carbyticket.databinding.LayoutLoginCouponBindingImpl;
import com.zh.carbyticket.databinding.PopupTicketFeedbackServiceBindingImpl;
import com.zh.carbyticket.databinding.PopupTicketFeedbackTelBindingImpl;
import com.zh.carbyticket.databinding.WidgetTicketMainBottomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder therefore reads 0 as "not one of this module's layouts", so no layout may be
   * given code 0.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 2;

  private static final int LAYOUT_ACTIVITYPERSONALINFODETAIL = 3;

  private static final int LAYOUT_ACTIVITYPERSONALINFOLIST = 4;

  private static final int LAYOUT_ACTIVITYSELLERSBUSINESS = 5;

  private static final int LAYOUT_ACTIVITYSELLERSEXAMINE = 6;

  private static final int LAYOUT_ACTIVITYSELLERSLOGIN = 7;

  private static final int LAYOUT_ACTIVITYSELLERSQUALIFICATION = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYTICKETCOMMON = 10;

  private static final int LAYOUT_ACTIVITYTICKETFEEDBACK = 11;

  private static final int LAYOUT_ACTIVITYTICKETFRAGMENT = 12;

  private static final int LAYOUT_ACTIVITYTICKETMAIN = 13;

  private static final int LAYOUT_ACTIVITYTICKETMAINCITY = 14;

  private static final int LAYOUT_ACTIVITYTICKETPERSONAL = 15;

  private static final int LAYOUT_ACTIVITYTICKETSECURITY = 16;

  private static final int LAYOUT_ACTIVITYTICKETSET = 17;

  private static final int LAYOUT_ACTIVITYTICKETSYSPERMISSION = 18;

  private static final int LAYOUT_FRAGMENTTICKETHOME = 19;

  private static final int LAYOUT_FRAGMENTTICKETORDER = 20;

  private static final int LAYOUT_FRAGMENTTICKETOWN = 21;

  private static final int LAYOUT_FRAGMENTTICKETWEB = 22;

  private static final int LAYOUT_ITEMTICKETMAINBOTTOM = 23;

  private static final int LAYOUT_LAYOUTLOGINCOUPON = 24;

  private static final int LAYOUT_POPUPTICKETFEEDBACKSERVICE = 25;

  private static final int LAYOUT_POPUPTICKETFEEDBACKTEL = 26;

  private static final int LAYOUT_WIDGETTICKETMAINBOTTOM = 27;

  /**
   * Initial capacity 27 matches the number of puts below. Each entry maps a resource id to its
   * local code; for example, R.layout.activity_splash maps to 9, which selects the
   * LAYOUT_ACTIVITYSPLASH case in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Adding a layout takes four matching edits: a new code constant, a put here, a case in
    // getDataBinder, and a tag entry in LayoutTagMap. Each resource id must map to a distinct code
    // that has a case label, or its views get an unexpected result. The order of the puts does not
    // matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info_detail, LAYOUT_ACTIVITYPERSONALINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info_list, LAYOUT_ACTIVITYPERSONALINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sellers_business, LAYOUT_ACTIVITYSELLERSBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sellers_examine, LAYOUT_ACTIVITYSELLERSEXAMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sellers_login, LAYOUT_ACTIVITYSELLERSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sellers_qualification, LAYOUT_ACTIVITYSELLERSQUALIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_common, LAYOUT_ACTIVITYTICKETCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_feedback, LAYOUT_ACTIVITYTICKETFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_fragment, LAYOUT_ACTIVITYTICKETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_main, LAYOUT_ACTIVITYTICKETMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_main_city, LAYOUT_ACTIVITYTICKETMAINCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_personal, LAYOUT_ACTIVITYTICKETPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_security, LAYOUT_ACTIVITYTICKETSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_set, LAYOUT_ACTIVITYTICKETSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_sys_permission, LAYOUT_ACTIVITYTICKETSYSPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_home, LAYOUT_FRAGMENTTICKETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_order, LAYOUT_FRAGMENTTICKETORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_own, LAYOUT_FRAGMENTTICKETOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_web, LAYOUT_FRAGMENTTICKETWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_main_bottom, LAYOUT_ITEMTICKETMAINBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_coupon, LAYOUT_LAYOUTLOGINCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_ticket_feedback_service, LAYOUT_POPUPTICKETFEEDBACKSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_ticket_feedback_tel, LAYOUT_POPUPTICKETFEEDBACKTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_ticket_main_bottom, LAYOUT_WIDGETTICKETMAINBOTTOM);
  }

  /**
   * Builds the binding for a single root view. It looks up the local code, requires a non-null
   * tag, and lets the matching case compare the tag before constructing the binding. It returns
   * null only when the layout id is not in the lookup, which lets other mappers handle it. A known
   * id with a missing or wrong tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here and skips straight to the final null. For example, an id
    // from another module's layouts returns null without the view's tag ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. Views from layouts this
      // mapper does not own are therefore never rejected for lacking a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the single accepted string
      // "layout/<name>_0", build that layout's binding on a match, and otherwise throw with the
      // received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Calling equals on the literal means a tag that is not a String, or a String for
          // another layout, compares false rather than failing. For example, the tag
          // "layout/activity_splash_0" reaching this case throws IllegalArgumentException naming
          // activity_about.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATION: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new ActivityNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFODETAIL: {
          if ("layout/activity_personal_info_detail_0".equals(tag)) {
            return new ActivityPersonalInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFOLIST: {
          if ("layout/activity_personal_info_list_0".equals(tag)) {
            return new ActivityPersonalInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERSBUSINESS: {
          if ("layout/activity_sellers_business_0".equals(tag)) {
            return new ActivitySellersBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sellers_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERSEXAMINE: {
          if ("layout/activity_sellers_examine_0".equals(tag)) {
            return new ActivitySellersExamineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sellers_examine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERSLOGIN: {
          if ("layout/activity_sellers_login_0".equals(tag)) {
            return new ActivitySellersLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sellers_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERSQUALIFICATION: {
          if ("layout/activity_sellers_qualification_0".equals(tag)) {
            return new ActivitySellersQualificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sellers_qualification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETCOMMON: {
          if ("layout/activity_ticket_common_0".equals(tag)) {
            return new ActivityTicketCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETFEEDBACK: {
          if ("layout/activity_ticket_feedback_0".equals(tag)) {
            return new ActivityTicketFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETFRAGMENT: {
          if ("layout/activity_ticket_fragment_0".equals(tag)) {
            return new ActivityTicketFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETMAIN: {
          if ("layout/activity_ticket_main_0".equals(tag)) {
            return new ActivityTicketMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETMAINCITY: {
          if ("layout/activity_ticket_main_city_0".equals(tag)) {
            return new ActivityTicketMainCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_main_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETPERSONAL: {
          if ("layout/activity_ticket_personal_0".equals(tag)) {
            return new ActivityTicketPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETSECURITY: {
          if ("layout/activity_ticket_security_0".equals(tag)) {
            return new ActivityTicketSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETSET: {
          if ("layout/activity_ticket_set_0".equals(tag)) {
            return new ActivityTicketSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETSYSPERMISSION: {
          if ("layout/activity_ticket_sys_permission_0".equals(tag)) {
            return new ActivityTicketSysPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_sys_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETHOME: {
          if ("layout/fragment_ticket_home_0".equals(tag)) {
            return new FragmentTicketHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETORDER: {
          if ("layout/fragment_ticket_order_0".equals(tag)) {
            return new FragmentTicketOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETOWN: {
          if ("layout/fragment_ticket_own_0".equals(tag)) {
            return new FragmentTicketOwnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_own is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETWEB: {
          if ("layout/fragment_ticket_web_0".equals(tag)) {
            return new FragmentTicketWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKETMAINBOTTOM: {
          if ("layout/item_ticket_main_bottom_0".equals(tag)) {
            return new ItemTicketMainBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticket_main_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINCOUPON: {
          if ("layout/layout_login_coupon_0".equals(tag)) {
            return new LayoutLoginCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTICKETFEEDBACKSERVICE: {
          if ("layout/popup_ticket_feedback_service_0".equals(tag)) {
            return new PopupTicketFeedbackServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_ticket_feedback_service is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTICKETFEEDBACKTEL: {
          if ("layout/popup_ticket_feedback_tel_0".equals(tag)) {
            return new PopupTicketFeedbackTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_ticket_feedback_tel is invalid. Received: " + tag);
        }
        // Last of the 27 cases. Each code put into the lookup has a case here, so a non-zero code
        // always either returns a binding or throws.
        case  LAYOUT_WIDGETTICKETMAINBOTTOM: {
          if ("layout/widget_ticket_main_bottom_0".equals(tag)) {
            return new WidgetTicketMainBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_ticket_main_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the lookup, since every mapped code returns
    // or throws inside the switch.
    return null;
  }

  /**
   * Returns a fresh list with new mapper instances on each call. The capacity of 6 matches the six
   * adds. The list covers the base adapters library and the other modules whose layouts this one
   * may include.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.caltevan.base.DataBinderMapperImpl());
    result.add(new com.caltevan.car.client.DataBinderMapperImpl());
    result.add(new com.caltevan.lib.DataBinderMapperImpl());
    result.add(new com.caltevan.ticket.client.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Ids 0 and 1 give "_all" and "checkIcon", and
    // any other id gives null.
    return BrIdMap.brIdToName.get(localId);
  }

  /**
   * Variant for a layout whose root is made of several views, with the tag taken from the first
   * view. No layout of this module has a case here, so for every input the result is null once the
   * guards below pass.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard returns early, so views[0] below is always in bounds and never read from an empty
    // or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This still throws for a known layout whose first view has no tag, even though the empty
        // switch would not build a binding.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id. It returns 0 for a
   * null or unrecognised tag, matching the 0 meaning "unknown" used by the layout lookup. For
   * example, "layout/activity_splash_0" gives R.layout.activity_splash.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here keeps a null tag from reaching the map and gives the same 0 result as a
    // missing key.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutTagMap.tagToLayoutId.get(tag);
    // The null check is needed because auto-unboxing a missing entry's null Integer would throw
    // NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Names for bindable property ids, read by convertBrIdToString. The table is filled once when
   * the class is initialised and only read afterwards.
   */
  public static final class BrIdMap {
    public static final SparseArray<String> brIdToName;
    static {
      // Capacity 2 matches the two entries. Id 0 is "_all" and the only named property is
      // checkIcon at id 1.
      SparseArray<String> brIdMap = new  SparseArray<String>(2);
      brIdMap.put(0, "_all");
      brIdMap.put(1, "checkIcon");
      // The field is assigned only after the map is filled, so any reader sees the complete table
      // once class initialisation has finished.
      brIdToName = brIdMap;
    }
  }

  /**
   * Maps each accepted tag string to its layout id, the reverse of the comparisons in
   * getDataBinder. Keys must match those literals exactly, including the "_0" suffix, or
   * getLayoutId returns 0 for that tag.
   */
  public static final class LayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId;
    static {
      // Capacity 27 equals the number of layouts. The map is built in a local variable and
      // published to the final field at the end.
      HashMap<String, Integer> lt = new HashMap<>(27);
      lt.put("layout/activity_about_0", R.layout.activity_about);
      lt.put("layout/activity_navigation_0", R.layout.activity_navigation);
      lt.put("layout/activity_personal_info_detail_0", R.layout.activity_personal_info_detail);
      lt.put("layout/activity_personal_info_list_0", R.layout.activity_personal_info_list);
      lt.put("layout/activity_sellers_business_0", R.layout.activity_sellers_business);
      lt.put("layout/activity_sellers_examine_0", R.layout.activity_sellers_examine);
      lt.put("layout/activity_sellers_login_0", R.layout.activity_sellers_login);
      lt.put("layout/activity_sellers_qualification_0", R.layout.activity_sellers_qualification);
      lt.put("layout/activity_splash_0", R.layout.activity_splash);
      lt.put("layout/activity_ticket_common_0", R.layout.activity_ticket_common);
      lt.put("layout/activity_ticket_feedback_0", R.layout.activity_ticket_feedback);
      lt.put("layout/activity_ticket_fragment_0", R.layout.activity_ticket_fragment);
      lt.put("layout/activity_ticket_main_0", R.layout.activity_ticket_main);
      lt.put("layout/activity_ticket_main_city_0", R.layout.activity_ticket_main_city);
      lt.put("layout/activity_ticket_personal_0", R.layout.activity_ticket_personal);
      lt.put("layout/activity_ticket_security_0", R.layout.activity_ticket_security);
      lt.put("layout/activity_ticket_set_0", R.layout.activity_ticket_set);
      lt.put("layout/activity_ticket_sys_permission_0", R.layout.activity_ticket_sys_permission);
      lt.put("layout/fragment_ticket_home_0", R.layout.fragment_ticket_home);
      lt.put("layout/fragment_ticket_order_0", R.layout.fragment_ticket_order);
      lt.put("layout/fragment_ticket_own_0", R.layout.fragment_ticket_own);
      lt.put("layout/fragment_ticket_web_0", R.layout.fragment_ticket_web);
      lt.put("layout/item_ticket_main_bottom_0", R.layout.item_ticket_main_bottom);
      lt.put("layout/layout_login_coupon_0", R.layout.layout_login_coupon);
      lt.put("layout/popup_ticket_feedback_service_0", R.layout.popup_ticket_feedback_service);
      lt.put("layout/popup_ticket_feedback_tel_0", R.layout.popup_ticket_feedback_tel);
      lt.put("layout/widget_ticket_main_bottom_0", R.layout.widget_ticket_main_bottom);
      // The filled map becomes visible through tagToLayoutId only here, after all 27 entries are
      // in place.
      tagToLayoutId = lt;
    }
  }
}

/*
 * Turns a layout resource id and an inflated root view into the matching generated binding object
 * for the 33 layouts of this module, and turns a root-view tag string back into its layout id. A
 * layout id passes through two tables. INTERNAL_LAYOUT_ID_LOOKUP first maps it to a small local
 * number from 1 to 33. A switch on that number then checks the root view's tag and builds the
 * binding. LayoutIds holds the reverse table from tag to layout id, and BrIdStrings names the
 * binding-variable ids. Adding a layout means keeping four places in step: a constant, a lookup
 * entry, a switch case and a LayoutIds entry.
 */
package com.caltevan.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.databinding.ActivityLibAddEmergencyBindingImpl;
import com.caltevan.base.databinding.ActivityLibAddPassengerBindingImpl;
import com.caltevan.base.databinding.ActivityLibCancelAccountBindingImpl;
import com.caltevan.base.databinding.ActivityLibCancelAccountChoiceBindingImpl;
import com.caltevan.base.databinding.ActivityLibChangePasswordBindingImpl;
import com.caltevan.base.databinding.ActivityLibChangePhoneBindingImpl;
import com.caltevan.base.databinding.ActivityLibChoiceContactBindingImpl;
import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBindingImpl;
import com.caltevan.base.databinding.ActivityLibCouponBindingImpl;
import com.caltevan.base.databinding.ActivityLibCouponChoiceBindingImpl;
import com.caltevan.base.databinding.ActivityLibCouponRuleBindingImpl;
import com.caltevan.base.databinding.ActivityLibEmergencyListBindingImpl;
import com.caltevan.base.databinding.ActivityLibFragmentBindingImpl;
import com.caltevan.base.databinding.ActivityLibIdcardScanBindingImpl;
import com.caltevan.base.databinding.ActivityLibLoginBindingImpl;
import com.caltevan.base.databinding.ActivityLibLoginCodeBindingImpl;
import com.caltevan.base.databinding.ActivityLibLoginPasswordBindingImpl;
import com.caltevan.base.databinding.ActivityLibMemberRightDetailBindingImpl;
import com.caltevan.base.databinding.ActivityLibPassengerBindingImpl;
import com.caltevan.base.databinding.ActivityLibPdfWebBindingImpl;
import com.caltevan.base.databinding.ActivityLibProtocolBindingImpl;
import com.caltevan.base.databinding.ActivityLibRichBindingImpl;
import com.caltevan.base.databinding.ActivityLibSetPasswordBindingImpl;
import com.caltevan.base.databinding.ActivityLibWebBindingImpl;
import com.caltevan.base.databinding.ActivityTempBindingImpl;
import com.caltevan.base.databinding.DialogAdventPushBindingImpl;
import com.caltevan.base.databinding.IncludeLibAddAdultViewBindingImpl;
import com.caltevan.base.databinding.PopupLibCarryBindingImpl;
import com.caltevan.base.databinding.WidgetBannerInfiniteBindingImpl;
import com.caltevan.base.databinding.WidgetDialogAdventPushBindingImpl;
import com.caltevan.base.databinding.WidgetLibGridAdvertBindingImpl;
import com.caltevan.base.databinding.WidgetLibGridMenuViewBindingImpl;
import com.caltevan.base.databinding.WidgetShiftDetailPassengerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper for this module. Its getDataBinder methods return a binding only for layouts
 * listed in INTERNAL_LAYOUT_ID_LOOKUP and return null for any other layout id. collectDependencies
 * names two further mappers whose layouts are not handled here. All tables are static and are
 * filled once in static initializers, so instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 33 with no gaps or repeats. They start at 1 because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of
     * ours". A repeated value would also be rejected at compile time, since these constants are
     * switch case labels.
     */
    private static final int LAYOUT_ACTIVITYLIBADDEMERGENCY = 1;

    private static final int LAYOUT_ACTIVITYLIBADDPASSENGER = 2;

    private static final int LAYOUT_ACTIVITYLIBCANCELACCOUNT = 3;

    private static final int LAYOUT_ACTIVITYLIBCANCELACCOUNTCHOICE = 4;

    private static final int LAYOUT_ACTIVITYLIBCHANGEPASSWORD = 5;

    private static final int LAYOUT_ACTIVITYLIBCHANGEPHONE = 6;

    private static final int LAYOUT_ACTIVITYLIBCHOICECONTACT = 7;

    private static final int LAYOUT_ACTIVITYLIBCHOICEPROVOINCE = 8;

    private static final int LAYOUT_ACTIVITYLIBCOUPON = 9;

    private static final int LAYOUT_ACTIVITYLIBCOUPONCHOICE = 10;

    private static final int LAYOUT_ACTIVITYLIBCOUPONRULE = 11;

    private static final int LAYOUT_ACTIVITYLIBEMERGENCYLIST = 12;

    private static final int LAYOUT_ACTIVITYLIBFRAGMENT = 13;

    private static final int LAYOUT_ACTIVITYLIBIDCARDSCAN = 14;

    private static final int LAYOUT_ACTIVITYLIBLOGIN = 15;

    private static final int LAYOUT_ACTIVITYLIBLOGINCODE = 16;

    private static final int LAYOUT_ACTIVITYLIBLOGINPASSWORD = 17;

    private static final int LAYOUT_ACTIVITYLIBMEMBERRIGHTDETAIL = 18;

    private static final int LAYOUT_ACTIVITYLIBPASSENGER = 19;

    private static final int LAYOUT_ACTIVITYLIBPDFWEB = 20;

    private static final int LAYOUT_ACTIVITYLIBPROTOCOL = 21;

    private static final int LAYOUT_ACTIVITYLIBRICH = 22;

    private static final int LAYOUT_ACTIVITYLIBSETPASSWORD = 23;

    private static final int LAYOUT_ACTIVITYLIBWEB = 24;

    private static final int LAYOUT_ACTIVITYTEMP = 25;

    private static final int LAYOUT_DIALOGADVENTPUSH = 26;

    private static final int LAYOUT_INCLUDELIBADDADULTVIEW = 27;

    private static final int LAYOUT_POPUPLIBCARRY = 28;

    private static final int LAYOUT_WIDGETBANNERINFINITE = 29;

    private static final int LAYOUT_WIDGETDIALOGADVENTPUSH = 30;

    private static final int LAYOUT_WIDGETLIBGRIDADVERT = 31;

    private static final int LAYOUT_WIDGETLIBGRIDMENUVIEW = 32;

    /**
     * The highest local number is 33, which matches the initial capacities of
     * INTERNAL_LAYOUT_ID_LOOKUP and LayoutIds.layoutIds.
     */
    private static final int LAYOUT_WIDGETSHIFTDETAILPASSENGER = 33;

    /**
     * Keyed by R.layout resource id, with the local number from the constants above as the value.
     * Sized for its 33 entries, so filling it in the static block below does not make it grow.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

    static {
        // Each line links one R.layout id to its local number. A layout missing here makes both
        // getDataBinder overloads return null for it, even if a switch case exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_add_emergency, LAYOUT_ACTIVITYLIBADDEMERGENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_add_passenger, LAYOUT_ACTIVITYLIBADDPASSENGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_cancel_account, LAYOUT_ACTIVITYLIBCANCELACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_cancel_account_choice, LAYOUT_ACTIVITYLIBCANCELACCOUNTCHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_change_password, LAYOUT_ACTIVITYLIBCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_change_phone, LAYOUT_ACTIVITYLIBCHANGEPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_choice_contact, LAYOUT_ACTIVITYLIBCHOICECONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_choice_provoince, LAYOUT_ACTIVITYLIBCHOICEPROVOINCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_coupon, LAYOUT_ACTIVITYLIBCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_coupon_choice, LAYOUT_ACTIVITYLIBCOUPONCHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_coupon_rule, LAYOUT_ACTIVITYLIBCOUPONRULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_emergency_list, LAYOUT_ACTIVITYLIBEMERGENCYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_fragment, LAYOUT_ACTIVITYLIBFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_idcard_scan, LAYOUT_ACTIVITYLIBIDCARDSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_login, LAYOUT_ACTIVITYLIBLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_login_code, LAYOUT_ACTIVITYLIBLOGINCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_login_password, LAYOUT_ACTIVITYLIBLOGINPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_member_right_detail, LAYOUT_ACTIVITYLIBMEMBERRIGHTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_passenger, LAYOUT_ACTIVITYLIBPASSENGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_pdf_web, LAYOUT_ACTIVITYLIBPDFWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_protocol, LAYOUT_ACTIVITYLIBPROTOCOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_rich, LAYOUT_ACTIVITYLIBRICH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_set_password, LAYOUT_ACTIVITYLIBSETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lib_web, LAYOUT_ACTIVITYLIBWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temp, LAYOUT_ACTIVITYTEMP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advent_push, LAYOUT_DIALOGADVENTPUSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_lib_add_adult_view, LAYOUT_INCLUDELIBADDADULTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_lib_carry, LAYOUT_POPUPLIBCARRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_banner_infinite, LAYOUT_WIDGETBANNERINFINITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_advent_push, LAYOUT_WIDGETDIALOGADVENTPUSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_lib_grid_advert, LAYOUT_WIDGETLIBGRIDADVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_lib_grid_menu_view, LAYOUT_WIDGETLIBGRIDMENUVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_shift_detail_passenger, LAYOUT_WIDGETSHIFTDETAILPASSENGER);
    }

    /**
     * Builds the binding for a single-root layout. It first translates the resource id into a
     * local number. It then rejects a root with no tag using RuntimeException, and a root whose
     * tag is not the expected "layout/<name>_0" string using IllegalArgumentException. On success
     * it constructs the matching BindingImpl with the given component and view. For a layout id
     * not in the lookup it returns null without touching the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: for R.layout.activity_lib_coupon this yields 9, and the switch goes to the
        // LAYOUT_ACTIVITYLIBCOUPON case. For an id from another module, get finds no key and
        // yields 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0 skips everything down to the final return null, so views of layouts not
        // listed here are never inspected.
        if(localizedLayoutId > 0) {
            // The root view's tag is read only after the layout is known to belong here. A null
            // tag fails right away with a plain RuntimeException, before any case is chosen.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each of the 33 local numbers has its own case. Every case either returns a new
            // binding or throws, so no case falls through to the next.
            switch(localizedLayoutId) {
                // Each case has the same shape: compare the tag with a fixed "layout/<name>_0"
                // string, construct that layout's BindingImpl on a match, and otherwise throw with
                // the layout name and the tag that was received.
                case  LAYOUT_ACTIVITYLIBADDEMERGENCY: {
                    // The literal is the receiver of equals, so a tag that is not a String simply
                    // fails to match instead of causing an error. Only the "_0" suffix is
                    // accepted, so a root tagged "layout/activity_lib_add_emergency_1" is rejected
                    // by the throw below.
                    if("layout/activity_lib_add_emergency_0".equals(tag)) {
                        return new ActivityLibAddEmergencyBindingImpl(component, view);
                    }
                    // The message includes the received tag, turned into text by string
                    // concatenation. It is thrown for a wrong tag on a known layout, which differs
                    // from the null-tag RuntimeException thrown above.
                    throw new IllegalArgumentException("The tag for activity_lib_add_emergency is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBADDPASSENGER: {
                    if("layout/activity_lib_add_passenger_0".equals(tag)) {
                        return new ActivityLibAddPassengerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_add_passenger is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCANCELACCOUNT: {
                    if("layout/activity_lib_cancel_account_0".equals(tag)) {
                        return new ActivityLibCancelAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_cancel_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCANCELACCOUNTCHOICE: {
                    if("layout/activity_lib_cancel_account_choice_0".equals(tag)) {
                        return new ActivityLibCancelAccountChoiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_cancel_account_choice is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCHANGEPASSWORD: {
                    if("layout/activity_lib_change_password_0".equals(tag)) {
                        return new ActivityLibChangePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCHANGEPHONE: {
                    if("layout/activity_lib_change_phone_0".equals(tag)) {
                        return new ActivityLibChangePhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_change_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCHOICECONTACT: {
                    if("layout/activity_lib_choice_contact_0".equals(tag)) {
                        return new ActivityLibChoiceContactBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_choice_contact is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCHOICEPROVOINCE: {
                    if("layout/activity_lib_choice_provoince_0".equals(tag)) {
                        return new ActivityLibChoiceProvoinceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_choice_provoince is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCOUPON: {
                    if("layout/activity_lib_coupon_0".equals(tag)) {
                        return new ActivityLibCouponBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_coupon is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCOUPONCHOICE: {
                    if("layout/activity_lib_coupon_choice_0".equals(tag)) {
                        return new ActivityLibCouponChoiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_coupon_choice is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCOUPONRULE: {
                    if("layout/activity_lib_coupon_rule_0".equals(tag)) {
                        return new ActivityLibCouponRuleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_coupon_rule is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBEMERGENCYLIST: {
                    if("layout/activity_lib_emergency_list_0".equals(tag)) {
                        return new ActivityLibEmergencyListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_emergency_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBFRAGMENT: {
                    if("layout/activity_lib_fragment_0".equals(tag)) {
                        return new ActivityLibFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBIDCARDSCAN: {
                    if("layout/activity_lib_idcard_scan_0".equals(tag)) {
                        return new ActivityLibIdcardScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_idcard_scan is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBLOGIN: {
                    if("layout/activity_lib_login_0".equals(tag)) {
                        return new ActivityLibLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBLOGINCODE: {
                    if("layout/activity_lib_login_code_0".equals(tag)) {
                        return new ActivityLibLoginCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_login_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBLOGINPASSWORD: {
                    if("layout/activity_lib_login_password_0".equals(tag)) {
                        return new ActivityLibLoginPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_login_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBMEMBERRIGHTDETAIL: {
                    if("layout/activity_lib_member_right_detail_0".equals(tag)) {
                        return new ActivityLibMemberRightDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_member_right_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBPASSENGER: {
                    if("layout/activity_lib_passenger_0".equals(tag)) {
                        return new ActivityLibPassengerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_passenger is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBPDFWEB: {
                    if("layout/activity_lib_pdf_web_0".equals(tag)) {
                        return new ActivityLibPdfWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_pdf_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBPROTOCOL: {
                    if("layout/activity_lib_protocol_0".equals(tag)) {
                        return new ActivityLibProtocolBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_protocol is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBRICH: {
                    if("layout/activity_lib_rich_0".equals(tag)) {
                        return new ActivityLibRichBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_rich is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBSETPASSWORD: {
                    if("layout/activity_lib_set_password_0".equals(tag)) {
                        return new ActivityLibSetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_set_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBWEB: {
                    if("layout/activity_lib_web_0".equals(tag)) {
                        return new ActivityLibWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEMP: {
                    if("layout/activity_temp_0".equals(tag)) {
                        return new ActivityTempBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_temp is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGADVENTPUSH: {
                    if("layout/dialog_advent_push_0".equals(tag)) {
                        return new DialogAdventPushBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_advent_push is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDELIBADDADULTVIEW: {
                    if("layout/include_lib_add_adult_view_0".equals(tag)) {
                        return new IncludeLibAddAdultViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_lib_add_adult_view is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPLIBCARRY: {
                    if("layout/popup_lib_carry_0".equals(tag)) {
                        return new PopupLibCarryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_lib_carry is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETBANNERINFINITE: {
                    if("layout/widget_banner_infinite_0".equals(tag)) {
                        return new WidgetBannerInfiniteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_banner_infinite is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETDIALOGADVENTPUSH: {
                    if("layout/widget_dialog_advent_push_0".equals(tag)) {
                        return new WidgetDialogAdventPushBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_dialog_advent_push is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETLIBGRIDADVERT: {
                    if("layout/widget_lib_grid_advert_0".equals(tag)) {
                        return new WidgetLibGridAdvertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_lib_grid_advert is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETLIBGRIDMENUVIEW: {
                    if("layout/widget_lib_grid_menu_view_0".equals(tag)) {
                        return new WidgetLibGridMenuViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_lib_grid_menu_view is invalid. Received: " + tag);
                }
                // Last case, local number 33. A new layout added after it needs a constant of 34
                // and a case of the same shape.
                case  LAYOUT_WIDGETSHIFTDETAILPASSENGER: {
                    if("layout/widget_shift_detail_passenger_0".equals(tag)) {
                        return new WidgetShiftDetailPassengerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_shift_detail_passenger is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
        // for a listed layout either returns or throws.
        return null;
    }

    /**
     * Returns the mappers from androidx.databinding.library.baseAdapters and com.caltevan.lib alongside
     * this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list of two new mapper instances on each call. The capacity of 2 equals the
        // number of entries added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The first dependency is the baseAdapters mapper from the data binding library, followed
        // by this project's com.caltevan.lib mapper. The list keeps that order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.caltevan.lib.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps a binding-variable id to its name through BrIdStrings. That table has a single entry,
     * so convertBrIdToString(0) returns "_all" and any other id returns null, since
     * SparseArray.get gives null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdStrings.brIdNames.get(localId);
    }

    /**
     * The overload for layouts inflated into several root views. An empty or null array returns
     * null. For a layout listed here, views[0] must carry a tag, or a RuntimeException is thrown.
     * Every path that does not throw returns null, so this mapper builds no binding from a view
     * array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as the single-view overload. A result of 0 skips the tag check
        // entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned both for unknown layouts and for listed layouts whose first view has a tag.
        return null;
    }

    /**
     * The reverse of the tag check in getDataBinder: takes a root-view tag and returns its
     * R.layout id, or 0 when the tag is null or not listed. For example,
     * "layout/activity_lib_web_0" gives R.layout.activity_lib_web, while
     * "layout/activity_lib_web_1" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // The boxed Integer is checked for null before returning. The conditional has type int, so
        // returning a null Integer directly would throw NullPointerException when unboxed.
        Integer layoutId = LayoutIds.layoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Names of binding-variable ids, read by convertBrIdToString. The field is public, static and
     * filled once when the class loads.
     */
    public static final class BrIdStrings {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
        static {
            // Id 0 is the only entry, named "_all".
            brIdNames.put(0, "_all");
        }
    }

    /**
     * Maps a root-view tag string to its R.layout id, read by getLayoutId. It holds the same 33
     * tag strings that the switch in getDataBinder compares against. A tag changed in one place
     * but not the other makes getLayoutId and getDataBinder disagree.
     */
    public static final class LayoutIds {
        /**
         * With a requested capacity of 33, HashMap rounds its table up to 64 buckets with a resize
         * threshold of 48 at the default load factor of 0.75. The 33 entries therefore fit without
         * a resize.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(33);
        static {
            // Each key is "layout/" plus the layout name plus "_0", the only suffix the switch
            // accepts. The value is the same R.layout id used as a key in
            // INTERNAL_LAYOUT_ID_LOOKUP.
            layoutIds.put("layout/activity_lib_add_emergency_0", com.caltevan.base.R.layout.activity_lib_add_emergency);
            layoutIds.put("layout/activity_lib_add_passenger_0", com.caltevan.base.R.layout.activity_lib_add_passenger);
            layoutIds.put("layout/activity_lib_cancel_account_0", com.caltevan.base.R.layout.activity_lib_cancel_account);
            layoutIds.put("layout/activity_lib_cancel_account_choice_0", com.caltevan.base.R.layout.activity_lib_cancel_account_choice);
            layoutIds.put("layout/activity_lib_change_password_0", com.caltevan.base.R.layout.activity_lib_change_password);
            layoutIds.put("layout/activity_lib_change_phone_0", com.caltevan.base.R.layout.activity_lib_change_phone);
            layoutIds.put("layout/activity_lib_choice_contact_0", com.caltevan.base.R.layout.activity_lib_choice_contact);
            layoutIds.put("layout/activity_lib_choice_provoince_0", com.caltevan.base.R.layout.activity_lib_choice_provoince);
            layoutIds.put("layout/activity_lib_coupon_0", com.caltevan.base.R.layout.activity_lib_coupon);
            layoutIds.put("layout/activity_lib_coupon_choice_0", com.caltevan.base.R.layout.activity_lib_coupon_choice);
            layoutIds.put("layout/activity_lib_coupon_rule_0", com.caltevan.base.R.layout.activity_lib_coupon_rule);
            layoutIds.put("layout/activity_lib_emergency_list_0", com.caltevan.base.R.layout.activity_lib_emergency_list);
            layoutIds.put("layout/activity_lib_fragment_0", com.caltevan.base.R.layout.activity_lib_fragment);
            layoutIds.put("layout/activity_lib_idcard_scan_0", com.caltevan.base.R.layout.activity_lib_idcard_scan);
            layoutIds.put("layout/activity_lib_login_0", com.caltevan.base.R.layout.activity_lib_login);
            layoutIds.put("layout/activity_lib_login_code_0", com.caltevan.base.R.layout.activity_lib_login_code);
            layoutIds.put("layout/activity_lib_login_password_0", com.caltevan.base.R.layout.activity_lib_login_password);
            layoutIds.put("layout/activity_lib_member_right_detail_0", com.caltevan.base.R.layout.activity_lib_member_right_detail);
            layoutIds.put("layout/activity_lib_passenger_0", com.caltevan.base.R.layout.activity_lib_passenger);
            layoutIds.put("layout/activity_lib_pdf_web_0", com.caltevan.base.R.layout.activity_lib_pdf_web);
            layoutIds.put("layout/activity_lib_protocol_0", com.caltevan.base.R.layout.activity_lib_protocol);
            layoutIds.put("layout/activity_lib_rich_0", com.caltevan.base.R.layout.activity_lib_rich);
            layoutIds.put("layout/activity_lib_set_password_0", com.caltevan.base.R.layout.activity_lib_set_password);
            layoutIds.put("layout/activity_lib_web_0", com.caltevan.base.R.layout.activity_lib_web);
            layoutIds.put("layout/activity_temp_0", com.caltevan.base.R.layout.activity_temp);
            layoutIds.put("layout/dialog_advent_push_0", com.caltevan.base.R.layout.dialog_advent_push);
            layoutIds.put("layout/include_lib_add_adult_view_0", com.caltevan.base.R.layout.include_lib_add_adult_view);
            layoutIds.put("layout/popup_lib_carry_0", com.caltevan.base.R.layout.popup_lib_carry);
            layoutIds.put("layout/widget_banner_infinite_0", com.caltevan.base.R.layout.widget_banner_infinite);
            layoutIds.put("layout/widget_dialog_advent_push_0", com.caltevan.base.R.layout.widget_dialog_advent_push);
            layoutIds.put("layout/widget_lib_grid_advert_0", com.caltevan.base.R.layout.widget_lib_grid_advert);
            layoutIds.put("layout/widget_lib_grid_menu_view_0", com.caltevan.base.R.layout.widget_lib_grid_menu_view);
            // Last of the 33 entries. It pairs with LAYOUT_WIDGETSHIFTDETAILPASSENGER, local
            // number 33.
            layoutIds.put("layout/widget_shift_detail_passenger_0", com.caltevan.base.R.layout.widget_shift_detail_passenger);
        }
    }
}

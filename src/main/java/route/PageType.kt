/*
 * Ties each numeric page code to the screen class that serves it, so one integer can travel as a
 * request code, a result code or a push field and later be turned back into a page. fromType and
 * its aliases fromValue and fromCode search the constants in order and return the first whose type
 * matches, or null. The caller then reads pageClass, or its alias activityClass, to start that
 * screen.
 */
package route

import com.caltevan.app.main.ChangeToActivity
import com.caltevan.app.main.MainActivity
import com.caltevan.base.account.CancelChoice
import com.caltevan.base.account.ChangePassword
import com.caltevan.base.account.ChangePhone
import com.caltevan.base.passenger.AddPassengerActivity
import com.caltevan.base.passenger.ContactActivity
import com.caltevan.client.car.charter.CharterDayCreate
import com.caltevan.client.car.charter.CharterLineCreate
import com.caltevan.client.car.charter.CharterOrderList
import com.caltevan.client.car.handy.HandySiteActivity
import com.caltevan.client.car.helpold.HelpOldHome
import com.caltevan.client.car.hire.HireOrderList
import com.caltevan.client.car.intercity.CreateQuickActivity
import com.caltevan.client.car.intercity.IntercityCity
import com.caltevan.client.car.intercity.IntercityNotesActivity
import com.caltevan.client.car.intercity.QuickOrderDetail
import com.caltevan.client.car.intercity.QuickOrderList
import com.caltevan.client.car.online.OnlineHomeActivity
import com.caltevan.client.car.online.OnlineOrderList
import com.caltevan.client.main.PayActivity
import com.caltevan.ticket.expand.bus.BusArtificialActivity
import com.caltevan.ticket.expand.bus.BusChoiceCityActivity
import com.caltevan.ticket.expand.bus.BusOrderDetailActivity
import com.caltevan.ticket.expand.bus.BusOrderListActivity
import com.caltevan.ticket.expand.bus.BusShiftListActivity
import com.caltevan.ticket.expand.grab.GrabOrderDetailActivity
import com.caltevan.ticket.expand.grab.GrabTrainSubmitActivity
import com.caltevan.ticket.expand.train.TrainAddChildActivity
import com.caltevan.ticket.expand.train.TrainChoiceCityActivity
import com.caltevan.ticket.expand.train.TrainContactActivity
import com.caltevan.ticket.expand.train.TrainLoginMobileActivity
import com.caltevan.ticket.expand.train.TrainOrderActivity
import com.caltevan.ticket.expand.train.TrainOrderListActivity
import com.caltevan.ticket.expand.train.TrainShiftDetailActivity
import com.caltevan.ticket.expand.train.TrainShiftListActivity
import com.caltevan.ticket.main.CalendarActivity
import com.caltevan.ticket.main.StationActivity

/**
 * 页面类型：type 为页面编码(同时用作 requestCode/resultCode 与推送的 pageType)，pageClass 为该页面。
 * 100 起为车票，200 起为用车，300 起为我的/服务，与 TicketPageType、RoutePageType、ServicePageType 的编码一致。
 * 火车站选择(TrainChoiceCityActivity)的出发地 1、目的地 2：改签列表以 2 打开目的地选择并以结果码 2 取回。
 */
enum class PageType(val type: Int, val pageClass: Class<*>) {
    /**
     * Several constants share one class; for example, ACTIVITY_BUS and ACTIVITY_TRAIN both use
     * ChangeToActivity. The class alone cannot tell them apart, so a receiver must go by the code.
     */
    ACTIVITY_BUS(100, ChangeToActivity::class.java),
    ACTIVITY_TRAIN(101, ChangeToActivity::class.java),
    MAIN_BUS_START(102, BusChoiceCityActivity::class.java),
    MAIN_BUS_END(103, BusChoiceCityActivity::class.java),
    MAIN_BUS_CALENDAR(104, CalendarActivity::class.java),
    MAIN_BUS_STATION(105, StationActivity::class.java),
    MAIN_BUS_SEARCH(106, BusShiftListActivity::class.java),
    MAIN_BUS_ORDER_LIST(107, BusOrderListActivity::class.java),
    MAIN_BUS_ORDER_DETAIL(108, BusOrderDetailActivity::class.java),
    BUS_ARTIFICIAL(109, BusArtificialActivity::class.java),
    /**
     * MAIN_TRAIN (110) and MAIN_TRAIN_ORDER_RE_BUY (118) both open MainActivity; only the code
     * distinguishes the two.
     */
    MAIN_TRAIN(110, MainActivity::class.java),
    /**
     * These two take 1 and 2 rather than 111 and 112, so fromType(111) and fromType(112) return
     * null while fromType(1) returns MAIN_TRAIN_START. No other constant uses 1 or 2, so each
     * lookup has a single match.
     */
    MAIN_TRAIN_START(1, TrainChoiceCityActivity::class.java),
    MAIN_TRAIN_END(2, TrainChoiceCityActivity::class.java),
    MAIN_TRAIN_CALENDAR(113, CalendarActivity::class.java),
    MAIN_TRAIN_STATION(114, StationActivity::class.java),
    MAIN_TRAIN_SEARCH(115, TrainShiftListActivity::class.java),
    MAIN_TRAIN_ORDER_DETAIL(116, TrainOrderActivity::class.java),
    MAIN_TRAIN_ORDER_LIST(117, TrainOrderListActivity::class.java),
    MAIN_TRAIN_ORDER_RE_BUY(118, MainActivity::class.java),
    TRAIN_SHIFT_DETAIL(119, TrainShiftDetailActivity::class.java),
    /**
     * 120 and 121 open the same TrainAddChildActivity, as 123 and 124 do for
     * TrainLoginMobileActivity; only the code sets them apart.
     */
    TRAIN_SHIFT_DETAIL_CHILD(120, TrainAddChildActivity::class.java),
    TRAIN_SHIFT_DETAIL_OTHER_CHILD(121, TrainAddChildActivity::class.java),
    TRAIN_PASSENGER_CHOICE(122, TrainContactActivity::class.java),
    TRAIN_PASSENGER_LOGIN(123, TrainLoginMobileActivity::class.java),
    TRAIN_PASSENGER_LOGIN_OTHER(124, TrainLoginMobileActivity::class.java),
    GRAB_ORDER_DETAIL(125, GrabOrderDetailActivity::class.java),
    GRAB_ORDER_SUBMIT(126, GrabTrainSubmitActivity::class.java),

    /**
     * Codes 200 to 221 are the car-service pages, and RoutePageType reads several of its codes
     * from these constants.
     */
    ACTIVITY_INTERCITY(200, ChangeToActivity::class.java),
    ACTIVITY_CHARTER(201, ChangeToActivity::class.java),
    ACTIVITY_HAILING(202, ChangeToActivity::class.java),
    ACTIVITY_HANDY(203, ChangeToActivity::class.java),
    INTERCITY_MAIN(204, MainActivity::class.java),
    INTERCITY_HOME(205, IntercityCity::class.java),
    INTERCITY_PASSENGER(206, ContactActivity::class.java),
    INTERCITY_NOTE(207, IntercityNotesActivity::class.java),
    INTERCITY_SITE(208, HandySiteActivity::class.java),
    INTERCITY_QUICK_ORDER_LIST(209, QuickOrderList::class.java),
    INTERCITY_QUICK_ORDER_DETAIL(210, QuickOrderDetail::class.java),
    INTERCITY_HIRE_ORDER_LIST(211, HireOrderList::class.java),
    CREATE_QUICK(212, CreateQuickActivity::class.java),
    CHARTER_MAIN(213, MainActivity::class.java),
    CHARTER_DAY(214, CharterDayCreate::class.java),
    CHARTER_LINE(215, CharterLineCreate::class.java),
    CHARTER_PASSENGER(216, AddPassengerActivity::class.java),
    CHARTER_ORDER_LIST(217, CharterOrderList::class.java),
    ONLINE_MAP(218, OnlineHomeActivity::class.java),
    ONLINE_ORDER_LIST(219, OnlineOrderList::class.java),
    HELP_HOME(220, HelpOldHome::class.java),
    PAGE_PAY(221, PayActivity::class.java),

    /**
     * Codes 300 to 305 follow. OWN_CHANGE_PHONE (303) and SET_CHANGE_PHONE (304) both open
     * ChangePhone.
     */
    MAIN_ORDER(300, ChangeToActivity::class.java),
    MAIN_OWN(301, MainActivity::class.java),
    OWN_PERSONAL_CANCEL_ACCOUNT(302, CancelChoice::class.java),
    OWN_CHANGE_PHONE(303, ChangePhone::class.java),
    SET_CHANGE_PHONE(304, ChangePhone::class.java),
    SET_CHANGE_PASSWORD(305, ChangePassword::class.java);

    /**
     * value, code and pageCode all return type, and activityClass returns pageClass, so callers
     * using any of these names read the same field.
     */
    val value: Int
        get() = type

    val code: Int
        get() = type

    val pageCode: Int
        get() = type

    val activityClass: Class<*>
        get() = pageClass

    companion object {
        /**
         * 未知编码返回 null
         */
        @JvmStatic
        fun fromType(type: Int): PageType? = entries.firstOrNull { it.type == type }

        /**
         * This forwards to fromType, so it gives the same null for an unknown code.
         */
        @JvmStatic
        fun fromValue(value: Int): PageType? = fromType(value)

        @JvmStatic
        fun fromCode(code: Int): PageType? = fromType(code)
    }
}

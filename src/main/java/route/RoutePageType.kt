/*
 * Lists the car-service pages that a push can open, pairing each code with the activity to start;
 * fromType turns a received code back into an entry or null.
 */
package route

import com.caltevan.app.main.ChangeToActivity
import com.caltevan.app.main.MainActivity
import com.caltevan.client.car.charter.CharterOrderList
import com.caltevan.client.car.hire.HireOrderList
import com.caltevan.client.car.intercity.QuickOrderList
import com.caltevan.client.car.online.OnlineHomeActivity
import com.caltevan.client.car.online.OnlineOrderList

/**
 * 用车类推送页面(编码 200 起)：打开的页面；MainActivity 表示切换首页业务标签
 */
enum class RoutePageType(val type: Int, val activityClass: Class<*>) {
    /**
     * Each code is read from the matching PageType constant, so the two enums cannot disagree on a
     * number, though the page class is still given separately here.
     */
    ACTIVITY_INTERCITY(PageType.ACTIVITY_INTERCITY.type, ChangeToActivity::class.java),
    ACTIVITY_CHARTER(PageType.ACTIVITY_CHARTER.type, ChangeToActivity::class.java),
    ACTIVITY_HAILING(PageType.ACTIVITY_HAILING.type, ChangeToActivity::class.java),
    ACTIVITY_HANDY(PageType.ACTIVITY_HANDY.type, ChangeToActivity::class.java),
    INTERCITY_MAIN(PageType.INTERCITY_MAIN.type, MainActivity::class.java),
    INTERCITY_QUICK_ORDER_LIST(PageType.INTERCITY_QUICK_ORDER_LIST.type, QuickOrderList::class.java),
    INTERCITY_HIRE_ORDER_LIST(PageType.INTERCITY_HIRE_ORDER_LIST.type, HireOrderList::class.java),
    CHARTER_MAIN(PageType.CHARTER_MAIN.type, MainActivity::class.java),
    CHARTER_ORDER_LIST(PageType.CHARTER_ORDER_LIST.type, CharterOrderList::class.java),
    ONLINE_ORDER_LIST(PageType.ONLINE_ORDER_LIST.type, OnlineOrderList::class.java),
    ONLINE_MAP(PageType.ONLINE_MAP.type, OnlineHomeActivity::class.java);

    /**
     * A code that PageType knows but this enum lacks, such as 205 for INTERCITY_HOME, returns null
     * here.
     */
    companion object {
        /**
         * 未知编码返回 null
         */
        @JvmStatic
        fun fromType(type: Int): RoutePageType? = entries.firstOrNull { it.type == type }
    }
}

/*
 * Maps a page code to the activity class to open for it. Each code is taken from PageType, so the
 * two enums share their codes. fromType scans the entries in declaration order and returns the
 * first with a matching code. Two entries point at ChangeToActivity and two at MainActivity, so
 * only the code tells each pair apart.
 */
package types

import com.caltevan.app.main.ChangeToActivity
import com.caltevan.app.main.MainActivity
import com.caltevan.ticket.expand.bus.BusOrderDetailActivity
import com.caltevan.ticket.expand.bus.BusOrderListActivity
import com.caltevan.ticket.expand.train.TrainOrderActivity
import com.caltevan.ticket.expand.train.TrainOrderListActivity
import route.PageType

/**
 * 车票类推送页面(编码 100 起)：打开的页面；MainActivity 表示切换首页业务标签
 */
enum class TicketPageType(val type: Int, val activityClass: Class<*>) {
    ACTIVITY_BUS(PageType.ACTIVITY_BUS.type, ChangeToActivity::class.java),
    ACTIVITY_TRAIN(PageType.ACTIVITY_TRAIN.type, ChangeToActivity::class.java),
    MAIN_BUS_ORDER_LIST(PageType.MAIN_BUS_ORDER_LIST.type, BusOrderListActivity::class.java),
    MAIN_BUS_ORDER_DETAIL(PageType.MAIN_BUS_ORDER_DETAIL.type, BusOrderDetailActivity::class.java),
    MAIN_TRAIN(PageType.MAIN_TRAIN.type, MainActivity::class.java),
    MAIN_TRAIN_ORDER_DETAIL(PageType.MAIN_TRAIN_ORDER_DETAIL.type, TrainOrderActivity::class.java),
    MAIN_TRAIN_ORDER_LIST(PageType.MAIN_TRAIN_ORDER_LIST.type, TrainOrderListActivity::class.java),
    MAIN_TRAIN_ORDER_RE_BUY(PageType.MAIN_TRAIN_ORDER_RE_BUY.type, MainActivity::class.java);

    companion object {
        /**
         * 未知编码返回 null
         */
        @JvmStatic
        fun fromType(type: Int): TicketPageType? = entries.firstOrNull { it.type == type }
    }
}

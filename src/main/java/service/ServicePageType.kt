/*
 * Maps a numeric page code to the Activity class to open. fromType scans the entries in
 * declaration order, so if two codes were equal the first would win.
 */
package service

import com.caltevan.app.main.ChangeToActivity
import com.caltevan.app.main.feedback.FeedbackActivity
import com.caltevan.base.coupon.CouponActivity
import route.PageType

/**
 * 我的/服务类推送页面(编码 300 起)：打开的页面
 */
enum class ServicePageType(val type: Int, val activityClass: Class<*>) {
    /**
     * Reuses the code of PageType.MAIN_ORDER rather than having a number of its own.
     */
    MAIN_ORDER(PageType.MAIN_ORDER.type, ChangeToActivity::class.java),
    FEEDBACK(306, FeedbackActivity::class.java),
    COUPON(307, CouponActivity::class.java);

    companion object {
        /**
         * 未知编码返回 null
         */
        @JvmStatic
        fun fromType(type: Int): ServicePageType? = entries.firstOrNull { it.type == type }
    }
}

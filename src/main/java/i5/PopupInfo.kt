/*
 * Each constant passes its number as PopupPriority's priority, 0 for NOTIFY and 1 for MUST, and
 * hide returns all constants as a set.
 */
package i5

import com.caltevan.base.util.PopupPriority

/**
 * 城际下单页的先后弹窗：线路公告（NOTIFY）先于乘车须知（MUST）。
 */
enum class PopupInfo(override val priority: Int) : PopupPriority {
    NOTIFY(0),
    MUST(1);

    companion object {
        /** 下单页管理的全部弹窗类型（每种都报告状态后才开始显示）。 */
        @JvmStatic
        fun hide(): Set<PopupInfo> = values().toSet()
    }
}

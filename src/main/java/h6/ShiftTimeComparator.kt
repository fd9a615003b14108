package h6

import com.caltevan.lib.util.DateUtil
import x5.ShiftItem

/**
 * Orders shift rows by departure time, earliest first (rows without a time last).
 */
open class ShiftTimeComparator : Comparator<ShiftItem> {

    override fun compare(o1: ShiftItem, o2: ShiftItem): Int = time(o1).compareTo(time(o2))

    protected fun time(item: ShiftItem): Long {
        val drvTime = item.busShiftInfo?.getDrvTime() ?: item.carBusQuiteInfo?.getDrvTime()
        if (drvTime.isNullOrBlank()) return Long.MAX_VALUE
        val time = DateUtil.getDateTime(drvTime, "yyyy-MM-dd HH:mm")
        return if (time == 0L) Long.MAX_VALUE else time
    }
}

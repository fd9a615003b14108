package h6

import enums.SchTypeCode
import x5.ShiftItem

/**
 * Puts roll (流水) bus shifts before the fixed ones, each group by departure time.
 */
class RollShiftSorter : ShiftTimeComparator() {

    override fun compare(o1: ShiftItem, o2: ShiftItem): Int {
        val r1 = if (o1.busShiftInfo?.schType == SchTypeCode.ROLL) 0 else 1
        val r2 = if (o2.busShiftInfo?.schType == SchTypeCode.ROLL) 0 else 1
        return if (r1 != r2) r1 - r2 else super.compare(o1, o2)
    }
}

package h6

import com.caltevan.base.data.enums.YesNo
import enums.ShiftSellType
import x5.ShiftItem

/**
 * Puts sellable rows (seats left, not forbidden, line on sale) before the others, each group by
 * departure time.
 */
class ShiftSorter : ShiftTimeComparator() {

    override fun compare(o1: ShiftItem, o2: ShiftItem): Int {
        val s1 = if (sellable(o1)) 0 else 1
        val s2 = if (sellable(o2)) 0 else 1
        return if (s1 != s2) s1 - s2 else super.compare(o1, o2)
    }

    private fun sellable(item: ShiftItem): Boolean {
        item.busShiftInfo?.let { return it.seatAmountValue > 0 && it.forbidStatus != YesNo.TRUE }
        item.carBusQuiteInfo?.let { return it.blockNumber > 0 && it.getLineState() == ShiftSellType.SHIFT_SELL }
        return true
    }
}

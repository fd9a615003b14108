package h6

import x5.ShiftItem

/**
 * Orders the sellable shifts: by departure time, then the cheaper first.
 */
class FilterShiftSorter : ShiftTimeComparator() {

    override fun compare(o1: ShiftItem, o2: ShiftItem): Int {
        val byTime = time(o1).compareTo(time(o2))
        return if (byTime != 0) byTime else price(o1).compareTo(price(o2))
    }

    private fun price(item: ShiftItem): Double =
        item.busShiftInfo?.fullPriceValue ?: item.carBusQuiteInfo?.providerPriceValue ?: Double.MAX_VALUE
}

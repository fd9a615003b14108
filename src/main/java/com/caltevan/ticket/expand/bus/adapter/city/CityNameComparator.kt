/*
 * Orders cities by shortName through the given collator, treating a null shortName as an empty
 * string.
 */
package com.caltevan.ticket.expand.bus.adapter.city

import com.caltevan.ticket.data.dao.bean.BusCityInfo
import java.text.Collator

class CityNameComparator(
    private val collator: Collator
) : Comparator<BusCityInfo> {

    override fun compare(o1: BusCityInfo, o2: BusCityInfo): Int {
        val n1 = o1.shortName ?: ""
        val n2 = o2.shortName ?: ""
        return collator.compare(n1, n2)
    }
}

/*
 * Sorts the empty string after every other string and ranks all non-empty strings as equal.
 */
package com.caltevan.ticket.expand.bus.adapter.city

class EmptyKeyLastComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        val aEmpty = a == ""
        val bEmpty = b == ""
        return compareValues(if (aEmpty) 1 else 0, if (bEmpty) 1 else 0
        )
    }
}

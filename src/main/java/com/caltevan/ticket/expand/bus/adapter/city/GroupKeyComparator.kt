/*
 * Uses the wrapped comparator first and falls back to natural string order on ties, so distinct
 * keys never compare as equal.
 */
package com.caltevan.ticket.expand.bus.adapter.city

class GroupKeyComparator(
    private val keyComparator: Comparator<String>
) : Comparator<String> {

    override fun compare(a: String, b: String): Int {
        val result = keyComparator.compare(a, b)
        return if (result == 0) compareValues(a, b) else result
    }
}

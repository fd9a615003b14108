/*
 * A single-method callback that receives the position of a newly selected tab.
 */
package com.caltevan.lib.widget.tabmore

fun interface OnTabSelectListener {
    fun onSelect(position: Int)
}

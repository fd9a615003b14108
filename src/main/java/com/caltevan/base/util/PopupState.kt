/*
 * Popup states; PopupManager compares value so a state only advances.
 */
package com.caltevan.base.util

enum class PopupState(val value: Int) {
    HIDDEN(0),
    PENDING_SHOW(1),
    SHOWN(2)
}

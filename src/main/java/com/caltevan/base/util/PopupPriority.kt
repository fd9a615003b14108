/*
 * Gives each popup type a rank; PopupManager shows lower values first.
 */
package com.caltevan.base.util

interface PopupPriority {
    val priority: Int
}

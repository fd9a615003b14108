/*
 * Accepts a string that starts with "#" and has seven or more characters, so "#FFF" is rejected.
 */
package com.caltevan.base.util

import kotlin.jvm.JvmStatic

object ColorUtil {

    @JvmStatic
    fun isColor(color: String?): Boolean {
        return color != null && !color.isBlank()
                && color.length >= 7 && (color.startsWith("#", false))
    }
}

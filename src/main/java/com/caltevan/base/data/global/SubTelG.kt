/*
 * Parcelable sub-hotline with a name and a number.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 子热线
 */
@Parcelize
class SubTelG(
    var name: String? = null,
    var tel: String? = null
) : Parcelable {
    /**
     * Alias of tel.
     */
    val telNo: String?
        get() = tel
}

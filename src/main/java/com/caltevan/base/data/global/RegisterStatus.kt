/*
 * Parcelable registration answer holding two YesNo fields.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.YesNo
import kotlinx.parcelize.Parcelize

/**
 * 是否已注册
 */
@Parcelize
class RegisterStatus(
    var registered: YesNo? = null,
    var result: YesNo? = null
) : Parcelable {
    /**
     * Returns result, not registered.
     */
    fun getStatus(): YesNo? = result
}

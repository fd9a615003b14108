/*
 * Parcelable record of one order refund, keeping its reason, time and amounts as strings and
 * exposing a check of the refunded flag.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import com.caltevan.base.data.enums.YesNo
import kotlinx.android.parcel.Parcelize

@Parcelize
class OrderRefundInfo(
        private var refundNo: String? = null,
        var refundReason: String? = null,
        var refundTime: String? = null,
        private var refunded: String? = null,
        private var refundAmount: String? = null,
        private var refundDisAmount: String? = null,
        var refundRealAmount: String? = null,
) : Parcelable {

    /**
     * True only when refunded equals the string from YesNo.TRUE.value(), using Kotlin's null-safe
     * equality.
     */
    fun isRefunded(): Boolean {
        return refunded == YesNo.TRUE.value()
    }
}

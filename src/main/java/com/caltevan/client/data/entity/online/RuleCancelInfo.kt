/*
 * Groups four nullable strings with an optional list of RuleCancelDec entries.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The decs list is written element by element, so RuleCancelDec must stay Parcelable.
 */
@Parcelize
class RuleCancelInfo(
    val freeTime: String? = null,
    val notCancelTime: String? = null,
    val chargeVal: String? = null,
    val calcWay: String? = null,
    val decs: ArrayList<RuleCancelDec>? = null
) : Parcelable

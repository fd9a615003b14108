package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 乘车时长 描述
 */
@Parcelize
class DrvTimeDesc(
    val start: String? = null,
    val time: String? = null,
    val end: String? = null
) : Parcelable

package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *
 * 卖点信息
 */
@Parcelize
class SellPointInfo(
    val desc:String? = null,
    val iconUrl:String? = null,
    val serviceTel:String? = null,
    val sellType:String? = null
): Parcelable

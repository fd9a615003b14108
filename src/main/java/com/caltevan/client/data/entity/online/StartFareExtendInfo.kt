/*
 * Parcelable mileage and duration strings extending one tiered starting-fare entry.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StartFareExtendInfo(
    var mileage: String? = null,//里程
    var duration: String? = null,//时长
) : Parcelable

/*
 * Carries one address endpoint as Parcelable fields: coordinates, address texts, timing, site and
 * sort values; only areaNo may be null.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class QuickAddressHistoryInfo(
    val lng: String,
    val lat: String,
    val address: String,
    val detailAddress: String,
    val delayTime: String,
    val shiftStartTime: String,
    val siteNo: String,
    val sort: String,
    val areaNo: String?
): Parcelable

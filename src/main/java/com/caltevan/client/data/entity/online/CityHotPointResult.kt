/*
 * A Parcelable city point record. Its location is kept as one nullable String and is not parsed
 * here.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CityHotPointResult(
    val cityNo: String? = null,
    val name: String? = null,
    val address: String? = null,
    val location: String? = null
) : Parcelable

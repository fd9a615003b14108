/*
 * Holds an optional list of RoutePriceInfo entries that can travel in a Parcel.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RoutePriceResult (
    var routes: List<RoutePriceInfo>? = null
) : Parcelable

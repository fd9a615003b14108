/*
 * A single route point whose longitude and latitude are kept as text.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RoutePathInfo(
    val lng: String? = null,
    val lat: String? = null
): Parcelable

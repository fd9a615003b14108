/*
 * Parcelable data class that bundles an order number with the origin and destination city, address
 * and coordinates. Both confirmed flags default to true, so a new instance counts as confirmed
 * until a caller sets them otherwise.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderParams(
        var orderNo: String? = null, var fromCityName: String? = null,
        var fromAddress: String? = null, var fromLatLng: LatLng? = null,
        var fromAddressConfirmed: Boolean = true,

        var toCityName: String? = null,
        var toAddress: String? = null, var toLatLng: LatLng? = null,
        var toAddressConfirmed: Boolean = true,
) : Parcelable

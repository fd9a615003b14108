/*
 * Holds a driver's dispatch position as one Parcelable string and turns it into a map LatLng when
 * asked.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.android.parcel.Parcelize

@Parcelize
class DriverLocation(
        private var dispatchLocation: String? = null,
) : Parcelable {

    fun toLatLng(): LatLng {
        var lat = 0.0
        var lng = 0.0
        // A null or blank string leaves both coordinates at 0.0, so the result is LatLng(0.0,
        // 0.0); "120.5,30.2" gives LatLng(30.2, 120.5).
        if (!dispatchLocation.isNullOrBlank()) {
            // Stored as "lng,lat"
            val latlngArr = dispatchLocation?.split(",")?.toTypedArray()
            lat = latlngArr?.get(1)?.toDouble() ?: 0.0
            lng = latlngArr?.get(0)?.toDouble() ?: 0.0
        }
        return LatLng(lat, lng)
    }
}

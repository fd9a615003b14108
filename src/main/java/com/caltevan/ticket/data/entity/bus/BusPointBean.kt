/*
 * Wraps a boarding or an alighting point and derives display values on each access. Every getter
 * reads startBoard first and uses endBoard only when startBoard is null.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.lib.util.DateUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
class BusPointBean(var startBoard: PointStartBoard? = null,
                       var endBoard: PointEndBoard? = null,
                       var isFirst: Boolean = false,
                       var isChecked: Boolean = false
):Parcelable {
    // "lng,lat" location parsed into (lat, lng)
    val coordinates: Pair<Double, Double>?
        get() {
        // A location "116.4,39.9" yields (39.9, 116.4); a part that fails to parse leaves fewer
        // than two numbers, so null is returned and endBoard is not tried.
        startBoard?.let {
            val locationArray = (it.location ?: "").split(",")
                .takeIf { parts -> parts.size == 2 }
                ?.mapNotNull { v -> v.toDoubleOrNull() }
            if (locationArray?.size == 2) {
                return Pair(locationArray[1], locationArray[0])
            }
            return null
        }
        endBoard?.let {
            val locationArray = (it.location ?: "").split(",")
                .takeIf { parts -> parts.size == 2 }
                ?.mapNotNull { v -> v.toDoubleOrNull() }
            if (locationArray?.size == 2) {
                return Pair(locationArray[1], locationArray[0])
            }
            return null
        }
        return null
    }


    val stationName: String
        get() {
        startBoard?.let {
            return it.address?: ""
        }
        endBoard?.let {
            return it.address?:""
        }
        return ""
    }

    val stationId: String
        get() {
        startBoard?.let {
            return it.boardingName ?: ""
        }
        endBoard?.let {
            return it.alightingName ?: ""
        }
        return ""
    }

    val formattedTime: String
        get() {
        // The time is parsed with the pattern yyyy-MM-dd HH:mm and reformatted as HH:mm; a missing
        // time passes an empty string.
        val time = startBoard?.let { it.boardingTime ?: "" } ?: (endBoard?.alightingTime ?: "")
        return DateUtil.getDateTime(time, "yyyy-MM-dd HH:mm", "HH:mm")
    }

    val isSelectable: Boolean
        get() {
        val sequenceStr = startBoard?.let { it.sequence ?: "" } ?: (endBoard?.sequence ?: "")
        // Only a sequence of exactly 0 blocks selection; a missing or non-numeric sequence becomes
        // -1 and stays selectable.
        val sequence = sequenceStr.toIntOrNull() ?: -1
        return sequence != 0
    }



}

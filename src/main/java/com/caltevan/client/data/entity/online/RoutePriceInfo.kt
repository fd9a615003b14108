/*
 * Bundles a route quote made of its path points, priced business options and route id, and turns
 * them into display text and map coordinates. Both text getters read only the first business, and
 * toLatLngs turns the text coordinates into Tencent map LatLng points.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.android.parcel.Parcelize
import kotlin.math.ceil

@Parcelize
class RoutePriceInfo(
    private val motorwayAmount: String? = null,
    val routePaths: List<RoutePathInfo>? = null,
    val businesses: List<RouteBusinessInfo>? = null,
    val routeId: String? = null
) : Parcelable {
    // Rounds the first business's use time up to whole minutes, then splits it into hours and minutes
    fun getUseTimeText(): String {
        var text = ""
        val minStr =
            if (businesses.isNullOrEmpty()) {
                ""
            } else {
                val min = ceil(((businesses[0].useTime)?.toDouble() ?: 0.0) * 1.0 / 60)
                TextUtil.subZeroAndDot(min)
            }

        (minStr.toIntOrNull())?.let {
            val h = Math.floor(it.toDouble() / 60).toInt()
            val m = it % 60
            if (h > 0) {
                text += "${h}小时"
            }

            if (m > 0) {
                text += "${m}分钟"
            }
        }
        return text
    }

    // Rounds the first business's mileage up to whole kilometres
    fun getMileageText(): String {
        return if (businesses.isNullOrEmpty()) {
            ""
        } else {
            // For example, mileage "12345" gives 12.345, which rounds up to 13.
            val min = ceil((businesses[0].mileage?.toDouble() ?: 0.0) * 1.0 / 1000)
            TextUtil.subDoubleText(min)
        }
    }

    companion object {
        fun toLatLngs(routePaths: List<RoutePathInfo>?) : ArrayList<LatLng> {
            val ps = ArrayList<LatLng>()
            routePaths?.let { list ->
                list.forEach {
                    // A missing lat or lng becomes 0.0, and text that is not a number throws.
                    ps.add(LatLng(it.lat?.toDouble() ?: 0.0, it.lng?.toDouble() ?: 0.0))
                }
            }
            return ps
        }
    }

    fun getMotorwayAmountValue(): Double {
        return TextUtil.strToDouble(motorwayAmount)
    }
}

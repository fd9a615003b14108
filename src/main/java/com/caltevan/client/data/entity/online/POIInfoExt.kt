/*
 * Holds one point of interest as raw Parcelable strings, with sub-POIs nested as the same type.
 * The accessors below parse the private distance and the comma-separated location again on each
 * call. Null or malformed text gives 0.0 instead of an exception.
 */
package com.caltevan.client.data.entity.online

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class POIInfoExt(
    var id: String? = null,
    var title: String? = null,
    private var location: String? = null,
    private var distance: String? = null,
    var regionNo: String? = null,
    var selfed: String? = null,
    private var provinceName: String? = null,
    var cityName: String? = null,
    private var countyName: String? = null,
    var address: String? = null,
    private var poiType: String? = null,
    var navigationContentNo: String? = null,
    var navigationContentAbstractImgUrl: String? = null,
    private var scope: List<List<List<String>>>? = null,
    var category: String? = null,
    var tpped: String? = null,
    var subPois: MutableList<POIInfoExt>? = null
) : Parcelable {

    // 提供 get 方法
    fun getDistanceValue(): Double {
        return try {
            // The !! turns a null distance into an exception, so the catch returns 0.0 for it as
            // well as for non-numeric text.
            distance!!.toDouble()
        } catch (e: Throwable) {
            0.0
        }
    }

    fun getLongitude(): Double {
        return try {
            // Location is read as latitude then longitude, so "31.2,121.5" yields 121.5 here; text
            // without a comma fails the index and gives 0.0.
            location!!.split(",")[1].toDouble()
        } catch (e: Throwable) {
            0.0
        }
    }

    fun getLatitude(): Double {
        return try {
            location!!.split(",")[0].toDouble()
        } catch (e: Throwable) {
            0.0
        }
    }

}

/*
 * Wraps a coordinate pair kept as strings and converts each one to Double through
 * TextUtil.strToDouble whenever it is read.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import com.caltevan.lib.util.TextUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
class PointInfo(
    private var longitude: String? = null,
    private var latitude: String? = null
) : Parcelable {

    // 转换为 double 类型的方法
    fun getLatitude(): Double {
        return TextUtil.strToDouble(latitude)
    }

    fun getLongitude(): Double {
        return TextUtil.strToDouble(longitude)
    }

    /**
     * Short aliases that delegate to the full-name getters.
     */
    fun getLat(): Double = getLatitude()

    fun getLng(): Double = getLongitude()

}

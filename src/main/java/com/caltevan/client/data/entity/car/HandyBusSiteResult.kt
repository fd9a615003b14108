/*
 * Carries one stop record with its coordinates, times, boarding and alighting flags and ordering,
 * all as nullable strings, and turns the string coordinates into doubles. Parcelize generates the
 * parceling from the primary constructor, and isChoice and isDisabled are the only fields that can
 * change after construction.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable

import com.caltevan.lib.util.TextUtil


import kotlinx.android.parcel.Parcelize

@Parcelize
data class HandyBusSiteResult(/**
 * 站点ID
 */
    val siteNo: String?,
    /**
     * 经度
     */
    val longitude: String?,
    /**
     * 纬度
     */
    val latitude: String?,
    /**
     * 站点名称
     */
    val siteName: String?,
    /**
     * 站点地址
     */
    val address: String?,
    /**
     * 站点描述
     */
    val description: String?,
    /**
     * 站点补时时间
     */
    val delayTime: String?,
    /**
     * 开车时间限制
     */
    val shiftStartTime: String?,
    /**
     * 站点登车时间
     */
    val boardingTime: String?,
    /**
     * 站点顺序
     */
    val sort: String?,
    val areaNo: String?,
    /**
     * 站点上车限制
     */
    val canUp: String?,
    /**
     * 站点下车限制
     */
    val canDown: String?,
    /**
     * 建议乘车站点
     */
    val canChoose: String?,
    /**
     * 选中
     */
    var isChoice: Boolean,
    /**
     * 是否禁用
     */
    var isDisabled: Boolean,
    /**
     * 发车时间
     */
    val departureTime: String?) : Parcelable {

    /**
     * Builds an empty record with every string null and both flags false.
     */
    constructor(): this(null, null, null, null,
            null, null, null, null, null,
            null, null, null, null, null, false, false, null)

    fun getLatitudeValue(): Double {
        // A null or empty latitude gives 0.0 without calling TextUtil.strToDouble; any other text
        // is left to strToDouble to parse.
        return if (latitude == null || latitude.isNullOrEmpty()) 0.0 else TextUtil.strToDouble(latitude)
    }

    fun getLongitudeValue(): Double {
        // Follows the same rule as getLatitudeValue: missing text gives 0.0, and anything else
        // goes to TextUtil.strToDouble.
        return if (longitude == null || longitude.isNullOrEmpty()) 0.0 else TextUtil.strToDouble(longitude)
    }

}

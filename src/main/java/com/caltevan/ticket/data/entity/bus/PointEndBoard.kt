/*
 * Describes one alighting point of a bus trip, holding code, name, time, address, location, city,
 * sequence and id as nullable strings, made parcelable by @Parcelize. The raw location string is
 * turned into a map LatLng on demand.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import geo.LatLngParser

import kotlinx.android.parcel.Parcelize

/**
 * 汽车票 到达上车点
 */
@Parcelize
class PointEndBoard(
    /** 下车点编码 */
    private var alightingCode: String? = null,
    /** 下车点名称 */
    val alightingName: String? = null,
    /** 下车点时间 */
    val alightingTime: String? = null,
    /** 下车点地址 */
    val address: String? = null,
    /** 下车点位置 */
    val location: String? = null,
    /** 下车点城市编号 */
    private val cityNo: String? = null,
    /** 下车点城市名称  */
    private val cityName: String? = null,
    val sequence: String? = null,
    val id: String? = null,
) : Parcelable {
    /**
     * Parsed anew by LatLngParser on each read; location itself stays as the raw string.
     */
    val locationLatLng: LatLng?
        get() = LatLngParser.parseLatLng(location)
}

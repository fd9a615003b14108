/*
 * Describes one boarding point of a bus trip, holding code, name, time, address, location, city,
 * sequence and id as nullable strings, made parcelable by @Parcelize. The location string is
 * converted into a map LatLng when requested.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import geo.LatLngParser

import kotlinx.android.parcel.Parcelize

/**
 * 汽车票 出发上车点
 */
@Parcelize
class PointStartBoard(
    /** 上车点编码 */
    val boardingCode: String? = null,
    /** 上车点名称  */
    val boardingName: String? = null,
    /** 上车点时间 */
    val boardingTime: String? = null,
    /** 上车点地址  */
    val address: String? = null,
    /** 上车点位置 */
    val location: String? = null,
    /** 上车点城市编号 */
    private val cityNo: String? = null,
    /** 上车点城市名称  */
    private val cityName: String? = null,
    val sequence: String? = null,
    val id: String? = null
) : Parcelable{
    /**
     * LatLngParser parses location again on every access, and the parsed value is not stored.
     */
    val locationLatLng: LatLng?
        get() = LatLngParser.parseLatLng(location)
}

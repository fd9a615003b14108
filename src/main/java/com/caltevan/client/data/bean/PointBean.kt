/*
 * PointBean is a parcelable pickup or drop-off point that can be built directly or mapped from a
 * bus site, an address-history entry or an area point. The sort value is kept as raw text and only
 * parsed when sortNumber is read. The flags isPoint and inPoly are private and are exposed only
 * through isPointOrInPoly.
 */
package com.caltevan.client.data.bean

import android.os.Parcelable

import com.caltevan.client.data.entity.car.HandyBusSiteResult
import com.caltevan.client.data.entity.car.QuickAddressHistoryInfo
import com.caltevan.lib.util.TextUtil

import entity.LineAreaResult

import kotlinx.android.parcel.Parcelize

/**
 * 出发点
 */
@Parcelize
class PointBean(val lat: Double,  //纬度
                val lng: Double,   //经度
                val address: String,
                var name: String,   //地址名称
                val takeTime: String = "",  //地址-开始上车时间
                val siteNo: String = "",  //地址-站点编号
                private val sort: String? = null,  //站点排序值
                private val inPoly: Boolean = true,  //是否在站点范围
                private val isPoint: Boolean = false,  //是否站点
                val areaNo: String = "",  //区域编号
                val isChangeTime: Boolean = false, //地址-开始上车时间是否可选择
) : Parcelable {
    /**
     * Null text fields from the site become empty strings, and the point is marked as a station.
     * Because inPoly keeps its default of true and isChangeTime its default of false, boarding
     * time is fixed for these points.
     */
    constructor(site: HandyBusSiteResult) : this(
        site.getLatitudeValue(),
        site.getLongitudeValue(),
        site.address ?: "",
        site.siteName ?: "",
        site.departureTime ?: "",
        site.siteNo ?: "",
        site.sort,
        isPoint = true,
        areaNo = site.areaNo ?: ""
    )

    /**
     * The coordinates arrive as strings and are parsed with TextUtil.strToDouble. History points
     * are not stations, but inPoly defaults to true, so isPointOrInPoly still returns true for
     * them.
     */
    constructor(history: QuickAddressHistoryInfo) : this(
        TextUtil.strToDouble(history.lat),
        TextUtil.strToDouble(history.lng),
        history.detailAddress,
        history.address,
        history.shiftStartTime,
        history.siteNo,
        history.sort,
        isPoint = false,
        areaNo = history.areaNo ?: ""
    )

    /**
     * isChangeTime is derived by comparing getChangeTime() against a string constant rather than
     * by reading a flag.
     */
    constructor(point: LineAreaResult.AreaPoint) : this(
        point.getLatitude(),
        point.getLongitude(),
        point.getAddress(),
        point.getSiteName(),
        point.getShiftStartTime(),
        point.getSiteNo(),
        point.getSort(),
        isPoint = true,
        areaNo = point.getAreaNo(),
        isChangeTime = "" == point.getChangeTime()
    )

    /**
     * 获取排序号
     *
     * @return 排序值为空时返回-1
     */
    val sortNumber: Int
        get() = if (sort.isNullOrBlank()) {
            -1
        } else TextUtil.strToInt(sort)

    /**
     * 是否是站点或在站点范围内
     */
    val isPointOrInPoly: Boolean
        get() = isPoint || inPoly
}

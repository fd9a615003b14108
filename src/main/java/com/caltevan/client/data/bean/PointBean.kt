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
    constructor(site: HandyBusSiteResult) : this(
        site.getLatitudeValue(),
        site.getLongitudeValue(),
        site.getAddress() ?: "",
        site.getSiteName() ?: "",
        site.getDepartureTime() ?: "",
        site.getSiteNo() ?: "",
        site.getSort(),
        isPoint = true,
        areaNo = site.getAreaNo() ?: ""
    )

    constructor(history: QuickAddressHistoryInfo) : this(
        TextUtil.strToDouble(history.getLat()),
        TextUtil.strToDouble(history.getLng()),
        history.getDetailAddress(),
        history.getAddress(),
        history.getShiftStartTime(),
        history.getSiteNo(),
        history.getSort(),
        isPoint = false,
        areaNo = history.getAreaNo() ?: ""
    )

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

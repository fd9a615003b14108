/*
 * Describes one station by number, names, highlight text and site type. It provides a copy, a
 * concatenated key, and a matching rule that tries stationNo, then alias, then siteType.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import enums.CityLabelType
import kotlinx.android.parcel.Parcelize

/**
 * 客运站数据模型
 */
@Parcelize
class StationInfo(

    var stationNo: String? = null, /*"":"客运站编号",*/
    val shortName: String? = null, /*"":"客运站简称",*/
    var alias: String? = null, /*"":"客运站别名",*/
    val fullName: String? = null, /*"":"客运站全名",*/
    var highLight: String? = null,/*"":"搜索标红关键字" */
    val siteType: String? = null, /*"":"位置类型"*/
    val siteTypeName: String? = null, /*"":"位置类型（中文）"*/
) : Parcelable {

    /**
     * Builds a new instance field by field, so a later change to one object's var fields does not
     * affect the other.
     */
    fun copy(): StationInfo {
        return StationInfo(
            stationNo = stationNo,
            shortName = shortName,
            alias = alias,
            fullName = fullName,
            highLight = highLight,
            siteType = siteType,
            siteTypeName = siteTypeName
        )
    }

    /**
     * 获取位置类型枚举类型
     */
    val siteTypeEnum: CityLabelType
        get() = CityLabelType.fromValue(siteType)

    /**
     * 构造站点key : 编号 + 别名 + 站点类型
     *
     */
    fun buildKey(): String {
        // The parts are joined with no separator, and a null field appears as the text null.
        return "$stationNo$alias$siteType"
    }

    /**
     * 判断是否为相同的站点
     */
    fun isSameStation(station: StationInfo?): Boolean {
        if (this === station) return true

        // The first field present on both sides decides the result. Equal stationNo values match
        // even when the aliases differ. Alias is tried only when either side lacks a stationNo.
        if (!stationNo.isNullOrEmpty() && !station?.stationNo.isNullOrEmpty()) {
            return stationNo == station!!.stationNo
        }
        if (!alias.isNullOrEmpty() && !station?.alias.isNullOrEmpty()) {
            return alias == station!!.alias
        }
        // The result is false when no number or alias is shared and either side, or the argument
        // itself, has no siteType.
        if (siteType.isNullOrEmpty() || station?.siteType.isNullOrEmpty()) {
            return false
        }
        return siteType == station!!.siteType
    }

    /**
     * A missing siteType also counts as a station site.
     */
    val isStationSite: Boolean
        get() = siteType.isNullOrEmpty()
                || (siteTypeEnum === CityLabelType.STATION)
}

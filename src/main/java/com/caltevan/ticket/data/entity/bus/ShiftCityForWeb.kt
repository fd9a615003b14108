/*
 * Carries a start location and an end location, plus a date and a page value, and converts each
 * side into a BusCityInfo. Each side has a check that returns true only when its name, number and
 * type are all non-blank. The converters do not run that check, so a side with missing values
 * converts with null or blank fields.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import bustype.BusCityType
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import kotlinx.android.parcel.Parcelize

/**
 * 更换始发站/到达站数据
 *
 */
@Parcelize
class ShiftCityForWeb(
    //始发站
    var startName:String? = null,
    var startNo:String? = null,
    var startType:String? = null,
    var startIntercity:String? = null,
    //到达站
    var endName:String? = null,
    var endNo:String? = null,
    var endType:String? = null,
    var endIntercity:String? = null,
    //日期
    var selectDate:String? = null,
    var page:String? = null): Parcelable {

    /**
     * 始发站名称、编号、类型均不为空时返回 true
     */
    fun isStartEmpty():Boolean{
        // For example, a set name and number with a blank type gives false.
        return !startName.isNullOrBlank()
                && !startNo.isNullOrBlank()
                && !startType.isNullOrBlank()
    }

    /**
     * 到达站名称、编号、类型均不为空时返回 true
     */
    fun isEndEmpty():Boolean{
        return !endName.isNullOrBlank()
                && !endNo.isNullOrBlank()
                && !endType.isNullOrBlank()
    }

    fun toStartBusCityInfo(): BusCityInfo{
        val cityInfo = BusCityInfo()
        cityInfo.type = startType
        cityInfo.alias = startName;
        cityInfo.cityNo = startNo;
        // Only a side whose type equals the STATION code also gets a choiceStation built from its
        // number and name. Any other type leaves choiceStation unset.
        if(startType == BusCityType.STATION.code){
            cityInfo.choiceStation = StationInfo(startNo,startName)
        }
        return cityInfo
    }

    fun toEndBusCityInfo(): BusCityInfo{
        val cityInfo = BusCityInfo()
        cityInfo.type = endType
        cityInfo.alias = endName;
        cityInfo.cityNo = endNo;
        // This uses the same station rule as the start side, applied to the end fields.
        if(endType == BusCityType.STATION.code){
            cityInfo.choiceStation = StationInfo(endNo,endName)
        }
        return cityInfo
    }
}

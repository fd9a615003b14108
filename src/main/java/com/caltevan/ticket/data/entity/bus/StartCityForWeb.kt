/*
 * Carries one start location plus a page marker. It is filled either field by field or from a
 * BusCityInfo. The BusCityInfo path takes the display alias and display code, not the raw fields.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import kotlinx.android.parcel.Parcelize

/**
 * 始发地数据结构
 *
 */
@Parcelize
class StartCityForWeb(
    //始发站
    var startName:String? = null,
    var startNo:String? = null,
    var startType:String? = null,
    var startIntercity:String? = null,
    var page:String? = null): Parcelable {

    /**
     * 选中的位置
     */
    constructor(city:BusCityInfo) : this(){
        this.startName = city.displayAlias
        this.startNo = city.displayCode
        this.startType = city.type
        this.startIntercity = city.intercityed
    }

    /**
     * 始发页
     */
    fun setBusStartPage(){
        // Only page changes here, and the start fields are left as they are.
        page = "bus_start"
    }
}

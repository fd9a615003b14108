/*
 * Packs a destination city's name, code, type and intercity flag, plus an optional page tag, into
 * a parcelable object, built either field by field or from a BusCityInfo.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable

import com.caltevan.ticket.data.dao.bean.BusCityInfo

import kotlinx.android.parcel.Parcelize

@Parcelize
class EndCityForWeb(
    private var endName: String? = null,
    private var endNo: String? = null,
    private var endType: String? = null,
    private var endIntercity: String? = null,
    private var page: String? = null
) : Parcelable {
    /**
     * Starts from the all-null defaults and copies four BusCityInfo fields. page stays null until
     * setPageBusEnd sets it to "bus_end".
     */
    constructor(city: BusCityInfo) : this() {
        endName = city.displayAlias
        endNo = city.displayCode
        endType = city.type
        endIntercity = city.intercityed
    }

    fun setPageBusEnd() {
        page = "bus_end"
    }
}

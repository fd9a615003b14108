/*
 * Parcelable holder for a selected date and a page tag that setBusDatePage fills in.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class BusDateForWeb(private var selectDate:String?=null, var page:String?=null):Parcelable{

    fun setBusDatePage() {
        page = "bus_date"
    }

}

/*
 * Carries a coach's driver, vehicle, time and location details as nullable strings, made
 * Parcelable by @Parcelize from the primary-constructor properties. Besides plain getters, two
 * members convert raw strings for display: the location is parsed into a Tencent map LatLng, and
 * the time is reformatted to hours and minutes.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable

import com.caltevan.lib.util.DateUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import geo.LatLngParser

import kotlinx.android.parcel.Parcelize

/**
 * 汽车票运输信息
 */
@Parcelize
class CarTransportInfo(
        /** 手机号码  */
        private var driverPhone: String? = null,
        /** 驾驶员姓名  */
        private var driverName: String? = null,
        /** 车座  */
        private var carSeats: String? = null,
        /** 车座  */
        private var carPassengerSeats: String? = null,
        /** 车牌号码  */
        private var carNum: String? = null,
        /** 车颜色  */
        private var carColor: String? = null,
        /** 时间 */
        private var time: String? = null,
        /** 定位（坐标） */
        private var carLocation: String? = null,
    ) :
    Parcelable {
    /** 手机号码  */
    fun getDriverPhone(): String? {
        return driverPhone
    }

    /** 驾驶员姓名  */
    fun getDriverName(): String? {
        return driverName
    }

    /** 车座  */
    fun getCarSeats(): String? {
        return carSeats
    }

    /** 车座  */
    fun getCarPassengerSeats(): String? {
        return carPassengerSeats
    }

    /** 车牌号码  */
    fun getCarNum(): String? {
        return carNum
    }

    /** 车颜色  */
    fun getCarColor(): String? {
        return carColor
    }

    /**
     * Re-parsed from carLocation through LatLngParser on every read; the result is not cached.
     */
    val carLocationLatLng: LatLng?
        get() = LatLngParser.parseLatLng(carLocation)

    /**
     * A null time returns null without calling DateUtil. Otherwise time is handed to DateUtil with
     * the input pattern yyyy-MM-dd HH:mm:ss and the output pattern HH:mm.
     */
    fun getTimeHourMinute(): String? {
        return if (time != null) DateUtil.getDateTime(
            time,
            "yyyy-MM-dd HH:mm:ss",
            "HH:mm"
        ) else null
    }
}

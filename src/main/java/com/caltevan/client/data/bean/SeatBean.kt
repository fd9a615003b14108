/*
 * SeatBean is a parcelable seat from the seat map whose display status is derived from its type,
 * its sale flag and its local selection state.
 */
package com.caltevan.client.data.bean

import android.os.Parcelable

import route.SeatStatus

import kotlinx.android.parcel.Parcelize

/**
 * 座位
 */
@Parcelize
class SeatBean(
    val seatNo: String? = null,  //座位号
    val coordinate: String? = null,  //坐标
    val seatType: String? = null,  //座位类型
    private val canSold: String? = null,  //是否可售
    val price: String? = null, //全价
    val childPrice: String? = null,  //儿童票价
    val militaryDisabledPrice: String? = null, //军残票价
    var isCheck: Boolean = false  //是否选中
) : Parcelable {

    /**
     * The checks run in priority order, so a matching seat type or sale flag wins over isCheck.
     * Only a sellable regular seat reports SELECTED or UNSELECT, and that depends on isCheck.
     */
    val seatStatus: SeatStatus
        get() = if ("" == seatType) {
            SeatStatus.DRIVER
        } else if ("" == seatType) {
            SeatStatus.AISLE
        } else if ("" == canSold) {
            SeatStatus.SOLD
        }  //不可售
        else if (isCheck) {
            SeatStatus.SELECTED
        }  //已选定
        else {
            SeatStatus.UNSELECT
        } //未选定
}

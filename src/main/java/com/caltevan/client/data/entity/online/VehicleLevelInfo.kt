package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 车辆级别信息
 */
@Parcelize
class VehicleLevelInfo(
    private val bizNo: String? = null,// 业务编号
    private val vehicleLevelNo: String? = null,// 用车级别编号
    private val vehicleLevelName: String? = null// 用车级别名称
) : Parcelable

package com.caltevan.client.data.entity.car

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 预约备注
 */
@Parcelize
class QuickRemarkResult (
    var code: String? = null, //编码
    var name: String? = null //	名称
) : Parcelable

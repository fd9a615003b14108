package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 功能描述：虚拟围栏
 */
@Parcelize
data class ServiceArea(
        private var serviceAreaNo: String? = null,
        var centreLnglat: String? = null,
        var points: List<PointInfo>? = null) : Parcelable

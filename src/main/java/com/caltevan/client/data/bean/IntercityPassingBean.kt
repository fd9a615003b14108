package com.caltevan.client.data.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 城际-全程途经点
 */
@Parcelize
class IntercityPassingBean(
    var time: String? = null,  // 站点到达时间
    var type: Int? = null,  // 站点类型
    var address: String? = null,   // 地址
    var lat: Double = 0.0,   // 地址-纬度
    var lng: Double = 0.0,   // 地址-经度
    var isPoint: Boolean = false,  // 是否站点
    var siteNo: String? = null,  // 站点编号
    var siteName: String? = null,  // 站点名称
) : Parcelable

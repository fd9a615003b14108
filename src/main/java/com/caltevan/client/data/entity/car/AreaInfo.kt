package com.caltevan.client.data.entity.car

import java.io.Serializable

/**
 * 顺风巴士的服务区域：区域本身（城市/区县）、其下的站点和子区域。
 * The list screens copy areas to change selection (isChecked / selected / isChoice) without
 * touching the server's objects.
 */
data class AreaInfo(
    var code: String? = null,
    var name: String? = null,
    var enName: String? = null,
    var shortName: String? = null,
    var shortEnName: String? = null,
    var areaCode: String? = null,
    var areaName: String? = null,
    var cityNo: String? = null,
    var cityName: String? = null,
    var displayFullParentName: String? = null,
    var sites: List<IntercitySite>? = null,
    var children: List<AreaInfo>? = null,
    var isChecked: Boolean = false,
    var selected: Boolean = false,
    var isChoice: Boolean = false
) : Serializable

package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 页面表单
 */
@Parcelize
class PrePrice(
    private val motorwayAmount: String? = null,
    private val detail: List<RouteBusinessInfo>? = null,
    private val routePaths: List<RoutePathInfo>? = null,
) : Parcelable

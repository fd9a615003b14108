/*
 * Carries one insurance option's provider, product and content identifiers, its price type and
 * price range, and its trade type, all as optional strings.
 */
package com.caltevan.base.data.global

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * The Parcelize plugin generates the Parcelable code from the constructor properties.
 */
@Parcelize
class ServicePackageInsuranceInfo(
    val providerCode: String? = null,       //供应商代码
    val productId: String? = null,          //产品ID
    val contentCode: String? = null,        //内容编码
    val contentName: String? = null,        //内容名称

    val priceType: String? = null,          //价格类型

    val minPrice: String? = null,           //最小保险价格
    val maxPrice: String? = null,           //最大保险价格

    val contentTradeType: String? = null    //交易类型
): Parcelable

package com.caltevan.base.data.global

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/** 服务包 */
@Parcelize
class ServicePackageInfo(
    val code: String? = null,           //编码
    val name: String? = null,           //名称
    val totalPrice: String? = null,     //总价
    val realPrice: String? = null,
    val label: String? = null,          //标签
    val describe: String? = null,       //描述

    val benefitDtos: List<ServicePackageBenefitInfo>? = null    //权益
): Parcelable

package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 功能描述：阶梯起步价
 */
@Parcelize
data class RuleStartFarePrice(
    var limitStart: String? = null,//区间起点
    var limitEnd: String? = null,//区间终点
    var rulePrice: String? = null,//起步价
    private var ruleDes: String? = null,//规则描述

    var extendConf: StartFareExtendInfo? = null,//扩展配置
) : Parcelable

package com.caltevan.base.data.global

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/** 服务包使用规则 */
@Parcelize
class ServicePackageRuleInfo(
    val tradeType: String? = null,
    val ticketPriceCheckType: String? = null,   //可用价格检查类型
    val minTicketPrice: String? = null,         //最小票面价格
    val maxTicketPrice: String? = null,         //最大票面价格
    
    val stationCheckType: String? = null,       //车站校验类型
    val stationCodes: String? = null,
    
    val serviceCheckType: String? = null,       //服务商可用类型
    val serviceCodes: String? = null,
    
    val routeCheckType: String? = null,         //车次可用类型
    val routeCodes: String? = null,
    
    val machineCheckType: String? = null,       //首乘机构检查类型
    val machineCodes: String? = null,
    
    val intercityCheckType: String? = null      //同城异程是否可兼得
): Parcelable

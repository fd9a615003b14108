/*
 * Holds a parcelable revenue strategy and converts it into a ServicePackageInfo, with one benefit
 * entry for each sell point. getProtocolCode falls back to the ENJOY_TRAVEL code whenever no
 * protocol code is stored.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import enums.BusProtocolType
import com.caltevan.base.data.global.ServicePackageBenefitInfo
import com.caltevan.base.data.global.ServicePackageInfo
import kotlinx.android.parcel.Parcelize

/**
 * 营收策略信息
 *
 */
@Parcelize
class RevenueStrategyInfo(
    val revenueCode:String? = null,
    val sellPrice:String? = null,
    var sellPointTitle: String? = null,
    val sellPointText:String? = null,
    val sellPoints:List<SellPointInfo>? = null,
    private val protocolCode:String? = null): Parcelable {

    /**
     * 转服务包信息
     *
     */
    fun toServicePackageInfo():ServicePackageInfo{
        // The benefit list is empty, not null, when sellPoints is null.
        val benefit =ArrayList<ServicePackageBenefitInfo>()

        sellPoints?.apply {
            forEach {
                // Each benefit takes desc in both its first and fourth argument.
                benefit.add(ServicePackageBenefitInfo(it.desc,it.iconUrl,it.sellType,it.desc))
            }
        }

        // sellPrice fills both price arguments, sellPointText fills both the second argument and
        // describe, and label is always empty.
        return ServicePackageInfo(revenueCode,sellPointText,sellPrice,sellPrice,label = "",describe = sellPointText,benefitDtos = benefit)
    }

    /**
     * 协议
     */
    fun getProtocolCode(): String {
        // A blank code such as "  " counts as absent too and also yields the ENJOY_TRAVEL code.
        return if (protocolCode.isNullOrBlank()) {
            BusProtocolType.ENJOY_TRAVEL.getCode()
        } else {
            protocolCode
        }
    }
}

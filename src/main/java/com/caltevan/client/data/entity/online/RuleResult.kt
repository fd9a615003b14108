/*
 * Holds one fare rule set in parcelable form: starting prices, mileage, time, waiting and
 * surcharge tiers, cancellation rules and other fees. Two totals sum the origin and destination
 * surcharge lists by parsing each entry's rulePrice with TextUtil.strToDouble, recomputed on every
 * read, and isWeekend compares the private type with "weekend".
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import com.caltevan.lib.util.TextUtil
import kotlinx.android.parcel.Parcelize

/**
 * 功能描述：规则返回
 */
@Parcelize
data class RuleResult(

    var basePrice: String? = null,   //起步价
    private var type: String? = null,    // 规则类型，weekend 表示周末
    var freeWaitTime: String? = null,  //免费等待时间

    var mileagePrice: ArrayList<RuleItemModel>? = null,   //里程规则
    val timePrice: ArrayList<RuleItemModel>? = null,      //时间规则
    val waitTime: ArrayList<RuleItemModel>? = null,         //等时规则
    var longMileagePrice: ArrayList<RuleItemModel>? = null,   //超长公里数加价信息

    val basePrices: ArrayList<RuleItemModel>? = null,   //工作日 和周末收费规则
    val fixUpPrice: ArrayList<RuleItemModel>? = null,   //定时段加价规则

    private val fromOutsideUpPrice: ArrayList<RuleOutsideInfo>? = null,   //起点加价信息
    private val toOutsideUpPrice: ArrayList<RuleOutsideInfo>? = null,   //终点加价信息

    val cancelRule: RuleCancelInfo? = null,  //取消规则
    private val remark: String? = null,//规则说明
    val otherPrice: ArrayList<RuleOtherPrice>? = null,//其他费用
    var startingFarePrices: List<RuleStartFarePrice>? = null//阶梯起步价
) : Parcelable {

    //获取起点加价总额
    val fromOutsideTotal: Double
        get() {
            // Starting at zero makes a null or empty list total 0.0.
            var total = 0.0

            if (fromOutsideUpPrice != null) {

                for (ruleOut in fromOutsideUpPrice) {
                    // Each rulePrice string is parsed and added, so entries "5" and "2.5" total
                    // 7.5.
                    total += TextUtil.strToDouble(ruleOut.rulePrice)
                }
            }
            return total
        }

    //获取终点加价总额
    val toOutsideTotal: Double
        get() {
            var total = 0.0

            if (toOutsideUpPrice != null) {

                for (ruleOut in toOutsideUpPrice) {
                    // Same summing as fromOutsideTotal, applied to the destination surcharge list.
                    total += TextUtil.strToDouble(ruleOut.rulePrice)
                }
            }
            return total
        }

    //是否为周末
    val isWeekend: Boolean
        get() = "weekend" == type
}

/*
 * A Parcelable holder for a business's estimated price. It has a parallel set of carpool fields
 * for discount, coupon, real and total amounts. Every amount, rate and flag is stored as a
 * nullable String, so callers must parse them, and preAmountInfos may be null.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CallBusinessInfo(
    var bizNo: String? = null,
    var bizName: String? = null,
    var bizDes: String? = null,
    var preAmount: String? = null,
    var preAmountInfos: List<PreAmountInfo>? = null,
    var carpooled: String? = null,
    var carpoolDiscountRate: String? = null,
    var carpoolCalcWay: String? = null,
    var carpoolMode: String? = null,
    var carpoolDisAmount: String? = null,
    var carpoolCouponAmount: String? = null,
    var carpoolCouponDes: String? = null,
    var preRealAmount: String? = null,
    var preDisAmount: String? = null,
    var preDisDes: String? = null,
    var carpoolRealAmount:String?=null,
    var carpoolAmount:String?=null
): Parcelable

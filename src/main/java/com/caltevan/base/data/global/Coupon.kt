/*
 * Parcelable list of the user's coupons. Each CouponItem carries display text, its CouponType, a
 * numeric threshold and an isExpanded UI flag.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.CouponType
import kotlinx.parcelize.Parcelize

/**
 * 我的优惠券
 */
@Parcelize
class Coupon(
    var list: List<CouponItem>? = null
) : Parcelable {

    /**
     * thresholdAmount is 0.0 when absent. isExpanded travels through the parcel, so a list
     * restored from a Bundle keeps which descriptions were open.
     */
    @Parcelize
    class CouponItem(
        var name: String? = null,
        var type: CouponType? = null,
        var price: String? = null,                  //面额或折扣
        var thresholdAmount: Double = 0.0,          //使用门槛金额
        var thresholdText: String? = null,
        var description: String? = null,
        var info: String? = null,
        var expireTime: String? = null,
        var isExpanded: Boolean = false             //说明是否展开
    ) : Parcelable
}

/*
 * Holds a parcelable coupon card whose price string is exposed as a numeric deduction amount and
 * whose name is exposed directly.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 优惠卡券
 */
@Parcelize
class CouponCard(
    private var couponCardNo: String? = null,
    private var couponCardPrice: String? = null,
    val couponCardName: String? = null
) : Parcelable {

    /**
     * A null or non-numeric price reads as 0.0, so "5" gives 5.0 and "abc" gives 0.0. getAmount
     * returns this same value.
     */
    fun getCouponCardPriceValue(): Double {
        return couponCardPrice?.toDoubleOrNull() ?: 0.0
    }

    /**
     * 卡券抵扣金额
     */
    fun getAmount(): Double = getCouponCardPriceValue()

    /**
     * 卡券名称
     */
    fun getName(): String? = couponCardName
}

/*
 * Parcelable wrapper for the coupon applied to an order; its nested Coupon is both Parcelable and
 * Serializable.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 订单使用的优惠券
 */
@Parcelize
class CouponInfo(
    var coupon: Coupon? = null
) : Parcelable {

    /**
     * Same five fields as CouponResult.Coupon but a separate type, so values must be copied field
     * by field between them.
     */
    @Parcelize
    class Coupon(
        var id: String? = null,
        var couponId: String? = null,
        var title: String? = null,
        var amount: String? = null,
        var deductAmount: String? = null
    ) : Parcelable, Serializable
}

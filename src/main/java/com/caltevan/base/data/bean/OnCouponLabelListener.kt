/*
 * Single-method callback that hands a coupon title string to its implementer.
 */
package com.caltevan.base.data.bean

interface OnCouponLabelListener {

    fun OnCoupon(title: String)
}

/*
 * Coupon kinds read by Gson from "CASH" or "DISCOUNT".
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 优惠券类型：现金券或折扣券
 */
public enum CouponType {
    @SerializedName("CASH")
    CASH,
    @SerializedName("DISCOUNT")
    DISCOUNT
}

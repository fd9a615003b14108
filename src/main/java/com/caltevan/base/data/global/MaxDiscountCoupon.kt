package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 最大优惠金额的优惠券
 */
@Parcelize
class MaxDiscountCoupon(
    var label: String? = null               //展示的优惠文案
) : Parcelable

package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 优惠券使用规则
 */
@Parcelize
class CouponRule(
    var title: String? = null,
    var content: String? = null,
    var isExpanded: Boolean = false         //列表中是否展开
) : Parcelable

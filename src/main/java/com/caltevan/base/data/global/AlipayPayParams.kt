package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 支付宝小程序支付参数
 */
@Parcelize
class AlipayPayParams(
    var appId: String? = null,
    var page: String? = null,
    var query: String? = null,
    var thirdPartSchema: String? = null
) : Parcelable

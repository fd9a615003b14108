package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 商家审核信息
 */
@Parcelize
class MerchantAudit(
    var auditState: String? = null,
    var reason: String? = null,
    var auditTime: String? = null
) : Parcelable

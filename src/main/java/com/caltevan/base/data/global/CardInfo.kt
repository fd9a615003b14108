package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 会员卡信息
 */
@Parcelize
class CardInfo(
    var name: String? = null,
    var amount: String? = null,
    var saveAmount: String? = null
) : Parcelable

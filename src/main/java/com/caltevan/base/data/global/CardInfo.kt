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
    var saveAmount: String? = null,
    var amountValue: String? = null,
    var cardId: String? = null,
    var cardBalance: String? = null,
    var cardBalanceUse: String? = null,
    var couponCardNo: String? = null
) : Parcelable

package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.YesNo
import kotlinx.parcelize.Parcelize

/**
 * 会员卡开通状态
 */
@Parcelize
class MemberCardStatus(
    var status: YesNo? = null
) : Parcelable

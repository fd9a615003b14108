package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.YesNo
import kotlinx.parcelize.Parcelize

/**
 * 本人信息是否需要完善(selfInfoNeedToUpgrade)：需要时附带完善用的令牌
 */
@Parcelize
class UpgradeInfo(
    var needUpdateSelf: YesNo? = null,
    var selfUpdateToken: String? = null
) : Parcelable

package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.YesNo
import kotlinx.parcelize.Parcelize

/**
 * 是否已设置紧急联系人（value 为 YES / NO）
 */
@Parcelize
class EmergencyContactStatus(
    var value: YesNo? = null
) : Parcelable

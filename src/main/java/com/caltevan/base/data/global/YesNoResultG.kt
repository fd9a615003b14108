package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.YesNo
import kotlinx.parcelize.Parcelize

/**
 * 是否结果
 */
@Parcelize
class YesNoResultG(
    var value: YesNo? = null
) : Parcelable

package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 省份
 */
@Parcelize
class Province(
    var name: String? = null
) : Parcelable

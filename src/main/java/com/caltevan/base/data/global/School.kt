package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 学校
 */
@Parcelize
class School(
    var schoolName: String? = null
) : Parcelable

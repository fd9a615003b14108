package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 评价星级
 */
@Parcelize
class StarRating(
    var drivingComment: String? = null,
    var score: String? = null
) : Parcelable

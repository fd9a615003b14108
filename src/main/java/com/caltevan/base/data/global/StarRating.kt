package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 评价星级（被评价人的总体评价：评语、星级，以及评价标签和各标签的次数）
 */
@Parcelize
class StarRating(
    var drivingComment: String? = null,
    var score: String? = null,
    var labels: List<String>? = null,
    var values: List<String>? = null
) : Parcelable

package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 司机评价
 */
@Parcelize
class DriverEvaluate(
    var labels: List<String>? = null,
    var values: List<String>? = null
) : Parcelable

package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 日历日期标记
 */
@Parcelize
class CalendarDayMark(
    var markFlag: String? = null,
    var markText: String? = null,
    var showTextFlag: String? = null
) : Parcelable

package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 日历日期标记
 */
@Parcelize
class CalendarDayMark(
    var markFlag: String? = null,
    var markText: String? = null,
    var showTextFlag: String? = null
) : Parcelable {
    /** 日期 yyyy-MM-dd：节假日列表按它放进日历的标记表（car-2 添加） */
    @IgnoredOnParcel
    var date: String? = null
}

package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 城市
 */
@Parcelize
class CityInfo(
    var cityName: String? = null,
    var pinyin: String? = null,
    var shortPinyin: String? = null
) : Parcelable

package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 行政区
 */
@Parcelize
class Region(
    var name: String? = null,
    var alias: String? = null,
    var pinyin: String? = null,
    var shortPinyin: String? = null,
    var adCode: String? = null,
    var lat: String? = null,
    var lng: String? = null
) : Parcelable

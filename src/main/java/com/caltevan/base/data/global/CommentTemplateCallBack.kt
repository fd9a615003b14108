/*
 * Parcelable city list entry holding names, pinyin forms, a letter flag, an area code and
 * coordinates kept as strings.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 城市列表项
 */
@Parcelize
class CommentTemplateCallBack(
    var name: String? = null,
    var alias: String? = null,
    var highlightName: String? = null,
    var pinyin: String? = null,
    var letterFlag: Int? = null,
    var shortPinyin: String? = null,
    var adCode: String? = null,
    var lat: String? = null,
    var lng: String? = null
) : Parcelable {
    /**
     * Alias of name, for callers that read a city name.
     */
    val cityName: String?
        get() = name
}

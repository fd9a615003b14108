package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 评价列表
 */
@Parcelize
class EvaluateResultG(
    var list: List<EvaluateItemG>? = null
) : Parcelable {

    @Parcelize
    class EvaluateItemG(
        var time: String? = null,
        var tagList: List<String>? = null
    ) : Parcelable
}

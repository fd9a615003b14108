/*
 * Parcelable list of reviews, each an EvaluateItemG with a time and tags. ContentScoreInfo reuses
 * EvaluateItemG for its page of scores.
 */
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

    /**
     * One review; tagList may be null, so check it before iterating.
     */
    @Parcelize
    class EvaluateItemG(
        var time: String? = null,
        var tagList: List<Tag>? = null
    ) : Parcelable

    /** 一条评价里的一项：STAR 星级（value 为星数）或 LABEL 标签（text 为标签文字） */
    @Parcelize
    class Tag(
        var type: String? = null,
        var value: String? = null,
        var text: String? = null
    ) : Parcelable
}

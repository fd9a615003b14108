package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 页面内容评分信息：一页评价（每条为评价时间和星级 / 标签）。
 */
@Parcelize
class ContentScoreInfo(
    var list: List<EvaluateResultG.EvaluateItemG>? = null
) : Parcelable

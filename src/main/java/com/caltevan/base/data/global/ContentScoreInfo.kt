package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 页面内容评分信息
 */
@Parcelize
class ContentScoreInfo : Parcelable

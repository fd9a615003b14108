package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 内容列表(公告、协议)
 */
@Parcelize
class ContentItem(
    var list: List<NoticeInfo>? = null
) : Parcelable

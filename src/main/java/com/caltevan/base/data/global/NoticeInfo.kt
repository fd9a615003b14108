package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.ContentType
import com.caltevan.base.data.enums.JumpType
import kotlinx.parcelize.Parcelize

/**
 * 公告/协议内容
 */
@Parcelize
class NoticeInfo(
    var title: String? = null,
    var content: String? = null,
    var contentType: ContentType? = null,
    var jumpType: JumpType? = null,
    var url: String? = null,
    var date: String? = null,
    var time: String? = null,
    var code: String? = null
) : Parcelable

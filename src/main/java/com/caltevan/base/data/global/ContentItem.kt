package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 内容列表
 */
@Parcelize
class ContentItem : Parcelable

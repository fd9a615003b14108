package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 评价摘要
 */
@Parcelize
class CommentBrief : Parcelable

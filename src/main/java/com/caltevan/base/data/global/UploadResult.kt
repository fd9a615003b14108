package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 上传结果
 */
@Parcelize
class UploadResult : Parcelable

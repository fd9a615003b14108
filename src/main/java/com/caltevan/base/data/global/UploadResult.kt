package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 上传结果
 */
@Parcelize
class UploadResult(
    var code: String? = null,
    var msg: String? = null,
    var data: String? = null
) : Parcelable

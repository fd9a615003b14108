package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 商家注册结果
 */
@Parcelize
class SignUpResult(
    var token: String? = null
) : Parcelable

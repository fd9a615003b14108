package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 图形/滑块验证码与发送结果
 */
@Parcelize
class CaptchaData(
    var code: String? = null,
    var msg: String? = null,
    var message: String? = null,
    var captchaType: String? = null,
    var type: String? = null,
    var token: String? = null,
    var secret: String? = null,
    var length: String? = null,
    var tip: String? = null,
    var image: String? = null,
    var imageUrl: String? = null,
    var backgroundImage: String? = null,
    var sliderImage: String? = null
) : Parcelable

package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 费用项/开票链接
 */
@Parcelize
class FeeItem(
    /** 开票链接（有开票码时为开票页，否则为车票报销凭证页） */
    var url: String? = null,
    /** 开票码 */
    var authCode: String? = null
) : Parcelable

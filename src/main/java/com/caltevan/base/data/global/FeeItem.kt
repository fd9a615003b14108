package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 费用项/开票链接
 */
@Parcelize
class FeeItem : Parcelable

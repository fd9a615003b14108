package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 直付信息
 */
@Parcelize
class DirectPayInfo : Parcelable

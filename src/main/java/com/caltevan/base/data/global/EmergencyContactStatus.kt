package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 是否已设置紧急联系人
 */
@Parcelize
class EmergencyContactStatus : Parcelable

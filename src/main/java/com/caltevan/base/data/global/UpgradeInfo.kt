package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 本人信息是否需完善
 */
@Parcelize
class UpgradeInfo : Parcelable

package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.YesNo
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 紧急联系人
 */
@Parcelize
class EmergencyContact(
    var name: String? = null,
    var phone: String? = null,
    var shareState: YesNo? = null,
    var shareTime: String? = null
) : Parcelable, Serializable

package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.CheckStatus
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 待核验的乘客
 */
@Parcelize
class PassengerDraft(
    var passengerNo: String? = null,
    var userName: String? = null,
    var phone: String? = null,
    var captcha: String? = null,
    var checkStatus: CheckStatus? = null
) : Parcelable, Serializable

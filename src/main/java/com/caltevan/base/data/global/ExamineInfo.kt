package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.AuditState
import kotlinx.parcelize.Parcelize

/**
 * 商家入驻审核信息
 */
@Parcelize
class ExamineInfo(
    var status: AuditState? = null,
    var auditState: String? = null,
    var reason: String? = null,
    var time: String? = null
) : Parcelable

/*
 * Turns a nullable audit record into ExamineInfo; a null record or null field becomes an empty
 * string, and the state is passed both raw and parsed by AuditState.fromValue.
 */
package com.caltevan.app.sellers.presenter

import com.caltevan.base.data.enums.AuditState
import com.caltevan.base.data.global.ExamineInfo
import com.caltevan.base.data.global.MerchantAudit

/**
 * 审核信息转为审核页所需的状态
 */
internal fun MerchantAudit?.toExamineInfo(): ExamineInfo {
    val state = this?.auditState ?: ""
    return ExamineInfo(AuditState.fromValue(state), state, this?.reason ?: "", this?.auditTime ?: "")
}

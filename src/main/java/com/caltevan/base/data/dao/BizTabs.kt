/*
 * Parcelable record for one home business tab, holding codes, name, enable flag, tab style and
 * where a tap leads, by jump type, URL, app path or mini-program fields.
 */
package com.caltevan.base.data.dao

import android.os.Parcelable
import com.caltevan.base.data.enums.BizJumpType
import kotlinx.parcelize.Parcelize

/**
 * 首页业务标签(首页配置 bizTabs)
 */
@Parcelize
class BizTabs(
    var bizTypeCode: String? = null,        //业务类型编码
    var bizName: String? = null,            //标签名称
    var isEnable: String? = null,           //是否启用
    var bizTabCode: String? = null,         //标签编码
    var tabType: String? = null,            //标签样式
    var switchCode: String? = null,         //业务开关编码
    var jumpType: BizJumpType? = null,      //跳转方式
    var jumpUrl: String = "",
    var jumpAppPath: String = "",
    var appOriginalId: String = "",         //小程序原始id
    var appArousalType: String = ""         //唤起方式
) : Parcelable {
    /**
     * code, bizCode, getBizType, getName and tabName store nothing: each reads bizTabCode,
     * bizTypeCode or bizName, so they always track those vars.
     */
    val code: String?
        get() = bizTabCode

    val bizCode: String?
        get() = bizTypeCode

    fun getBizType(): String? = bizTypeCode

    fun getName(): String? = bizName

    val tabName: String?
        get() = bizName
}

/*
 * Parcelable record for one order grid entry, holding a name, icon, business codes, a jump type
 * and target, and mini-program launch fields, plus read-only aliases.
 */
package com.caltevan.base.data.dao

import android.os.Parcelable
import com.caltevan.base.data.enums.BizJumpType
import kotlinx.parcelize.Parcelize

/**
 * 订单宫格(首页配置 orderGrids)
 */
@Parcelize
class BizOrders(
    var bizName: String? = null,            //名称
    var iconUrl: String? = null,            //图标
    var bizTabCode: String? = null,
    var bizTypeCode: String? = null,
    var switchCode: String? = null,         //业务开关编码
    var jumpType: BizJumpType? = null,      //跳转方式
    var jumpUrl: String? = null,
    var appOriginalId: String = "",         //小程序原始id
    var appArousalType: String = ""         //唤起方式
) : Parcelable {
    /**
     * name, title and imageUrl store nothing of their own: each reads bizName or iconUrl on
     * access, so any change to those vars shows through.
     */
    val name: String?
        get() = bizName

    val title: String?
        get() = bizName

    val imageUrl: String?
        get() = iconUrl
}

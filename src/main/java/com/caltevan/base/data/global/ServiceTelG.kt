/*
 * Describes a service hotline with its display text, sub-lines and applicable biz type codes, and
 * offers their joined names plus a check whether a given code is covered.
 */
package com.caltevan.base.data.global

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/** 服务电话 */
@Parcelize
class ServiceTelG(
    var bizTypeCodes: List<String>? = null,     //适用车次
    var showText: String? = null,               //展示文案
    var telNo: String? = null,                  //接待热线
    var iconPath: String? = null,               //图标链接
    var remark: String? = null,
    var priority: String? = null,

    var hasOnlineService: String? = null,               //是否有在线客服
    var subTels: List<SubTelG>? = null,                 //子热线

    var bizTypeCodeNames: List<String>? = null          //直接给名称
): Parcelable {

    /**
     * 以“、”连接车次名称
     */
    val bizTypeCodeNamesJoined: String get() {
        var namesStr = ""
        if (bizTypeCodeNames != null) {
            // Example: names ["A","B","C"] give "A、B、C"; a null list leaves the empty string.
            for ((index, name) in bizTypeCodeNames!!.withIndex()) {
                if (index != 0) namesStr += "、"
                namesStr += name
            }
        }
        return namesStr
    }

    /**
     * 是否支持 该车次
     */
    fun hasBizTypeCode(bizTypeCode: String?): Boolean {
        // A null or blank code counts as supported, so callers without a code match every hotline.
        if (bizTypeCode == null || bizTypeCode.isBlank()) return true
        if (bizTypeCodes != null) {
            for (code in bizTypeCodes!!) {
                if (code == bizTypeCode) return true
            }
        }
        // A null code list supports no non-blank code.
        return false
    }
}

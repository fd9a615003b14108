/*
 * Carries price-raise settings as strings and parses tips time and up price on each read.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PriceUpConf(
    private var upPrice: String? = null,
    private var tipsTime: String? = null,
    private var searchCarLimit: String? = null,
) : Parcelable {

    // 转换为 int 类型的方法（如果字符串为 null，则返回 0）
    fun getTipsTime(): Int {
        // Only null falls back to 0; text such as "1.5" or "abc" makes toInt throw.
        return tipsTime?.toInt() ?: 0
    }

    // 转换为 float 类型的方法（如果字符串为 null，则返回 0.0f）
    fun getUpPrice(): Float {
        return upPrice?.toFloat() ?: 0.0f
    }
}

/*
 * String helpers: cutting a delimited span from text, rounding seconds up to whole minutes, and
 * UTF-8 URL encoding.
 */
package com.caltevan.client.util

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object CarTextUtil {
    /**
     * Takes the first match of each delimiter and keeps both, so "a[b]c" with "[" and "]" gives
     * "[b]"; a missing delimiter gives an empty result.
     */
    fun substringBetween(str: String, strLeft: String, strRight: String): String {
        val ll: Int = str.indexOf(strLeft)
        val lr: Int = str.indexOf(strRight)
        var result = ""
        if (ll >= 0 && lr >= 0 && lr + strRight.length > ll) {
            result = str.substring(ll, lr + strRight.length)
        }
        return result
    }

    /**
     * 将秒转换为能展示的分钟
     *
     */
    @JvmStatic
    fun formatMinutes(min: Long): String {
        // 小时数
        val hours: Long = min / 3600
        // 分钟数
        var minute = if (hours > 0) {
            hours * 60
        } else {
            0
        }
        // The total is min / 60, plus one for leftover seconds: 3661 gives 60 + 1 + 1 = 62.
        minute += min % 3600 / 60
        // 余秒
        if (min % 60 > 0) {
            minute++
        }

        return minute.toString() + ""
    }

    @JvmStatic
    fun getUrlEncoderString(url: String?): String? {
        // Null stays null, and on an encoding failure the input is returned unencoded.
        var result = url
        try {
            if (url != null) {
                result = URLEncoder.encode(url, "UTF-8")
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return result
    }


}

/*
 * Reads the Parcelable under the "city" extra and returns it only when it has the requested class.
 */
package com.caltevan.client.car.handy

import android.content.Intent
import android.os.Parcelable

/**
 * 读取选择页返回的对象（"city"）：没有返回数据或类型不符时为 null。
 */
object ResultUtil {

    @JvmStatic
    fun <T : Parcelable> getCarObjectResult(data: Intent?, clazz: Class<T>): T? {
        @Suppress("DEPRECATION")
        val value = data?.getParcelableExtra<Parcelable>("city") ?: return null
        // isInstance before cast yields null instead of a ClassCastException for a wrong type.
        return if (clazz.isInstance(value)) clazz.cast(value) else null
    }
}

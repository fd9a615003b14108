/*
 * Builds request-parameter strings by putting fixed keys into a HashMap and passing it to
 * JasonParsons.parseToString.
 */
package com.caltevan.base.util

import java.util.HashMap
import kotlin.jvm.JvmStatic

object BaseParamUtil {

    @JvmStatic
    fun getFeedBackParam(entryName: String?, bizName: String?, orderNo: String?, bizNo: String?): String {
        // Null arguments become empty strings, so all four keys are always present in the output.
        val payload = HashMap<String, String>().apply {
            put("entryName", entryName.orEmpty())
            put("bizName", bizName.orEmpty())
            put("orderNo", orderNo.orEmpty())
            put("bizNo", bizNo.orEmpty())
        }
        return JasonParsons.parseToString(payload)
    }

    fun getOrderParam(orderNo: String): String {
        val payload = HashMap<String, String>().apply {
            put("orderNo", orderNo)
        }
        return JasonParsons.parseToString(payload)
    }
}

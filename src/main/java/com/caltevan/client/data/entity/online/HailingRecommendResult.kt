/*
 * Parcelable recommendation entry for hailing that keeps place text, distances, category and flags
 * as nullable strings. Entries can nest through subList. The "often" and "historied" flags are
 * read as booleans by comparing them with "1".
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class HailingRecommendResult(
        private val id: String? = null,
        val title: String? = null,
        val location: String? = null,
        private val parkTime: String? = null,

        /**
         * 评分
         */
        private val score: String? = null,

        /**
         * 距离
         */
        val distance: String? = null,

        /**
         * 规划路线距离
         */
        val lineDistance: String? = null,
        val cityNo: String? = null,

        /**
         * 猜你想去
         */
        private val historied: String? = null,

        /**
         * 自有
         */
        val selfed: String? = null,

        /**
         * 顺路经点
         */
        val navigationContentNo: String? = null,
        val navigationContentAbstractImgUrl: String? = null,

        val scope: List<List<List<String>>>? = null,

        /**
         * 简化类目
         */
        val category: String? = null,
        val subList: List<HailingRecommendResult>? = null,

        /**
         * 常用地址 ("1")
         */
        private val isOften: String? = null
) : Parcelable {

    /**
     * True only when isOften is exactly "1". Null, "0" or any other text gives false.
     */
    val often: Boolean
        get() = isOften == "1"

    /**
     * Uses the same exact "1" test on historied, so a missing value reads as false.
     */
    fun isHistoried(): Boolean {
        return historied == "1"
    }
}

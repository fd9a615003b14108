/*
 * Parcelable review template. Each Entry is a group of Question items. A Question is either a star
 * rating, which keeps the chosen count in customStar, or a tag list whose Option entries carry
 * their own isChoice flag. All lists have non-null types and default to empty ArrayLists.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 评价模板：待评价的各组评价项
 */
@Parcelize
class CommentInfo(
    var id: String? = null,
    var templateNo: String? = null,
    var entries: MutableList<Entry> = ArrayList()
) : Parcelable {

    /**
     * This is the entries list itself, not a copy, so edits through groups change entries.
     */
    val groups: MutableList<Entry>
        get() = entries

    /** 一组评价项 */
    @Parcelize
    class Entry(
        var id: Int = 0,
        var title: String? = null,
        var questions: MutableList<Question> = ArrayList()
    ) : Parcelable {
        /**
         * Returns the questions list itself; despite the name it holds Question items, not Option.
         */
        val options: MutableList<Question>
            get() = questions
    }

    /** 评价项：STAR 星级或 LABEL 标签 */
    @Parcelize
    class Question(
        var type: String? = null,
        var options: MutableList<Option> = ArrayList(),
        @JvmField
        var customStar: Int = 0             //用户已选的星级
    ) : Parcelable

    /** 标签选项 */
    @Parcelize
    class Option(
        var name: String? = null,
        var isChoice: Boolean = false
    ) : Parcelable
}

/*
 * Parcelable record of a submitted review: groups of questions, each with its type, value and
 * chosen Option names. Item and Question are data classes, so equals and hashCode compare all
 * their constructor fields, lists included.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 已提交的评价：各组评价项及所选内容
 */
@Parcelize
class CommentedInfo(
    var items: MutableList<Item> = ArrayList()
) : Parcelable {

    /**
     * Returns items itself, so changes made through groups reach items.
     */
    val groups: MutableList<Item>
        get() = items

    /** 一组评价项 */
    @Parcelize
    data class Item(
        var code: String? = null,
        var title: String? = null,
        var maxChoice: Int = 0,             //最多展示的标签数，0 为不限
        var isChoice: Boolean = false,
        var questions: MutableList<Question> = ArrayList()
    ) : Parcelable

    /** 评价项：STAR 星级(value 为星数)或 LABEL 标签 */
    @Parcelize
    data class Question(
        var type: String? = null,
        var value: String? = null,
        var options: MutableList<Option>? = ArrayList()
    ) : Parcelable

    /** 已选标签 */
    @Parcelize
    class Option(
        var name: String? = null
    ) : Parcelable
}

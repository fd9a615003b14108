package e5

import route.ErrorType

/**
 * 地点纠错的一个问题选项。
 */
class ReportChoiceItem(
    val question: ErrorType,
    var isChecked: Boolean = false
) {
    /** 选项对应的错误类型 */
    val type: ErrorType
        get() = question
}

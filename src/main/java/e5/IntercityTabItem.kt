package e5

/**
 * 班次筛选弹框的分类页签。
 */
class IntercityTabItem(
    val code: String,
    val text: String,
    var isSelected: Boolean = false
)

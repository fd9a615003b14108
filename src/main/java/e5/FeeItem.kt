/*
 * Immutable fee row; isGone just returns highlight, so the two flags always agree.
 */
package e5

/**
 * 计价说明里的一行：名称、金额（元）以及可选的文字颜色、字号（px）和是否高亮。
 * 颜色、字号为 0 时用列表的默认样式。
 */
class FeeItem(
    val name: String?,
    val amount: String? = null,
    textColor: Int = 0,
    textSize: Int = 0,
    val highlight: Boolean = false
) {
    val color: Int = textColor
    val size: Int = textSize

    /** 列表里这一行下方的分隔线是否展示（提示行） */
    val isGone: Boolean
        get() = highlight
}

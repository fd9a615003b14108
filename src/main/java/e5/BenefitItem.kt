package e5

/**
 * 服务包弹框里的一项权益：文字、颜色、图标和说明。
 */
class BenefitItem(
    val name: String?,
    val colorRes: Int,
    val iconRes: Int,
    val description: String?
)

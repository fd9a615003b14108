package n2

/**
 * 信息披露的一行：名称、内容、是否为可点击的链接
 */
class InfoItem(val label: String, val value: String, val isLink: Boolean)

package n2

/**
 * 信息披露的分类：type 为详情页的类型，title 为名称
 */
class SectionType(val type: String, val title: String)

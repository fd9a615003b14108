/*
 * Fixed groups shown before the letter index; title returns label unchanged.
 */
package enums

/**
 * 城市选择页的固定分组（放在字母索引最前面）
 */
enum class BusCityGroup(val label: String) {
    LOCATION("定位"),
    HISTORY("历史"),
    HOT("热门");

    val title: String get() = label
}

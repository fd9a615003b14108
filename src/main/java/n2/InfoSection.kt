/*
 * Holds one titled group of rows; rows is a second getter for the same items list.
 */
package n2

/**
 * 信息披露的一组：标题与各行
 */
class InfoSection(val title: String, val items: List<InfoItem>) {
    val rows: List<InfoItem>
        get() = items
}

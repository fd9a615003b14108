package e5

/**
 * 包车页的一张图片或页签：网络图片 url 或本地图 mipmapId，以及名称。
 */
class BannerItem(
    val url: String? = null,
    val name: String? = null,
    val mipmapId: Int = 0
) {
    val tabName: String?
        get() = name
}

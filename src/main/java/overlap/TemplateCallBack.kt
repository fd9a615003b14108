package overlap

/**
 * 推荐点在某一方向上与其他推荐点的最大重叠：重叠最大的下标（-1 表示无重叠）、最大重叠面积和最小非零重叠面积。
 */
class TemplateCallBack(
    val index: Int,
    val maxOverlap: Int,
    val minOverlap: Int
)

/*
 * Places recommendation markers for SearchBean entries on a Tencent map, and picks for each label
 * whether it sits to the right, left, above or below its point. resolveOverlaps sorts sortedBeans
 * and alternates left and right labels. It then moves one member of an overlapping pair per pass
 * into removableBeans, and finally gives each moved entry a top or bottom label by comparing the
 * screen-space overlap areas built from getMarkerRect and findBestNeighbor. addMarker renders a
 * direction-specific layout to a bitmap, and each marker stays in markers until clearMarkers
 * removes it. All geometry comes from the current projection, so results reflect the camera at
 * call time.
 */
package com.caltevan.client.widget.tmap.manager

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ImageUtil
import com.caltevan.lib.util.ScreenUtil
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.interfaces.Clickable
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import overlap.TemplateCallBack
import route.Direction
import mapholder.CommonContentCallBack
import mapholder.RecommendMapHolder
import java.util.Collections
import java.util.NoSuchElementException

/**
 * Passes context and map to RecommendMapHolder; the nullable projection used below converts LatLng
 * values to screen pixels.
 */
class RecommendManager(context: Context?, map: TencentMap) : RecommendMapHolder(context, map) {

    /**
     * Holds every marker added by addMarker, so clearMarkers can later remove them from the map.
     */
    val markers = ArrayList<Clickable?>()
    /**
     * Receives the combined list at the end of resolveOverlaps; when it is null the result is not
     * reported.
     */
    var hailingListener: TxOnlineMap.OnHailingRecommendListener? = null

    interface OnRecommendListener {
        fun onClick(latLon: LatLng)
    }

    /**
     * Returns the intersection area in pixels as (min right - max left) * (min bottom - max top),
     * with each factor clamped at zero, and 0 if either rect is null. Example: (0,0,10,10) and
     * (5,5,20,20) give 5*5 = 25, while rects that only touch give 0.
     */
    fun getOverlapArea(rect1: Rect?, rect2: Rect?): Int {
        if (rect1 == null || rect2 == null) {
            return 0
        }
        val width = (if (rect2.right > rect1.right) rect1.right else rect2.right) -
                (if (rect2.left < rect1.left) rect1.left else rect2.left)
        val height = (if (rect2.bottom > rect1.bottom) rect1.bottom else rect2.bottom) -
                (if (rect2.top < rect1.top) rect1.top else rect2.top)
        return (if (width > 0) width else 0) * (if (height > 0) height else 0)
    }

    /**
     * Entries labeled only by screen side in resolveOverlaps; they never take part in the overlap
     * checks against sortedBeans.
     */
    val recommendBeans = ArrayList<SearchBean>()
    /**
     * Labels each entry by the half of the screen its point falls in: an x at or past half the
     * screen width gets a right label, otherwise left. Example: on a 1080px wide screen centerX is
     * 540, so a point at x=600 goes right. centerY is only logged.
     */
    fun showByScreenDirection(list: List<SearchBean>) {
        for (bean in list) {
            LogF.w("ONLINE_LOG_RECOMMEND", "按屏幕方向展示:" + bean.title)
            val point = projection?.toScreenLocation(bean.toLatLng())
            // Without a projection px is 0, so the entry goes left, unless context is null; then
            // centerX is also 0 and 0 >= 0 picks right.
            val px = point?.x ?: 0
            val centerX: Int
            val centerY: Int
            if (context != null) {
                // Requires context to be an Activity, because it is cast for both screen size
                // lookups.
                val width = ScreenUtil.getScreenWidth(context as Activity?)
                val height = ScreenUtil.getScreenHeight(context as Activity?)
                centerX = (width / 2.0).toInt()
                centerY = (height / 2 - height * 0.15).toInt()
            } else {
                centerX = 0
                centerY = 0
            }
            LogF.w("ONLINE_LOG_CAMERA", "屏幕中心点$centerX,$centerY")
            val isRight = px >= centerX
            if (isRight) {
                addMarker(
                    bean,
                    Direction.RIGHT.value
                )
            } else {
                addMarker(
                    bean,
                    Direction.LEFT.value
                )
            }
        }
    }

    /**
     * Draws each entry with the direction already stored on it, as set by resolveOverlaps.
     */
    fun showByCalculatedDirection(list: ArrayList<SearchBean>) {
        for (bean in list) {
            LogF.w("ONLINE_LOG_RECOMMEND", "按计算方向展示:" + bean.title)
            addMarker(bean, bean.direction)
        }
    }

    /**
     * Picks the layout and view ids matching direction, fills the icon, title and often badge,
     * renders the view to a bitmap and adds it as a map marker. A direction outside the four known
     * values leaves locationView null, so no marker is added.
     */
    fun addMarker(bean: SearchBean, direction: Int) {
        var locationView: View? = null
        var iconView: ImageView? = null
        var contentView: TextView? = null
        var original: TextView? = null
        if (direction == Direction.RIGHT.value) {
            locationView =
                LayoutInflater.from(context).inflate(R.layout.marker_car_right_text, null)
            iconView = locationView.findViewById(R.id.marker_right_icon)
            contentView = locationView.findViewById(R.id.marker_right_name)
            original = locationView.findViewById(R.id.marker_right_often)
        } else if (direction == Direction.LEFT.value) {
            locationView = LayoutInflater.from(context).inflate(R.layout.marker_car_left_text, null)
            iconView = locationView.findViewById(R.id.marker_left_icon)
            contentView = locationView.findViewById(R.id.marker_left_name)
            original = locationView.findViewById(R.id.marker_left_often)
        } else if (direction == Direction.TOP.value) {
            locationView =
                LayoutInflater.from(context).inflate(R.layout.marker_car_top_text, null)
            iconView = locationView.findViewById(R.id.marker_top_icon)
            contentView = locationView.findViewById(R.id.marker_top_name)
            original = locationView.findViewById(R.id.marker_top_often)
        } else if (direction == Direction.DOWN.value) {
            locationView = LayoutInflater.from(context).inflate(R.layout.marker_car_down_text, null)
            iconView = locationView.findViewById(R.id.marker_down_icon)
            contentView = locationView.findViewById(R.id.marker_down_name)
            original = locationView.findViewById(R.id.marker_down_often)
        }
        iconView?.setImageResource(if (bean.isSelfed) R.mipmap.pickup_cirlce_icon_blue_ext else R.mipmap.pickup_cirlce_icon_blue)
        if (contentView != null) {
            // 全角转半角
            val chars = (bean.title ?: "").toCharArray()
            // Full-width characters U+FF01..U+FF5E are shifted down by 65248 (0xFEE0) to their
            // ASCII forms, and U+3000 becomes a plain space; e.g. U+FF21 becomes 'A'. A null title
            // yields empty text.
            for (i in chars.indices) {
                val c = chars[i]
                if (c == '\u3000') {
                    chars[i] = ' '
                } else if (c >= '\uff01' && c < '\uff5f') {
                    chars[i] = c - 65248
                }
            }
            contentView.text = String(chars)
        }
        // The badge is shown only for often entries; getMarkerHeight adds matching extra height
        // for them.
        original?. visibility = (if (bean.often) View.VISIBLE else View.GONE)
        if (locationView != null) {
            val markerOptions =
                MarkerOptions(bean.toLatLng())
                    .zIndex(1f)
            val view = ImageUtil.convertViewToBitmap(locationView)
            val descriptor = BitmapDescriptorFactory.fromBitmap(view)
            val dip8 = Dip.dip2px(8).toFloat()
            // The anchor puts the map point 8dp inside the label edge that faces it. A right label
            // uses x = 8dp/width and a left label x = (width-8dp)/width; top and down labels are
            // centered, with y = 1 - 8dp/height for top and 8dp/height otherwise. Example: with
            // 8dp = 24px and a 200px wide view, a right label anchors at x = 0.12. getMarkerRect
            // uses the same 8dp offsets.
            markerOptions.icon(descriptor)
                .anchor(
                    if (direction == Direction.RIGHT.value) (dip8 / (locationView.width)).toFloat() else if (direction == Direction.LEFT.value) (locationView.width - dip8) / (locationView.width.toFloat()) else 0.5f,
                    if (direction == Direction.TOP.value) 1 - (dip8 / locationView.height.toFloat()) else if (direction == Direction.DOWN.value) (dip8 / locationView.height).toFloat() else dip8 / locationView.height
                )
            // The marker is made clickable and kept in markers for clearMarkers.
            val marker = map.addMarker(markerOptions)
            marker?.isClickable = true
            markers.add(marker)
        }
    }

    /*
        遍历列表，计算面积，判断覆盖后调整方向
     */
    val sortedBeans = ArrayList<SearchBean>()
    /**
     * removableBeans collects entries pulled out of sortedBeans for overlapping another entry.
     * resolveOverlaps appends on every pass and never clears it; sortedBeans is sorted and pruned
     * in place.
     */
    val removableBeans = ArrayList<SearchBean>()
    /**
     * Needs sortedBeans and recommendBeans filled first. Each pass sorts with the projection-based
     * comparator and assigns alternating sides. If more than two entries remain, it moves one
     * member of the first overlapping pair into removableBeans and recurses. A pass with no
     * overlap, or with two entries or fewer, draws everything and reports the list. Each recursion
     * removes one entry, so the passes stop.
     */
    fun resolveOverlaps() {

        Collections.sort(
            sortedBeans,
            CommonContentCallBack(projection)
        )

        // 左右交替分配方向
        var pos = 1
        for (bean in sortedBeans) {
            // pos starts at 1 and flips before use, so the first sorted entry gets LEFT, the
            // second RIGHT, and so on.
            pos = pos xor 1
            val direction = if (pos == 1) Direction.RIGHT.value else Direction.LEFT.value
            bean.direction = direction
        }

        // 数量太少时，不计算中间重叠
        if (sortedBeans.size > 2) {
            var hasReplace = false
            val n = sortedBeans.size
            // Pairs are checked in sorted order and only the first overlapping pair is handled per
            // pass; the recursion re-sorts and reassigns sides before looking again.
            loop@ for (i in 0 until n) {
                for (j in i + 1 until sortedBeans.size) {
                    val rect1 = getMarkerRect(sortedBeans[i], -1)
                    val rect2 = getMarkerRect(sortedBeans[j], -1)
                    // A null rect, e.g. without a projection, counts as overlapping, and because
                    // the comparisons are strict, rects whose edges only touch also count.
                    var isOverlap = true
                    if (rect1 != null && rect2 != null) {
                        // 判断两个矩形是否分离
                        if (rect1.left > rect2.right
                                    || rect1.right < rect2.left
                                    || rect1.top > rect2.bottom
                                    || rect1.bottom < rect2.top
                        ) {
                            isOverlap = false
                        }
                    }

                    // 没有发生重叠
                    if (!isOverlap) continue
                    // Picks which entry to move: if exactly one of the pair is often, that one is
                    // moved; otherwise the one whose distance parses larger is moved, and equal
                    // distances move j.
                    var index = i
                    // 有frequent标签，比较frequent
                    if (sortedBeans[i].often && !sortedBeans[j].often) {
                        index = i
                    } else if (!sortedBeans[i].often && sortedBeans[j].often) {
                        index = j
                        // 都有标签，比较距离
                    } else {
                        // i距离更远，删除i，j距离更远，删除j
                        if (TextUtil.strToDouble(sortedBeans[i].distance) > TextUtil.strToDouble(
                                sortedBeans[j].distance
                            )
                        ) {
                            index = i
                        } else {
                            index = j
                        }
                    }
                    LogF.w("ONLINE_LOG_RECOMMEND", "可删除列表追加:" + sortedBeans[index].title)
                    removableBeans.add(sortedBeans[index])
                    // Removing index i shifts the later entries, which is why the loop exits at
                    // once through break@loop.
                    sortedBeans.removeAt(index)
                    hasReplace = true
                    break@loop
                }
            }
            if (!hasReplace) {
                LogF.w("ONLINE_LOG_RECOMMEND", "无覆盖")
            }

            if (hasReplace) {
                LogF.w("ONLINE_LOG_RECOMMEND", "有覆盖，继续")
                // Returns so the drawing below runs only once, in the innermost call.
                resolveOverlaps()
                return
            }
        }

        val showList = ArrayList<SearchBean>()
        // The list sent to the listener holds recommendBeans, then removableBeans, then
        // sortedBeans.
        showList.addAll(recommendBeans)

        // 按屏幕方向显示
        showByScreenDirection(recommendBeans)

        // 处理可删除图标显示
        if (removableBeans.size > 0) {
            showList.addAll(removableBeans)
            for (i in removableBeans.indices) {
                val top = Direction.TOP
                val down = Direction.DOWN
                // topMax1 and downMax1 are the largest overlaps that the moved entry's top or
                // bottom label would have with a remaining entry drawn in its stored direction.
                val topResult = findBestNeighbor(removableBeans[i], top, sortedBeans, -1)
                val downResult = findBestNeighbor(removableBeans[i], down, sortedBeans, -1)
                val topMax1 = topResult.maxOverlap
                val downMax1 = downResult.maxOverlap

                var config = 0 // 0默认方案
                var topMax2 = 0
                var downMax2 = 0
                // Config 0 means top, 1 bottom, 2 top with the top neighbor flipped down, and 3
                // bottom with the bottom neighbor flipped up. A free top wins over a free bottom.
                // In the final branch both maxima are positive, so topResult.index and
                // downResult.index are real indexes, not -1.
                if (topMax1 == 0) {
                    config = 0 // 上方没有交集，放在上方
                } else if (downMax1 == 0) {
                    config = 1 // 下方没有交集，放在下方
                } else {
                    // 判断可删除图标的上方提示框和上邻图标之间的交集
                    topMax2 = getOverlapArea(
                        getMarkerRect(removableBeans[i], top.value),
                        getMarkerRect(sortedBeans[topResult.index], down.value)
                    )

                    // 判断顶部邻居的下方提示框与他的邻居之间的交集
                    val topFindDownResult =
                        findBestNeighbor(sortedBeans[topResult.index], down, sortedBeans, topResult.index)
                    // Takes the larger of two overlaps: the moved entry's top label against the
                    // neighbor's bottom label, and that bottom label against the rest of the list,
                    // excluding the neighbor itself. A result of 0 means the swap clears both.
                    topMax2 = Math.max(topMax2, topFindDownResult.maxOverlap)
                    if (topMax2 == 0) {
                        config = 2 // 上方展开后，对其他图标和安全距离无交集
                    }
                    // 判断可删除图标的下方提示框和下邻图标之间的交集
                    downMax2 = getOverlapArea(
                        getMarkerRect(removableBeans[i], down.value),
                        getMarkerRect(sortedBeans[downResult.index], top.value)
                    )
                    // 判断下方邻居的上方提示框与他的邻居之间的交集
                    val downFindTopResult =
                        findBestNeighbor(sortedBeans[downResult.index], top, sortedBeans, downResult.index)
                    downMax2 = Math.max(downMax2, downFindTopResult.maxOverlap)
                    // This check runs after the top one, so when both swaps clear, config 3 wins.
                    if (downMax2 == 0) {
                        config = 3 // 下方展开后，对其他图标和安全距离无交集
                    }
                }
                val overlaps = ArrayList<Int>()
                overlaps.add(topMax1)
                overlaps.add(downMax1)
                overlaps.add(topMax2)
                overlaps.add(downMax2)
                val minValue =
                    overlaps.minOrNull() ?: throw NoSuchElementException("数组为空"); //查找数组中最小的元素
                val minIndex = overlaps.indexOf(minValue)
                // If no zero check fixed a config, the smallest of the four overlaps decides, with
                // the first index winning ties. Example: [50, 30, 20, 40] gives minIndex 2, so the
                // entry goes on top and its top neighbor flips down. When topMax1 is 0 this still
                // yields 0.
                if(config == 0){
                    config = minIndex
                }
                val topIndex = topResult.index
                val downIndex = downResult.index
                when (config) {
                    0 -> { // 顶部冲突最小的目标，将图标放置在上方，若顶部无图标，则默认放在顶部
                        removableBeans[i].direction = Direction.TOP.value
                        LogF.w(
                            "ONLINE_LOG_RECOMMEND",
                            removableBeans[i].title + "上"
                        )
                    }

                    1 -> { // 底部冲突最小，放在下方
                        removableBeans[i].direction = Direction.DOWN.value
                        LogF.w(
                            "ONLINE_LOG_RECOMMEND",
                            removableBeans[i].title + "下"
                        )
                    }

                    2 -> { // 上方展开后，上上方的交集最小，将上方图标展示在下方，将可删除图标展示在上方
                        removableBeans[i].direction = Direction.TOP.value
                        sortedBeans[topIndex].direction = Direction.DOWN.value
                        LogF.w(
                            "ONLINE_LOG_RECOMMEND",
                            topIndex.toString() + "," + removableBeans[i].title + "上，" + sortedBeans[topIndex].title + "下"
                        )
                    }

                    3 -> { // 下方展开后，下下方的交集最小，将下方图标展示在上方，将可中和图标展示在下方
                        removableBeans[i].direction = Direction.DOWN.value
                        sortedBeans[downIndex].direction = Direction.TOP.value
                        LogF.w(
                            "ONLINE_LOG_RECOMMEND",
                            topIndex.toString() + "," + sortedBeans[downIndex].title + "上，" + removableBeans[i].title + "下"
                        )
                    }
                }

                LogF.w(
                    "ONLINE_LOG_RECOMMEND",
                    "最终显示为方案$config,${topMax1},${downMax1},${topMax2},${downMax2}"
                )
            }
            // Moved entries are drawn first; the flips that cases 2 and 3 apply to sortedBeans
            // take effect when sortedBeans is drawn below.
            showByCalculatedDirection(removableBeans)
        }

        showList.addAll(sortedBeans)

        // 按计算方向显示
        showByCalculatedDirection(sortedBeans)

        // Sent after all markers are added.
        hailingListener?.onRecommendList(showList)
    }

    /*
        计算指定方向下与列表中其他图标的重叠面积，返回重叠最大的位置及面积。
     */
    fun findBestNeighbor(
        bean: SearchBean,
        direction: Direction,
        showList: ArrayList<SearchBean>,
        curIndex: Int
    ): TemplateCallBack {
        // Compares bean's rect in the given direction with each list entry's rect in its own
        // stored direction, skipping curIndex (-1 skips none). It returns the index of the largest
        // overlap (the first on ties, or -1 when none is positive), that area, and a running
        // minimum in which a zero value is replaced by the next area.
        val rect = getMarkerRect(bean, direction.value)
        var maxIndex = -1
        var maxOverlap = 0
        var areaResult = 0
        for (i in showList.indices) {
            val rect2 = getMarkerRect(showList[i], -1)
            if (i == curIndex) {
                continue
            }
            val area = getOverlapArea(rect, rect2)
            if (area > maxOverlap) {
                maxOverlap = area
                maxIndex = i
            }
            if (area < areaResult || areaResult == 0) {
                areaResult = area
            }
        }
        return TemplateCallBack(
            maxIndex,
            maxOverlap,
            areaResult
        )
    }

    companion object {
        /** 根据方向和内容计算marker高度 */
        fun getMarkerHeight(bean: SearchBean, direction: Int): Int {
            // Heights are in px. Side labels are 40dp with the often badge or 18dp without, plus
            // 18dp for titles over 7 characters; top and down labels use 34dp or 18dp, the same
            // title extra, and a further 18dp. Example: an often entry with a 9-character title
            // above its point is 34+18+18 = 70dp.
            return if (direction == Direction.LEFT.value || direction == Direction.RIGHT.value) {
                // 水平：
                val baseHeight = if (bean.often) Dip.dip2px(40) else Dip.dip2px(18)
                val extraHeight = if (bean.title.length > 7) Dip.dip2px(18) else 0
                extraHeight + baseHeight
            } else {
                // 垂直：top bottom
                val baseHeight = if (bean.often){ Dip.dip2px(34)} else Dip.dip2px(18)
                val extraHeight = if (bean.title.length > 7) Dip.dip2px(18) else 0
                baseHeight + extraHeight + Dip.dip2px(18)
            }
        }
    }

    /**
     * Estimates the screen rect in px of a bean's label, using ownDirection, or the bean's stored
     * direction when ownDirection is -1. Returns null without a projection or for an unknown
     * direction.
     */
    fun getMarkerRect(bean: SearchBean, ownDirection: Int): Rect? {
        var rect: Rect? = null
        val calculateDirection = if (ownDirection == -1) bean.direction else ownDirection
        val point = projection?.toScreenLocation(bean.toLatLng())
        val px = point?.x ?: 0
        val py = point?.y ?: 0
        val titleLen: Int = bean.title.length
        // 计算宽度
        val w = if (calculateDirection != Direction.LEFT.value && calculateDirection != Direction.RIGHT.value) {
            if (titleLen <= 7) {
                // 水平两个边留2dp
                titleLen * Dip.dip2px(12) + Dip.dip2px(2)
            } else {
                Dip.dip2px(98) // 49*2
            }
        } else {
            if (titleLen <= 7) {
                // 水平两个边留18dp
                titleLen * Dip.dip2px(12) + Dip.dip2px(18)
            } else {
                Dip.dip2px(114) // 57*2
            }
        }
        val h = getMarkerHeight(bean, calculateDirection)

        val dip8 = Dip.dip2px(8)
        // Each rect keeps the point 8dp inside the edge facing it, as in addMarker's anchor. For
        // example, a right label spans px-8dp to px+w-8dp across and py-8dp to py+h-8dp down.
        if (calculateDirection == Direction.LEFT.value) {
            if (point != null) {
                rect =
                    Rect(px - w + dip8, py - dip8, px + dip8, py + h - dip8)
            }
        } else if (calculateDirection == Direction.RIGHT.value) {
            if (point != null) {
                rect =
                    Rect(px - dip8, py - dip8, px + w - dip8, py + h - dip8)
            }
        } else if (calculateDirection == Direction.TOP.value) {
            if (point != null) {
                rect = Rect(
                    px - w / 2,
                    py - h + dip8,
                    px + w / 2,
                    py + dip8
                )
            }
        } else if (calculateDirection == Direction.DOWN.value && point != null) {
            rect = Rect(
                px - w / 2,
                py - dip8,
                px + w / 2,
                py + h - dip8
            )
        }

        // 计算热区范围
        if (rect != null) {
            // 内边距 dip6
            val dip = Dip.dip2px(6)
            // Moves the edge nearest the point left or up by 6dp, which widens right and down
            // rects toward the point and trims left and top rects.
            if (calculateDirection == Direction.LEFT.value) {
                rect.right = rect.right - dip
            } else if (calculateDirection == Direction.TOP.value) {
                rect.bottom = rect.bottom - dip
            } else if (calculateDirection == Direction.RIGHT.value) {
                rect.left = rect.left - dip
            } else if (calculateDirection == Direction.DOWN.value) {
                rect.top = rect.top - dip
            }
        }
        return rect
    }

    /**
     * Removes each stored marker from the map, then empties the list so later addMarker calls
     * start from an empty list.
     */
    fun clearMarkers(){
        for (i in markers.indices){
            (markers[i] as Marker).remove()
        }
        markers.clear()
    }
}

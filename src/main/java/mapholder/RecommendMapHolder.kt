/*
 * Open base class that holds an optional context and a required map.
 */
package mapholder

import android.content.Context
import com.tencent.tencentmap.mapsdk.maps.Projection
import com.tencent.tencentmap.mapsdk.maps.TencentMap

/**
 * 推荐上车点标记的持有者：地图、上下文和屏幕投影（推荐点的方向与重叠都按屏幕坐标计算）。
 */
open class RecommendMapHolder(val context: Context?, val map: TencentMap) {

    /**
     * This is a getter, so each read asks the map again rather than caching one projection.
     */
    val projection: Projection?
        get() = map.projection
}

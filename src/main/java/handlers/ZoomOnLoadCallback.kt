package handlers

import com.caltevan.ticket.expand.bus.widget.TxBusMap
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * Once the map has loaded, fits it to all the points again.
 */
class ZoomOnLoadCallback(private val map: TxBusMap, private val points: List<LatLng>) : TencentMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        map.zoomToSpan(points, null)
    }
}

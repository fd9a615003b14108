package handlers

import com.caltevan.ticket.expand.bus.BusDriverLocation
import com.tencent.tencentmap.mapsdk.maps.TencentMap

/**
 * Once BusDriverLocation's map has loaded, the view is fitted to the known points.
 */
class MapLoadedCallback(private val activity: BusDriverLocation) : TencentMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        activity.zoomToAllPoints()
    }
}

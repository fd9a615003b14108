package handlers

import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.lib.bean.LocationBean
import com.caltevan.ticket.expand.bus.BusDriverLocation
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * BusDriverLocation's position request: a fix becomes the map's own position and the view is
 * fitted again to it, the car and the boarding point.
 */
class LocationPermissionCallback(private val activity: BusDriverLocation) : OnSimplifyListener {

    override fun onSuccess(location: LocationBean) {
        if (location.hasLatLng()) {
            activity.mDataBinding.vBusDriverMap.locationLatLng = LatLng(location.latAsDouble, location.lngAsDouble)
            activity.zoomToAllPoints()
        }
    }

    override fun onFailed(errorMsg: String?) {
    }
}

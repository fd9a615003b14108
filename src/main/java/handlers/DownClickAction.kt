/*
 * Switches BusDriverLocation's two tabs so the down tab gets the selected color and blue
 * background and the up tab gets the plain color and no background. It then adds a drop-off marker
 * from the order detail's stopLocation and fits the map to the points.
 */
package handlers

import com.caltevan.ticket.client.R
import com.caltevan.ticket.expand.bus.BusDriverLocation
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import geo.LatLngParser
import rx.functions.Action1

/**
 * BusDriverLocation's "下车点" tab: the up tab takes upColor, this tab selectedColor, and the
 * drop-off point is marked on the map.
 */
class DownClickAction(
    private val activity: BusDriverLocation,
    private val upColor: Int,
    private val selectedColor: Int
) : Action1<Void?> {

    override fun call(unused: Void?) {
        // Colors and backgrounds change before the location is read, so the tab switch happens
        // even when no order detail is loaded yet.
        activity.mDataBinding.tvBusDriverUp.setTextColor(upColor)
        activity.mDataBinding.tvBusDriverUp.background = null
        activity.mDataBinding.tvBusDriverDown.setTextColor(selectedColor)
        activity.mDataBinding.tvBusDriverDown.setBackgroundResource(R.drawable.ticket_shape_blue_8)
        // If orderDetail is null or parse yields null, no marker is added and the map is not
        // refitted.
        LatLngParser.parse(activity.mPresenter.orderDetail?.stopLocation)?.let {
            activity.addLocationMarker(it, BitmapDescriptorFactory.fromResource(R.mipmap.ticket_ic_down))
            activity.zoomToAllPoints()
        }
    }
}

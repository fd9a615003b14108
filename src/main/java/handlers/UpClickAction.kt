/*
 * Switches BusDriverLocation's two tabs so the up tab gets the selected color and blue background
 * and the down tab gets the other color and no background. It then adds a boarding marker from the
 * order detail's boardingLocation and fits the map to the points.
 */
package handlers

import com.caltevan.ticket.client.R
import com.caltevan.ticket.expand.bus.BusDriverLocation
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import geo.LatLngParser
import rx.functions.Action1

/**
 * BusDriverLocation's "上车点" tab: marks it selected (selectedColor) and the other tab
 * (otherColor), and marks the boarding point on the map.
 */
class UpClickAction(
    private val activity: BusDriverLocation,
    private val selectedColor: Int,
    private val otherColor: Int
) : Action1<Void?> {

    override fun call(unused: Void?) {
        // The tabs switch before the location is read, so the switch happens even without an order
        // detail.
        activity.mDataBinding.tvBusDriverUp.setTextColor(selectedColor)
        activity.mDataBinding.tvBusDriverUp.setBackgroundResource(R.drawable.ticket_shape_blue_8)
        activity.mDataBinding.tvBusDriverDown.setTextColor(otherColor)
        activity.mDataBinding.tvBusDriverDown.background = null
        // A null orderDetail or an unparseable boardingLocation skips both the marker and the
        // refit.
        LatLngParser.parse(activity.mPresenter.orderDetail?.boardingLocation)?.let {
            activity.addLocationMarker(it, BitmapDescriptorFactory.fromResource(R.mipmap.ticket_ic_up))
            activity.zoomToAllPoints()
        }
    }
}

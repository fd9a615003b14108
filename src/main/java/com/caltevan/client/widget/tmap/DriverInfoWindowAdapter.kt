/*
 * Supplies the map's driver bubble: each call inflates a new layout, puts the marker title into
 * its text view, and keeps the view in driverView, while getInfoContents supplies no view.
 */
package com.caltevan.client.widget.tmap

import android.view.View
import android.widget.TextView
import com.caltevan.car.client.R
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker

/**
 * 司机气泡
 */
class DriverInfoWindowAdapter (
    private val map: TxOnlineMap
) : TencentMap.InfoWindowAdapter {

    /**
     * Holds the most recently inflated bubble and is replaced on every getInfoWindow call.
     */
    var driverView:View? = null

    override fun getInfoWindow(marker: Marker): View? {

        driverView = View.inflate(map.context, R.layout.popup_car_show_driver, null)

        val driverBubble:TextView? = driverView?.findViewById(R.id.online_show_driver_bobble)
        driverBubble?.text = marker.title ?: "null"

        return driverView
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }
}

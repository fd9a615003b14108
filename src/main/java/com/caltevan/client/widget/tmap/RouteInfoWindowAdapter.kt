/*
 * Builds the map's route bubble: each call inflates a new layout and fills its text with the
 * selected route's mileage and travel time. It then picks a side for the arrow and padding by
 * comparing the x value stored in the marker title with the screen centre. When no route is
 * selected, the text stays as the layout defines it.
 */
package com.caltevan.client.widget.tmap

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.caltevan.car.client.R
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker

/**
 * 预估路线气泡
 */
class RouteInfoWindowAdapter (
    private val map: TxOnlineMap
) : TencentMap.InfoWindowAdapter {

    var routeView:View? = null
    var routeBubble:TextView? = null
    var routeLeftArrow:ImageView? = null
    var routeRightArrow:ImageView? = null

    override fun getInfoWindow(marker: Marker): View? {

        routeView = View.inflate(map.context, R.layout.popup_car_show_route, null)

        routeBubble = routeView?.findViewById(R.id.online_route_bobble)
        routeLeftArrow = routeView?.findViewById(R.id.online_route_left)
        routeRightArrow = routeView?.findViewById(R.id.online_route_right)

        map.selectedRoute?.let { info ->
            val mileage = info.getMileageText()
            val time = info.getUseTimeText()
            val snippet = "${mileage}公里 $time"
            routeBubble?.text = snippet
        }

        // the marker title carries the screen position as "x,y"
        val screen = marker.title!!.split(",")

        // For example, title "200,800" with a centre x of 540 gives isLeft true, so the layout
        // gets a left padding of 96 dip, the left arrow shows and the right arrow is gone. A title
        // x of 700 gives the mirror case.
        val isLeft = TextUtil.strToInt(screen[0]) < map.getScreenCenter().x

        val dp90 = Dip.dip2px(96)

        val left = if(isLeft){dp90}else{0}

        val right = if(isLeft){0}else{dp90}

        routeView?.findViewById<LinearLayout>(R.id.online_route_popup_layout)?.setPadding(left, 0, right, 0)

        routeLeftArrow?.visibility = if(isLeft){View.VISIBLE}else{View.GONE}

        routeRightArrow?.visibility = if(isLeft){View.GONE}else{View.VISIBLE}

        return routeView
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }
}

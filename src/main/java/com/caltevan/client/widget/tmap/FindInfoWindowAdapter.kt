/*
 * Builds the map's find bubble: each call inflates a new layout and shows the marker title in it,
 * leaving the layout's own text when the title is null or blank.
 */
package com.caltevan.client.widget.tmap

import android.view.View
import android.widget.TextView
import com.caltevan.car.client.R
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker

/**
 * 寻车路上气泡
 */
class FindInfoWindowAdapter (
    private val map: TxOnlineMap
) : TencentMap.InfoWindowAdapter {

    var findView:View?   = null
    var findBubble:TextView?   = null

    override fun getInfoWindow(marker: Marker): View? {

        findView = View.inflate(map.context, R.layout.popup_car_show_find, null)

        findBubble = findView?.findViewById(R.id.online_show_find_bobble)

        if(!marker.title.isNullOrBlank()){
            findBubble?.text = marker.title
        }

        return findView
    }

    /**
     * No contents view is supplied; all content comes from getInfoWindow.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }
}

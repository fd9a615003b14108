/*
 * Builds the map's driving bubble for a marker: each call inflates a fresh layout, colours two
 * parts of the marker title orange, shows SynchroMap.priceText in the price view and hands that
 * view to the map as priceView. Tapping the price area runs a RateCallBack built with 1, the map
 * and this adapter. The inflated views are kept in the public fields and replaced on every call.
 */
package com.caltevan.client.widget.tmap

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import k4.RateCallBack

/**
 * 行驶气泡
 */
class DrivingInfoWindowAdapter (
    private val map: TxOnlineMap
) : TencentMap.InfoWindowAdapter {

    var drivingView:View?   = null
    var drivingBubble:TextView?   = null

    override fun getInfoWindow(marker: Marker): View? {

        drivingView = View.inflate(map.context, R.layout.popup_car_show_driving, null)

        drivingBubble = drivingView?.findViewById(R.id.online_show_driving_bobble)

        if(!marker.title.isNullOrBlank()){
            // The prepended space shifts every index by one, so index 4 in snippet is index 3 in
            // the title.
            var snippet = " " + marker.title
            if(snippet.contains("")){
                val spannableString = SpannableString(snippet)

                val start1 = 4
                // end1 is the first line break; the first orange range stops just before it, and
                // the second runs from start2 to the end of the text.
                val end1 = snippet.indexOf("\n", 0, false)

                val start2 = snippet.indexOf("", 0, false)+4
                val end2 = spannableString.length

                val orange = ContextCompat.getColor(map.context, R.color.orange_3)

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at
                // either edge of the range.
                spannableString.setSpan(
                    ForegroundColorSpan(orange),start1,end1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(
                    ForegroundColorSpan(orange),start2,end2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                drivingBubble?.text = spannableString
            }else{
                drivingBubble?.text = snippet
            }
        }

        // Exposes the new price view through map.priceView, replacing the one from the previous
        // bubble.
        map.priceView = drivingView?.findViewById(R.id.online_show_driving_price)
        map.priceView?.text = SynchroMap.priceText

        LogF.w("ONLINE_LOG_BUSINESS",""+SynchroMap.priceText)

        val priceLayout:View? = drivingView?.findViewById(R.id.online_show_driving_price_layout)

        // A new listener is attached each time because the layout is inflated fresh on every call.
        priceLayout?.setOnClickListener(RateCallBack(1, map, this))

        return drivingView
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }
}

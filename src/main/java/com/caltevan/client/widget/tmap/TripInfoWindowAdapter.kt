/*
 * Builds the map's trip bubble: each call inflates a new layout. When the marker title is not
 * blank, it shows the title after a leading space with two ranges coloured orange, then returns
 * the view. getInfoContents supplies no view.
 */
package com.caltevan.client.widget.tmap

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.car.client.R
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker

/**
 * 行程气泡
 */
class TripInfoWindowAdapter (
    private val map: TxOnlineMap
) : TencentMap.InfoWindowAdapter {

    var tripView:View? = null
    var tripBubble:TextView? = null

    override fun getInfoWindow(marker: Marker): View? {

        tripView = View.inflate(map.context, R.layout.popup_car_show_trip, null)

        tripBubble = tripView?.findViewById(R.id.online_show_trip_bobble)

        if(!marker.title.isNullOrBlank()){
            // The prepended space shifts every title index by one, so index 4 here is index 3 in
            // the title.
            val snippet = " " + marker.title
            if(snippet.contains("")){
                val spannableString = SpannableString(snippet)

                val start1 = 4
                val end1 = snippet.indexOf("\n", 0, false)

                // start2 is 4 past the matched position; the second orange range runs from there
                // to the end of the text.
                val start2 = snippet.indexOf("", 0, false)+4
                val end2 = spannableString.length

                val orange = ContextCompat.getColor(map.context, R.color.orange_3)

                // This test decides where the first orange range begins, at start1 (4) or at 3;
                // both cases end just before the first line break.
                if(snippet.startsWith("")){
                    spannableString.setSpan(
                        ForegroundColorSpan(orange),start1,end1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    spannableString.setSpan(
                        ForegroundColorSpan(orange),3,end1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                spannableString.setSpan(
                    ForegroundColorSpan(orange),start2,end2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tripBubble?.text = spannableString
            }else{
                tripBubble?.text = snippet
            }
        }

        // Only the coloured text bubble is returned; unlike DrivingInfoWindowAdapter, no price
        // view or click listener is attached.
        return tripView
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }
}

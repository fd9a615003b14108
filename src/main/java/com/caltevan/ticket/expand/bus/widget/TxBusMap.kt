package com.caltevan.ticket.expand.bus.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

/**
 * The ticket screens' map (station map, boarding points, driver location): BusMapWidget with a
 * zoom-level camera move, marker clicks, and a pause of automatic camera moves while the user
 * handles the map.
 */
class TxBusMap : BusMapWidget {

    /** Time of the user's last touch on the map (createGestureListener), 0 before any. */
    private var lastGestureTime = 0L
    private var trackGestures = false

    constructor(context: Activity) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun moveCamera(latitude: Double, longitude: Double, zoom: Int) {
        tencentMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom.toFloat()))
    }

    /** A marker drawn from the view (e.g. the station's name tag), its bottom centre on the point. */
    fun addPointCustomMark(latitude: Double, longitude: Double, view: View): Marker? {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return tencentMap?.addMarker(
            MarkerOptions(LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0.5f, 1f)
        )
    }

    fun setOnMarkerClickListener(listener: TencentMap.OnMarkerClickListener?) {
        tencentMap?.setOnMarkerClickListener(listener)
    }

    /** Shows the user's position on the map and keeps it updated. */
    fun showLocationMark() {
        setShowLocationMarker(true)
        startRepeatLocation()
    }

    /** From now on, touches on the map pause automatic camera moves (canAutoOperate). */
    fun createGestureListener() {
        trackGestures = true
    }

    /** False for AUTO_PAUSE_MILLIS after the user last touched the map. */
    fun canAutoOperate(): Boolean {
        return !trackGestures || System.currentTimeMillis() - lastGestureTime > AUTO_PAUSE_MILLIS
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (trackGestures) {
            lastGestureTime = System.currentTimeMillis()
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        const val AUTO_PAUSE_MILLIS = 10_000L
    }
}

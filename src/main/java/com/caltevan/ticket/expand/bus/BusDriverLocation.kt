/*
 * Shows a bus order on a map: a pickup marker parsed from the order's boarding location, a scaled
 * car marker at the vehicle's reported position with an info window holding the vehicle text, and
 * a camera fit around every known point. initCreate passes the order number to the presenter, sets
 * up the map view, wires the two buttons and starts a Timer that runs one task at once and another
 * every 5000 ms. reqOrderDetail is the view callback that redraws from mPresenter.orderDetail; it
 * adds the pickup marker only when isInit is true and replaces the car marker on each pass.
 * onDestroy cancels the timer, and every lifecycle callback is forwarded to the map view.
 */
package com.caltevan.ticket.expand.bus

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import handlers.DownClickAction
import handlers.InitialLocationTask
import handlers.LocationPermissionCallback
import handlers.MapLoadedCallback
import handlers.RefreshLocationTask
import handlers.UpClickAction
import com.caltevan.lib.util.Dip
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.ActivityBusDriverLocationBinding
import com.caltevan.ticket.expand.bus.presenter.BusDriverLocationPresenter
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel
import com.caltevan.ticket.util.RxViewUtils
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import java.util.Timer
import geo.LatLngParser

class BusDriverLocation : BaseTicketActivity<BusDriverLocationPresenter, ActivityBusDriverLocationBinding>(),
    BusDriverLocationPresenter.LocationView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created in initCreate and cancelled in onDestroy; a Timer runs its tasks one at a time on a
     * single background thread, so a slow task delays the next one.
     */
    private var refreshTimer: Timer? = null

    /** 上车点位置 **/
    private var driverLatLng: LatLng? = null

    /**
     * Holds the car marker from the last reqOrderDetail pass so the next pass can remove it first;
     * it stays null until orderDetail carries a transportLatLng.
     */
    private var carMarker: Marker? = null

    /**
     * One adapter instance serves every custom info window opened on this screen.
     */
    private val addressWindowAdapter: InfoWindowAdapter = InfoWindowAdapter()

    /**
     * getInfoWindow supplies the whole window, the address layout showing the marker title, while
     * getInfoContents always returns null.
     */
    inner class InfoWindowAdapter : TencentMap.InfoWindowAdapter {

        private var infoView: View? = null

        @SuppressLint("SetTextI18n")
        override fun getInfoWindow(marker: Marker?): View? {
            if (marker != null) {
                // A fresh view is inflated with no parent on each call, replacing whatever
                // infoView held before.
                infoView = View.inflate (
                    mContext,
                    R.layout.item_ticket_map_address,
                    null
                )
                infoView?.findViewById<TextView>(R.id.tv_address)?.text = marker.title
                return infoView
            }
            return null
        }

        override fun getInfoContents(marker: Marker?): View? {
            return null
        }

    }

    override fun initCreate() {
        // The binding has to be set here, before the map view and buttons below are used through
        // it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_driver_location)
        this.intent.extras?.let {
            // orderNo is set before the timer at the end of this method starts the tasks.
            mPresenter.orderNo = it.getString("orderNo")
        }

        doLocation(false, "授权位置权限，可以在地图上看到当前所在位置",
            LocationPermissionCallback(this)
        )
        mDataBinding.vBusDriverMap.apply {
            //显示定位点
            showLocationMark()
            //调整中心点位置
            tencentMap?.setCameraCenterProportion(0.5f, 0.4f)

            tencentMap?.setOnMapLoadedCallback(MapLoadedCallback(this@BusDriverLocation))

            createGestureListener()
        }

        // The same two colors go to the up and down actions in opposite order.
        val white = ContextCompat.getColor(this, R.color.white)
        val grey = ContextCompat.getColor(this, R.color.grey)

        RxViewUtils.clicks(mDataBinding.tvBusDriverUp, UpClickAction(this, white, grey))
        RxViewUtils.clicks(mDataBinding.tvBusDriverDown, DownClickAction(this, grey, white))

        refreshTimer = Timer()
        // Delay 0 runs InitialLocationTask right away on the timer thread; RefreshLocationTask
        // then runs 5000 ms later and again 5000 ms after each run, e.g. about 5 s, 10 s, 15 s,
        // until onDestroy cancels the timer.
        refreshTimer?.schedule(InitialLocationTask(this), 0)
        refreshTimer?.schedule(RefreshLocationTask(this), 5000, 5000)
    }

    override fun initPresenter(): BusDriverLocationPresenter {
        return BusDriverLocationPresenter(this, this@BusDriverLocation, BusModel())
    }

    /** 请求订单详情并在地图打点 **/
    override fun reqOrderDetail(isInit: Boolean) {
        // Only an initial call draws the pickup marker; refresh calls leave it in place.
        if (isInit) {
            showPickupMarker()
        }

        // When canAutoOperate is false, the car marker is left as it is, but the camera is still
        // refit at the end.
        if (mDataBinding.vBusDriverMap.canAutoOperate()) {
            val map = mDataBinding.vBusDriverMap

            // The previous car marker is removed before a new one is added, so each pass leaves at
            // most one car marker.
            carMarker?.remove()
            carMarker?.hideInfoWindow()

            // With no transportLatLng there is no car marker this round, because the old one has
            // already been removed.
            mPresenter.orderDetail?.transportLatLng?.let {lng ->
                val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ticket_ic_car)
                // The car icon is scaled to 55 by 33 dp, converted to pixels by Dip.dip2px, with
                // filtering on.
                val width = Dip.dip2px(55)
                val height = Dip.dip2px(33)
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
                val markerOptions = BitmapDescriptorFactory.fromBitmap(scaledBitmap)
                //添加车辆标注并显示信息窗
                map.tencentMap?.addMarker(
                    MarkerOptions(lng)
                        .icon(markerOptions)
                        .anchor(0.5f, 1f)
                        .infoWindowEnable(true)
                )?.apply {
                    isClickable = false
                    // The title is what InfoWindowAdapter shows; it falls back to an empty string
                    // when the detail has no transport text.
                    title = mPresenter.orderDetail?.transportInfoText ?: ""
                    carMarker = this
                    // The info window opens at once for the new car marker.
                    map.addCustomInfoWindow(this, addressWindowAdapter)
                }
            }
        }

        // Runs on every call, whether or not the markers were redrawn.
        zoomToAllPoints()
    }

    /**
     * Collects up to three points, skipping any that are null: the map view's own location, the
     * car position and the point recorded by addLocationMarker. With none known, zoomToSpan gets
     * an empty list.
     */
    internal fun zoomToAllPoints() {
        val latLngs = ArrayList<LatLng>()
        // This is the map view's locationLatLng; the boarding point is added below through
        // driverLatLng.
        val pickupLatLng: LatLng? = mDataBinding.vBusDriverMap.locationLatLng
        if (pickupLatLng != null) {
            latLngs.add(pickupLatLng)
        }

        val driver: LatLng? = mPresenter.orderDetail?.transportLatLng
        if (driver != null) {
            latLngs.add(driver)
        }

        if (driverLatLng != null) {
            latLngs.add(driverLatLng!!)
        }

        mDataBinding.vBusDriverMap.zoomToSpan(latLngs, null)
    }

    internal fun showPickupMarker() {
        val ticketMap = mDataBinding.vBusDriverMap
        // If parsing yields null, no marker is drawn and driverLatLng keeps its earlier value.
        val currPointLatLng: LatLng? =
            LatLngParser.parse(mPresenter.orderDetail?.boardingLocation)
        if (currPointLatLng != null) {
            val locationMarkerOptions =
                BitmapDescriptorFactory.fromResource(R.mipmap.ticket_ic_up)
            addLocationMarker(currPointLatLng, locationMarkerOptions)
        }
    }

    internal fun addLocationMarker(latLng: LatLng, markerOptions: BitmapDescriptor) {
        val ticketMap = mDataBinding.vBusDriverMap
        // removeMark runs before the new marker joins marks. driverLatLng is recorded so that
        // zoomToAllPoints includes this point.
        ticketMap.removeMark()
        //上车点
        driverLatLng = latLng
        ticketMap.tencentMap?.addMarker(
            MarkerOptions(latLng)
                .icon(markerOptions)
                .anchor(0.5f, 1f)
                .infoWindowEnable(true)
        )?.apply {
            isClickable = false
            ticketMap.marks.add(this)
        }

    }

    /**
     * Each lifecycle callback calls the superclass first, then forwards to the map view.
     */
    override fun onStart() {
        super.onStart()
        mDataBinding.vBusDriverMap.onStart()
    }

    override fun onRestart() {
        super.onRestart()
        mDataBinding.vBusDriverMap.onRestart()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.vBusDriverMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.vBusDriverMap.onPause()
    }

    override fun onStop() {
        super.onStop()
        mDataBinding.vBusDriverMap.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any further scheduled task from calling into the destroyed activity;
        // clearing the field drops the reference.
        refreshTimer?.cancel()
        refreshTimer = null
        mDataBinding.vBusDriverMap.onDestroy()
    }

}

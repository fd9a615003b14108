/*
 * Compound form view for reporting a road problem. It inflates a data-bound layout holding a
 * non-interactive map preview and rows for order number, report time, time type, report type and
 * location, and forwards taps to OnReportRoadViewListener. setNoOrderReportMode shows a free time
 * row and hides the order number and time-type rows, while setOrderReportMode does the reverse and
 * drives the pickup/trip toggle. The host must relay its lifecycle events through onStart,
 * onResume and the other lifecycle methods, which pass them to the map view. The listener can be
 * assigned after construction because each click handler reads it at tap time.
 */
package com.caltevan.client.car.online.report.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarReportRoadBinding
import com.caltevan.client.util.RxViewUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class CarReportRoadView : FrameLayout {

    lateinit var binding: WidgetCarReportRoadBinding
    var onReportRoadViewListener: OnReportRoadViewListener? = null

    /**
     * Every constructor chains to the four-argument one, passing DEFAULT_STYLE (0) for each
     * missing style argument, so init runs once per instance.
     */
    constructor(context: Context):this(context, null, DEFAULT_STYLE)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, DEFAULT_STYLE)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): this(context, attrs, defStyleAttr, DEFAULT_STYLE)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    @SuppressLint("CheckResult")
    private fun init() {
        // Clearing children before inflating with attachToRoot true leaves the inflated layout as
        // this view's only content.
        removeAllViews()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_report_road, this, true)

        // Gestures are off so the map acts as a static preview. Taps on the overlay, tips, logo,
        // address and coordinate rows all route to onClickMap instead.
        binding.mapView.setGesturesEnabled(false)
        binding.mapView.setMapApprovalNumberGone(true)
        RxViewUtils.clicks(binding.cbOrderNo){
            onReportRoadViewListener?.onClickReportOrder()
        }
        RxViewUtils.clicks(binding.cbReportTime){
            onReportRoadViewListener?.onClickTime()
        }
        // The two time-type rows use plain click listeners and share the selection logic in
        // selectTimeType.
        binding.cbReportPickupTime.setOnClickListener {
            selectTimeType(true)
        }
        binding.cbReportTripTime.setOnClickListener {
            selectTimeType(false)
        }
        RxViewUtils.clicks(binding.cbReportType){
            onReportRoadViewListener?.onClickReportType()
        }
        RxViewUtils.clicks(binding.cbReportAddress){
            onReportRoadViewListener?.onClickMap()
        }
        RxViewUtils.clicks(binding.cbReportLocation){
            onReportRoadViewListener?.onClickMap()
        }
        RxViewUtils.clicks(binding.tvMapTips){
            onReportRoadViewListener?.onClickMap()
        }
        RxViewUtils.clicks(binding.ivMapDefaultLogo){
            onReportRoadViewListener?.onClickMap()
        }
        RxViewUtils.clicks(binding.vMapTop){
            onReportRoadViewListener?.onClickMap()
        }
    }

    private fun selectTimeType(isPickup: Boolean){
        // The callback is skipped only when pickup time is chosen while already selected
        val selected = binding.cbReportPickupTime.isSelected && isPickup
        // After either branch, exactly one of the two time-type rows is selected. Example: with
        // pickup selected, tapping trip computes selected=false, swaps the flags and reports
        // false. Tapping trip again also reports false, but tapping pickup while it is already
        // selected reports nothing.
        if (isPickup){
            binding.cbReportTripTime.isSelected = false
            binding.cbReportPickupTime.isSelected = true
        } else {
            binding.cbReportPickupTime.isSelected = false
            binding.cbReportTripTime.isSelected = true
        }
        if (!selected)
            onReportRoadViewListener?.onTimeTypeChanged(isPickup)
    }

    /**
     * Each lifecycle method only forwards to the map view, which needs these calls to manage its
     * own rendering resources.
     */
    fun onDestroy(){
        binding.mapView.onDestroy()
    }
    fun onPause(){
        binding.mapView.onPause()
    }
    fun onRestart(){
        binding.mapView.onRestart()
    }
    fun onResume(){
        binding.mapView.onResume()
    }
    fun onStart(){
        binding.mapView.onStart()
    }
    fun onStop(){
        binding.mapView.onStop()
    }

    /**
     * This is the mode without an order: the order number and time-type rows are hidden, and a
     * free time row is shown instead.
     */
    fun setNoOrderReportMode(reportTime: String, reportType: String, address: String?, location: LatLng){
        binding.cbOrderNo.visibility = View.GONE
        binding.cbReportTimeType.visibility = View.GONE
        binding.cbReportTime.visibility = View.VISIBLE
        updateReportTime(reportTime)
        updateReportType(reportType)
        updateLocation(address, location)
    }

    /**
     * selectTimeType may fire onTimeTypeChanged here if a listener is already set. The only
     * exception is when pickup is true and the pickup row is already selected.
     */
    fun setOrderReportMode(orderNo: String, pickup: Boolean, reportType: String, address: String?, location: LatLng){
        binding.cbReportTime.visibility = View.GONE
        binding.cbReportTimeType.visibility = View.VISIBLE
        binding.cbOrderNo.visibility = View.VISIBLE
        binding.cbOrderNo.setText(orderNo)
        selectTimeType(pickup)
        updateReportType(reportType)
        updateLocation(address, location)
    }

    /**
     * With an empty or null address, the rows show a prompt and the map tip instead of the logo.
     * The camera moves to the location at zoom 17 in both branches, so a real LatLng is needed
     * even without an address.
     */
    fun updateLocation(address: String?, location: LatLng){
        if (address.isNullOrEmpty()){
            binding.cbReportAddress.setTitle("请选择问题发生位置")
            binding.cbReportLocation.setTitle("")
            binding.tvMapTips.visibility = View.VISIBLE
            binding.ivMapDefaultLogo.visibility = View.GONE
        } else {
            binding.cbReportAddress.setTitle(address)
            // The coordinates are shown as raw Double text, for example 经纬度31.2,121.5.
            binding.cbReportLocation.setTitle("经纬度${location.latitude},${location.longitude}")
            binding.tvMapTips.visibility = View.GONE
            binding.ivMapDefaultLogo.visibility = View.VISIBLE
        }
        binding.mapView.moveCamera(location, 17f)
    }

    fun updateReportTime(reportTime: String){
        binding.cbReportTime.setText(reportTime)
    }

    fun updateReportType(reportType: String){
        binding.cbReportType.setText(reportType)
    }

    interface OnReportRoadViewListener{
        fun onTimeTypeChanged(pickup: Boolean)
        fun onClickReportOrder()
        fun onClickTime()
        fun onClickReportType()
        fun onClickMap()
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}

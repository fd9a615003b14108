/*
 * A FrameLayout that shows a Tencent map, or, when PrivacyManager reports a restriction, only a
 * grey placeholder text. In the restricted case mapView and tencentMap stay null, and the map
 * calls, which use safe calls, do nothing. The host must forward Activity lifecycle events to the
 * on* methods. startRepeatLocation installs a LocationSource whose activate registers this widget
 * for location updates every 2 seconds. Each update passes through onLocationChanged, which sets
 * locationState and locationLatLng, moves a single location marker and hands a LocationBean to the
 * registered listener, while polygons drawn by initRanger are kept for containment checks and
 * later removal.
 */
package com.caltevan.ticket.expand.bus.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.base.BaseApplication
import com.caltevan.base.R
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.PrivacyManager
import com.caltevan.base.util.log.LogF
import com.caltevan.base.widget.tmap.BaseMapHelper
import com.caltevan.client.data.tmap.RangePolygon
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.MyHandler
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import maptask.FitRouteTask
import maptask.ZoomSpanTask
import route.LocationState

/**
 * 地图
 */
open class BusMapWidget : FrameLayout, TencentLocationListener {
    /**
     * Null only when initView took the privacy-restricted branch.
     */
    private var mapView: MapView? = null
    var tencentMap: TencentMap? = null
    var currentLocationMarker: Marker? =
        null//当前位置图钉marker
    var polygons: MutableList<RangePolygon>? =
        ArrayList()
    var locationRequest: TencentLocationRequest? =
        null//持续定位
    private var repeatLocationListener: OnRepeatLocationListener? =
        null

    /**
     * 最近一次定位的经纬度
     * */
    var locationLatLng : LatLng?= null

    private val logTag = "ONLINE_LOG_MANY_LOCATION"
    /**
     * Entries may be null; removeMark and addCustomInfoWindow both skip nulls, and addCustomMarker
     * does not add to this list.
     */
    var marks : MutableList<Marker?> = ArrayList()
    /**
     * Read on every fix, so a change takes effect only when the next location arrives.
     */
    private var showLocationMarker = true
    constructor(context: Activity) : super(context) { initView() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }

    /**
     * In the restricted branch the method returns after adding the placeholder, so no MapView is
     * created and tencentMap stays null for the widget's lifetime.
     */
    @SuppressLint("SetTextI18n")
    fun initView() {
        //允许地图交互  未同意地图需隐藏跟地图相关所有内容
        if (PrivacyManager.isRestricted(context)) {
            setBackgroundColor(-0x171718)
            val tipsTv = TextView(context)
            tipsTv.text = "地图功能需同意隐私协议后使用"
            tipsTv.setTextColor(-0x666667)
            tipsTv.textSize = 14f
            tipsTv.gravity = Gravity.CENTER
            addView(tipsTv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            return
        }
        val option = TencentMapOptions()
        option.setMapKey(BaseLibUtil.getTencentMapKey())
        mapView = MapView(context, option)
        addView(mapView)
        val licenseTv = TextView(context)
        licenseTv.text = "腾讯计算机系统有限公司\nGS(2022)2224 号"
        licenseTv.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.black
            )
        )
        // The unit is PX, so 9 dp is converted to pixels first to keep the text size
        // density-independent.
        licenseTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(9).toFloat())
        addView(licenseTv)
        tencentMap = mapView?.map
        tencentMap?.setDrawPillarWith2DStyle(true)
        // Tilt and rotation gestures are off and pinch scaling is centred on the map centre, so
        // users can only pan and zoom.
        tencentMap?.uiSettings?.setTiltGesturesEnabled(false)
        tencentMap?.uiSettings?.setRotateGesturesEnabled(false)
        tencentMap?.uiSettings?.setGestureScaleByMapCenter(true)
        tencentMap?.setMapStyle(1)

    }


    /**
     * Only destroys the map view; it does not unregister location updates, so call
     * stopRepeatLocation first if they were started.
     */
    open fun onDestroy() { mapView?.onDestroy() }

    /***
     * 地图生命周期管理
     */
    fun onRestart() { mapView?.onRestart() }

    fun onStart() { mapView?.onStart() }

    fun onResume() { mapView?.onResume() }

    fun onPause() { mapView?.onPause() }

    fun onStop() { mapView?.onStop() }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

    }

    override fun onLocationChanged(
        tencentLocation: TencentLocation?,
        error: Int,
        reason: String?
    ) {
        // A null location is ignored, and locationState keeps its previous value.
        if (tencentLocation == null) return

        //没有权限
        if (BaseLibUtil.isLocationUnEnabled(context)) {
            // Notifying only on entry into NO_SERVICE means repeated callbacks without permission
            // reach the listener once, not every 2 seconds.
            if (locationState != LocationState.NO_SERVICE) {
                repeatLocationListener?.noService()
            }
            locationState = LocationState.NO_SERVICE
            return
        }
        if (error == TencentLocation.ERROR_OK) {
            locationState = LocationState.LOCATION_SUCCESS
            // Bearing is used unless it is exactly 0.0; for example, bearing 0.0 with direction
            // 45.0 gives 45, while bearing 90 gives 90.
            val bearing = if (tencentLocation.bearing != 0.0f) {
                tencentLocation.bearing
            } else {
                tencentLocation.direction.toFloat()
            }

            locationLatLng = LatLng(tencentLocation.latitude,tencentLocation.longitude)

            addCurrentLocationMarker(tencentLocation.latitude, tencentLocation.longitude, bearing.toDouble())
            // The LocationBean is built and cached in BaseApplication only when a listener is set,
            // so without one the shared cache is not updated.
            repeatLocationListener?.let { listener ->
                val bean = BaseMapHelper.changeMapToLocationBean(
                    tencentLocation,
                    tencentLocation.poiList?.firstOrNull()
                )
                BaseApplication.getInstance().setLocationCache(bean)
                listener.location(bean)
            }
        } else {
            // A failed fix leaves the marker and locationLatLng at their last values.
            locationState = LocationState.LOCATION_FAIL
        }
    }

    /**
     * The anchor x and y are fractions of the icon size; the result is null when the map was never
     * created.
     */
    fun addMarker(latLng: LatLng, markerId: Int, rotateDegree: Float, x: Float, y: Float): Marker? {
        return tencentMap?.addMarker(
            MarkerOptions(latLng)
                .icon(BitmapDescriptorFactory.fromResource(markerId))
                .rotation(rotateDegree)
                .anchor(x, y)
        )
    }


    /**
     * Hiding is applied lazily: setShowLocationMarker(false) removes the marker only when the next
     * fix arrives.
     */
    open fun addCurrentLocationMarker(latitude: Double, longitude: Double, bearing: Double) {
        //不再显示定位图标
        if (!showLocationMarker) {
            currentLocationMarker?.remove()
            currentLocationMarker = null
            return
        }
        if (currentLocationMarker == null) {
            // Anchored at 0.5, 0.5 so the icon's centre sits on the position and rotation turns it
            // in place.
            currentLocationMarker = addMarker(
                LatLng(latitude, longitude), R.mipmap.lib_main_ic_location,
                bearing.toFloat(), 0.5f, 0.5f
            )
            currentLocationMarker?.isClickable = false
            LogF.e(logTag, "创建图钉:${currentLocationMarker?.isVisible}")
        } else {
            currentLocationMarker?.position = LatLng(latitude, longitude)
            currentLocationMarker?.setRotation(bearing.toFloat())
        }

    }


    /**
     * Returns before building the request when restricted, so locationRequest stays null.
     */
    fun startRepeatLocation() {
        //允许地图交互 代表是已经同意隐私协议
        if (PrivacyManager.isRestricted(context)) return

        locationRequest = TencentLocationRequest.create()
        // Interval in milliseconds, which is why the overview speaks of 2-second updates.
        locationRequest?.setInterval(2000)
        locationRequest?.setAllowDirection(true)
        locationRequest?.setIndoorLocationMode(true)
        locationRequest?.setAllowGPS(true)
        locationRequest?.setRequestLevel(4)

        tencentMap?.setLocationSource(object : LocationSource {
            override fun activate(listener: LocationSource.OnLocationChangedListener?) {
                // Registration happens here, not in startRepeatLocation; Looper.myLooper()
                // delivers callbacks on the thread that runs activate.
                val error = TencentLocationManager.getInstance(context)
                    .requestLocationUpdates(locationRequest, this@BusMapWidget, Looper.myLooper())
                // Error codes 1 to 3 are logged only, and any other code, including success, is
                // passed over without a log.
                when (error) {
                    1 -> LogF.e(logTag, "设备缺少使用腾讯定位服务需要的基本条件")
                    2 -> LogF.e(logTag, "manifest 中配置的 key 不正确")
                    3 -> LogF.e(logTag, "自动加载libtencentloc.so失败")
                }
            }

            // Performs the same cleanup as stopRepeatLocation, but guards removeUpdates with a try
            // and a null check.
            override fun deactivate() {
                LogF.e(logTag, "持续定位停止回调")
                if (TencentLocationManager.getInstance(context) != null) {
                    try {
                        TencentLocationManager.getInstance(context)
                            .removeUpdates(
                                this@BusMapWidget
                            )
                    } catch (e: Exception) {
                        LogF.e(logTag, "清除监听异常$e")
                    }
                }
                if (currentLocationMarker != null) {
                    currentLocationMarker!!.remove()
                }
                currentLocationMarker = null
            }
        })
        tencentMap?.setMyLocationEnabled(true)
    }

    /**
     * Unregisters directly without detaching the LocationSource from the map, and leaves
     * locationState unchanged.
     */
    fun stopRepeatLocation() {
        if (currentLocationMarker != null) {
            currentLocationMarker!!.remove()
        }
        currentLocationMarker = null
        TencentLocationManager.getInstance(context)?.removeUpdates(this)
    }


    fun moveCamera(latitude: Double, longitude: Double) {
        // Any non-positive coordinate is rejected, so a 0.0, 0.0 position is never shown; valid
        // points open at zoom 17 with no tilt and no rotation.
        if (latitude <= 0 || longitude <= 0) return
        val camera = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                LatLng(latitude, longitude),
                17f, 0f, 0f
            )
        )
        tencentMap?.moveCamera(camera)
    }


    /**
     * 按路线点集合调整地图视野，并留出边距
     */
    fun fitsWithRoute(routePoints: List<LatLng?>?, leftMarge: Int, topMarge: Int, rightMarge: Int, bottomMarge: Int) {

        // The fit is posted to the main looper, so it runs after the work already queued there
        // rather than immediately.
        if (routePoints == null || routePoints.isEmpty()) return
        if (tencentMap?.isDestroyed == true) return
        Handler(Looper.getMainLooper()).post(
            FitRouteTask(this, routePoints, leftMarge, rightMarge, topMarge, bottomMarge)
        )
    }
    /**
     * A single point moves the camera to it at zoom 17. With several points and a null latLng,
     * fitsWithRoute uses 80 dp margins and 250 dp at the top; otherwise ZoomSpanTask runs through
     * MyHandler.
     */
    fun zoomToSpan(tempPoints: List<LatLng>, latLng: LatLng?) {
        if(tempPoints.size == 1){

            // This shadows the latLng parameter; only the list's single element is used here.
            val latLng = tempPoints.firstOrNull()
            latLng?.let {
                moveCamera(it.latitude,it.longitude)
            }

            return
        }
        if (latLng == null) {
            fitsWithRoute(tempPoints, Dip.dip2px(80), Dip.dip2px(250), Dip.dip2px(80), Dip.dip2px(80))
            return
        }
        // Reached only with a non-null latLng; an empty list with a null latLng already returned
        // inside fitsWithRoute.
        if(tempPoints.isEmpty()) return
        MyHandler(context).post(ZoomSpanTask(tempPoints, this, latLng))
    }


    fun setShowLocationMarker(isShow: Boolean) {
        showLocationMarker = isShow
    }


    fun setRepeatLocationListener(listener: OnRepeatLocationListener?) {
        this.repeatLocationListener = listener
    }


    fun initRanger(latLngs: List<LatLng>) {
        // Copies the list into an array so it can be spread into the vararg PolygonOptions.add.
        val chars: Array<LatLng?> = Array(latLngs.size) { latLngs[it] }
        initRanger(
            chars
        )
    }

    /**
     * 设置绘制范围
     *
     * @param latLngs 顶点的集合
     */
    fun initRanger(latLngs: Array<LatLng?>) {

        // With no map this is null, but a RangePolygon is still recorded; isInPolyGons and
        // removeRanger skip such entries.
        val polygon = tencentMap?.addPolygon(
            PolygonOptions().add(*latLngs)
                .strokeColor(ContextCompat.getColor(context, R.color.base_map_line))
                .fillColor(
                    ContextCompat.getColor(
                        context,
                        R.color.base_map_area
                    )
                )
                .strokeWidth(2f)
        )

        polygons?.add(RangePolygon(polygon, ""))
    }

    /**
     * 是否在多边形内
     *
     * @param point 相对位置
     * @return 是否在任一已绘制的多边形内
     */
    fun isInPolyGons(point: LatLng?): Boolean {
        point ?: return false
        if (polygons == null) return false
        // Returns true on the first polygon that contains the point; an empty list gives false.
        for (polygon in polygons!!) {
            if (polygon != null && polygon.polygon != null) {
                if (isInPolyGons(point, polygon.polygon)) return true
            }
        }
        return false
    }

    /**
     * 是否在多边形内
     *
     * @param point            相对位置
     * @param myRestrictRanger 相对范围
     */
    fun isInPolyGons(point: LatLng?, myRestrictRanger: Polygon?): Boolean {
        return if (point == null || myRestrictRanger == null) {
            false
        } else myRestrictRanger.contains(
            point
        )
    }

    /**
     * Starts as WAIT_LOCATION; onLocationChanged compares against it to detect the change into
     * NO_SERVICE.
     */
    var locationState: LocationState? = LocationState.WAIT_LOCATION

    /**
     * Re-enables the marker, clears map overlays, drops stored polygons and stops location updates
     * in one call.
     */
    fun refreshMap() {
        setShowLocationMarker(true)
        tencentMap?.clearAllOverlays()
        removeRanger()
        stopRepeatLocation()
    }
    /**
     * noService fires on entry into the no-permission state, and location fires on each successful
     * fix while a listener is set.
     */
    interface OnRepeatLocationListener {
        fun noService()
        fun location(bean: LocationBean?)
    }


    /**
     * Hides each info window before removing its marker, then clears the list, null entries
     * included.
     */
    fun removeMark(){
        for (i in marks.filterNotNull()){
            i.hideInfoWindow()
            i.remove()
        }
        marks.clear()
    }

    fun removeRanger() {
        if (polygons != null) {
            for (rangePolygon in polygons!!) {
                if (rangePolygon != null && rangePolygon.polygon != null) {
                    rangePolygon.polygon?.remove()
                }
            }
            polygons?.clear()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }

    fun addInfoWindowCar(myC : Marker?,infoWindowAdapter: TencentMap.InfoWindowAdapter?) {
        // The adapter is applied even when it is null or when no marker is given.
        tencentMap?.setInfoWindowAdapter(infoWindowAdapter)
        if (myC == null){
            return
        }
        myC.showInfoWindow()
        myC.refreshInfoWindow()
    }

    fun addCustomInfoWindow(marker : Marker?,infoWindowAdapter: TencentMap.InfoWindowAdapter?){
        // All tracked info windows are hidden first, so only the given marker's window stays open;
        // unlike addInfoWindowCar, a null adapter keeps the current one.
        for (i in marks){
            i?.hideInfoWindow()
        }
        if (infoWindowAdapter != null){
            tencentMap?.setInfoWindowAdapter(infoWindowAdapter)
        }
        marker?.showInfoWindow()
        marker?.refreshInfoWindow()
    }

    /**
     * Unlike addMarker, this enables a view-based info window with the given title, and the marker
     * is returned without being added to marks.
     */
    fun addCustomMarker(
        latLng: LatLng,
        markerId: Int,
        rotateDegree: Float,
        x: Float,
        y: Float,
        title : String?
    ): Marker? {
        val options = tencentMap?.addMarker(
            MarkerOptions(latLng)
                .icon(BitmapDescriptorFactory.fromResource(markerId))
                .rotation(rotateDegree)
                .title(title)
                .infoWindowEnable(true)
                .viewInfoWindow(true)
                .anchor(x, y)
        )
        return options

    }

}

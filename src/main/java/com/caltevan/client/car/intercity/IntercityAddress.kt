/*
 * Lets the user pick an intercity pick-up point (pageType 0) or drop-off point (any other
 * pageType) on a Tencent map, and returns it to the caller as the "address" extra with pageType as
 * the result code. The launch extras either start a line-area request through
 * HireModel.quickFindLineArea or hand a ready LineAreaResult to the presenter. notifyArea then
 * reads the presenter's matchState, matchedPoints, matchedAreas and areaData to draw polygons or
 * markers and to add one of three bottom panels. Map pans, marker taps, list choices, search
 * results and location fixes all go through locateAndSelect or setSelectedPoint into the shared
 * selectedPoint field. The shouldMoveCamera flag pairs each programmatic camera move with the next
 * camera callback, so that move is not treated as a user pan.
 */
package com.caltevan.client.car.intercity

import androidx.databinding.ViewDataBinding
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.log.LogF
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.car.client.R
import com.caltevan.client.widget.tmap.OldMapWidget
import com.tencent.map.navi.agent.data.POIInfo
import com.caltevan.car.client.databinding.ActivityCarIntercityAddressBinding
import com.caltevan.client.car.intercity.presenter.IntercityAddressPresenter
import com.caltevan.client.car.intercity.presenter.IntercityHelper
import com.caltevan.client.car.intercity.presenter.LineAreaCallback
import com.caltevan.client.car.intercity.widget.IntercityAreaAndPoint
import com.caltevan.client.car.intercity.widget.IntercityMapArea
import com.caltevan.client.car.intercity.widget.IntercityMapPoint
import com.caltevan.client.data.bean.PointBean
import com.caltevan.lib.util.TextUtil
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.widget.tmap.TxAddressMap
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ToastUtil
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import entity.LineAreaResult
import model.HireModel
import java.util.ArrayList
import java.util.HashMap

class IntercityAddress : BaseCarActivity<BaseCarPresenter<*, *>, ViewDataBinding>(), IntercityAddressPresenter.AddressView {
    /**
     * Bottom panel added by notifyArea when matchState is 1 and null otherwise. setSelectedPoint
     * and locateAndSelect fall back to it only when the other panel they check first is null.
     */
    var areaPointView: IntercityAreaAndPoint? = null
    lateinit var mapView: TxAddressMap
    /**
     * Panel added when matchState is 2. setSelectedPoint updates it in preference to
     * areaPointView.
     */
    var areaMapView: IntercityMapArea? = null
    /**
     * Panel added when matchState is 0. locateAndSelect highlights a matched point in it before
     * trying areaPointView, and setSelectedPoint never updates it.
     */
    var pointMapView: IntercityMapPoint? = null

    /**
     * setSelectedPoint sets this to false just before it moves the camera. The next onCameraPoi
     * resets it to true instead of reselecting, so a programmatic move is not mistaken for a user
     * pan.
     */
    var shouldMoveCamera = true

    /**
     * 0 selects a pick-up point and any other value a drop-off point. The same value becomes the
     * search request argument and the result code set by confirmSelection.
     */
    var pageType = 0

    /**
     * Current choice, seeded from the start or end point extra and replaced by setSelectedPoint.
     * When it is non-null, notifyArea reapplies it instead of fitting the map, and scheduleFitMap
     * stops.
     */
    var selectedPoint: PointBean? = null

    /**
     * Counts the scheduleFitMap runs that rescheduled themselves. Rescheduling stops once it
     * reaches 10.
     */
    var retryCount = 0

    @SuppressLint("SetTextI18n")
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_car_intercity_address)
        // mapView is lateinit, so it must be assigned here before any later callback, such as
        // startLocation's onSuccess, uses it.
        mapView = TxAddressMap(mContext)
        mapView.showLocationMark()

        mapView.setCameraChangeListener(object : OldMapWidget.OnCameraPoiListener {
            override fun onCameraMove() {
            }

            // Fires after the camera settles. In matchState 0 panning never changes the selection.
            // Otherwise the map centre is resolved with an empty title and address and move false,
            // so the camera does not move again.
            override fun onCameraPoi(latLng: LatLng, pOIInfo: POIInfo?) {
                // 由代码移动地图后跳过一次选点
                if (!shouldMoveCamera) {
                    shouldMoveCamera = true
                } else {
                    (mPresenter as IntercityAddressPresenter).run {
                        if (matchState != 0) {
                            locateAndSelect(latLng.latitude, latLng.longitude, "", "", false)
                        }
                    }
                }
            }
        })

        (mDataBinding as ActivityCarIntercityAddressBinding).intercityAddressTMap.addView(mapView)

        // The first map refit runs 3 seconds after creation. scheduleFitMap then repeats itself
        // every second while nothing is selected.
        window.decorView.postDelayed({ scheduleFitMap(this) }, 3000L)

        val bundle = intent.extras
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so a missing pageType means pick-up.
            pageType = bundle.getInt("pageType")
            if (bundle.containsKey("cityNo")) {
                (mPresenter as IntercityAddressPresenter).defaultStart = bundle.getString("cityNo")
            }
            if (bundle.containsKey("cityName")) {
                (mPresenter as IntercityAddressPresenter).defaultEnd = bundle.getString("cityName")
            }
            val startPoint = bundle.getParcelable<PointBean>("startPoint")
            val endPoint = bundle.getParcelable<PointBean>("endPoint")
            // The sort numbers of both ends go to the area callback or applyAreaRange, with -1
            // standing for an end that was not passed.
            val startSort = if (startPoint == null) {
                -1
            } else {
                startPoint.sortNumber
            }
            val endSort = if (endPoint == null) {
                -1
            } else {
                endPoint.sortNumber
            }
            // Only the end matching pageType is preselected, and notifyArea later re-resolves it
            // through applyPoint.
            selectedPoint = if (pageType == 0) {
                startPoint
            } else {
                endPoint
            }
            // There are two sources for the service area: a productNo starts a network lookup,
            // otherwise a serviceArea extra is applied at once. With neither key, no area is
            // loaded.
            if (bundle.containsKey("productNo")) {
                val productNo = bundle.getString("productNo")
                val presenter = mPresenter as IntercityAddressPresenter
                val map = HashMap<String, String>(3)
                map["productNo"] = productNo ?: ""
                // For example, pageType 0 sends areaType departure plus blnByCurrentTime true,
                // while pageType 1 sends areaType arrival without that key.
                map["areaType"] = if (pageType == 0) "departure" else "arrival"
                map["cityNo"] = ""
                if (pageType == 0) {
                    map["blnByCurrentTime"] = "true"
                }
                // The non-cancellable loading view is shown before the request starts, and nothing
                // in this class hides it again.
                presenter.mView.loadingNoCancel()
                (presenter.mModel as HireModel).quickFindLineArea(map, LineAreaCallback(presenter, pageType, startSort, endSort))
            } else if (bundle.containsKey("serviceArea")) {
                (mPresenter as IntercityAddressPresenter).applyAreaRange(bundle.getParcelable<LineAreaResult>("serviceArea")
                        , pageType, startSort, endSort)
                // oneTime false means the location fix is selected even when it lies outside every
                // drawn polygon.
                startLocation(false, false)
            }
            (mDataBinding as ActivityCarIntercityAddressBinding).intercityAddressTitle.setTitle(if (pageType == 0) {
                getString(R.string.select_up)
            } else {
                getString(R.string.select_down)
            })
            (mDataBinding as ActivityCarIntercityAddressBinding).mapAddressSearchText.text = "请输入关键字搜索地址"
        }

        (mDataBinding as ActivityCarIntercityAddressBinding).mapAddressSearch.setOnClickListener {
            // The chosen search result comes back through onActivityResult.
            openSearch(this)
        }
    }

    /**
     * Rebuilds the map overlays and the bottom panel from the presenter's current area data.
     * removeRanger runs before initRanger draws the ranges again.
     */
    override fun notifyArea() {
        mapView.removeRanger()
        val presenter = mPresenter as IntercityAddressPresenter
        // 底部面板高度随展示类型和点位数量变化
        val height = when (presenter.matchState) {
            2 -> {
                Dip.dip2px(170)
            }
            0 -> {
                if (presenter.matchedPoints.size >= 3) {
                    Dip.dip2px(283)
                } else {
                    Dip.dip2px(109) + Dip.dip2px(58) * presenter.matchedPoints.size
                }
            }
            1 -> {
                if (presenter.matchedPoints.size >= 3) {
                    Dip.dip2px(364)
                } else {
                    Dip.dip2px(190) + Dip.dip2px(58) * presenter.matchedPoints.size
                }
            }
            else -> {
                0
            }
        }
        // For any other matchState the height stays 0 and the map layout keeps its current params.
        if (height > 0) {
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            layoutParams.setMargins(0, 0, 0, height)
            layoutParams.addRule(RelativeLayout.BELOW, (mDataBinding as ActivityCarIntercityAddressBinding).intercityAddressTitle.id)
            (mDataBinding as ActivityCarIntercityAddressBinding).intercityAddressMapLayout.layoutParams = layoutParams
        }


        // States 2 and 1 share polygon drawing and show the search bar; 2 adds an area-only panel,
        // while 1 adds markers and a point list. State 0 shows markers only and hides the search
        // bar.
        when (presenter.matchState) {
            2,
            1 -> {
                // One range is drawn per non-null group, built from that group's stations in
                // order.
                if (presenter.areaData != null && presenter.areaData!!.groups != null) {
                    var group: LineAreaResult.AreaGroup
                    for (i in presenter.areaData!!.groups) {
                        if (i == null) {
                            continue
                        }
                        group = i
                        val list = ArrayList<LatLng>()
                        for (j in 0 until group.stations.size) {
                            val station = group.stations[j]
                            list.add(LatLng(station.lat, station.lng))
                        }
                        mapView.initRanger(list)
                    }
                }

                (mDataBinding as ActivityCarIntercityAddressBinding).mapAddressSearch.visibility = View.VISIBLE
                (mDataBinding as ActivityCarIntercityAddressBinding).mapAddressMiddleLayout.visibility = View.VISIBLE

                if ((mPresenter as IntercityAddressPresenter).matchState == 2) {
                    IntercityMapArea(this).also {
                        areaMapView = it
                        it.run {
                            // In this panel the location button passes oneTime true, so a fix
                            // outside every polygon is ignored.
                            setLocationClick {
                                startLocation(true, true)
                            }
                            setEnsureText(if (pageType == 0) "确认上车点" else "确认下车点")
                            setEnsureClick {
                                confirmSelectedPoint()
                            }

                            // A preselected point is re-resolved with a camera move; otherwise the
                            // map is fitted to all station outlines with 15dp padding.
                            selectedPoint?.run {
                                applyPoint(this)
                            } ?: let {
                                //拉取区域完成后，地图缩放到适用于所有区域
                                mapView.setMoveChangeForStart(true)
                                fitMapToServiceArea(Dip.dip2px(15))
                            }
                        }
                        (mDataBinding as ActivityCarIntercityAddressBinding).intercityAddressLayout.addView(it)
                    }
                } else {
                    mapView.addPointCustomMark(presenter.matchedPoints, if (pageType == 0) R.mipmap.car_icon_up_1 else R.mipmap.car_icon_down_1)

                    IntercityAreaAndPoint(this).also {
                        areaPointView = it
                        it.run {
                            setLocationClick {
                                startLocation(false, false)
                            }
                            setType(pageType == 0)
                            // The list position indexes matchedPoints directly. The isCheckArea
                            // flag passed to onEnsure is not consulted.
                            setList(presenter.matchedPoints).setOnChoiceListener(object : IntercityAreaAndPoint.OnAreaPointListener {
                                override fun onChoice(position: Int) {
                                    applyPoint(PointBean(presenter.matchedPoints[position]))
                                }

                                override fun onEnsure(isCheckArea: Boolean) {
                                    confirmSelectedPoint()
                                }
                            })

                            // The marker snippet is parsed as an integer and used as a
                            // matchedPoints position by onPointMarkerSelected.
                            mapView.setOnMarkerClickListener {
                                onPointMarkerSelected(this@IntercityAddress, TextUtil.strToInt(it.snippet))
                            }

                            selectedPoint?.run {
                                applyPoint(this)
                            } ?: let {
                                mapView.setMoveChangeForStart(true)
                                fitMapToServiceArea(Dip.dip2px(15))
                            }
                        }
                        (mDataBinding as ActivityCarIntercityAddressBinding).intercityAddressLayout.addView(it)
                    }
                }
            }
            // Points-only mode hides the search bar and centre label, and the camera listener
            // never selects here. A choice therefore comes only from markers or the list.
            0 -> {
                (mDataBinding as ActivityCarIntercityAddressBinding).mapAddressSearch.visibility = View.GONE
                (mDataBinding as ActivityCarIntercityAddressBinding).mapAddressMiddleLayout.visibility = View.GONE
                mapView.addPointCustomMark(presenter.matchedPoints, if (pageType == 0) R.mipmap.car_icon_up_1 else R.mipmap.car_icon_down_1)
                mapView.setOnMarkerClickListener {
                    onPointMarkerSelected(this, TextUtil.strToInt(it.snippet))
                }
                IntercityMapPoint(this).also {
                    pointMapView = it
                    it.run {
                        setEnsureText(if (pageType == 0) "确认上车点" else "确认下车点")
                        setList(presenter.matchedPoints).setOnChoiceListener {
                            applyPoint(PointBean(presenter.matchedPoints[it]))
                        }
                        setEnsureClick {
                            confirmSelectedPoint()
                        }
                        selectedPoint?.run {
                            applyPoint(this)
                        } ?: let {
                            // A single matched point is selected directly. Several points are
                            // framed using each group's points rather than its stations, which
                            // fitMapToServiceArea uses.
                            if (presenter.matchedPoints.size == 1) {
                                setSelectedPoint(PointBean(presenter.matchedPoints[0]), doJump = true)
                            } else {
                                //拉取区域完成后，地图缩放到适用于区域上车点
                                mapView.zoomToSpan(ArrayList<LatLng>().also {
                                    presenter.areaData?.run {
                                        if (groups.isNotEmpty()) {
                                            for (i in 0 until presenter.areaData!!.groups.size) {
                                                val station = presenter.areaData!!.groups[i].points
                                                if (station != null && station.size > 0) {
                                                    for (j in 0 until station.size) {
                                                        val point = station[j]
                                                        it.add(LatLng(point.lat, point.lng))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                })
                            }
                        }
                    }
                    (mDataBinding as ActivityCarIntercityAddressBinding).intercityAddressLayout.addView(it)
                }
            }
            else -> {
            }
        }
    }

    /**
     * requestCode and resultCode are not checked. Any returned intent whose extras hold a
     * SearchBean under "choice" is resolved against the areas with a camera move.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null || data.extras == null) return
        val searchBean = data.extras!!.getParcelable<SearchBean>("choice")
        searchBean?.run {
            locateAndSelect(latAsDouble, lngAsDouble, title, snippet, true)
        }
    }

    /**
     * 通过经纬度找出相同的点位或所在区域作为选定点
     *
     * move - 地图是否需要移动
     */
    fun locateAndSelect(latitude: Double, longitude: Double, title: String, address: String, move: Boolean) {
        // Point matching runs first, so a coordinate that IntercityHelper.isSamePoint accepts for
        // a matched point yields that point's own bean rather than an area point.
        val presenter = mPresenter as IntercityAddressPresenter
        var location = -1
        for (i in 0 until presenter.matchedPoints.size) {
            if (IntercityHelper.isSamePoint(latitude, longitude, presenter.matchedPoints[i].lat, presenter.matchedPoints[i].lng)) {
                location = i
                // The list highlight goes to pointMapView when it exists, else to areaPointView.
                pointMapView?.run {
                    setChoicePoint(i)
                } ?: let {
                    areaPointView?.setChoicePoint(i)
                }
                break
            }
        }
        val bean = if (location >= 0) {
            //匹配到区域内点位
            PointBean(presenter.matchedPoints[location]).apply {
                LogF.e("AreaSort", "地址页面初始化点位点：" + JasonParsons.parseToString(this))
            }
        } else {
            // When no point matches, the area check is flagged and the map is asked which drawn
            // range contains the coordinate. An index below zero, or one not below
            // matchedAreas.size, returns without changing selectedPoint.
            areaPointView?.setCheckArea(true)
            var area = mapView.getRangeIndex(LatLng(latitude, longitude))
            if (area < 0 || presenter.matchedAreas.size <= area) {
                return
            }
            // The range index is used as a position in areaData.groups, and areaData is asserted
            // non-null.
            val areaObj = presenter.areaData!!.groups[area]
            // The point's sort is the group's station order as text, -1 when the group has no
            // station and 0 when the group is null, for example "1".
            area = if (areaObj != null) areaObj.station?.order ?: -1 else 0
            val code = area.toString()
            // inPoly is false only when the group entry at that index is null.
            val flagArea = areaObj != null
            //匹配到区域
            PointBean(latitude, longitude, address, title, areaNo = areaObj?.areaNo ?: "", sort = code, inPoly = flagArea).apply {
                LogF.e("AreaSort", "地址页面初始化服务范围点：" + JasonParsons.parseToString(this))
            }
        }
        // move decides whether setSelectedPoint moves the camera; the camera callback passes
        // false.
        setSelectedPoint(bean, move)
    }

    /**
     * 地图缩放到适用于所有区域
     */
    fun fitMapToServiceArea(paddingOutDip: Int) {
        // Collects every station of every group and zooms to span them together with the
        // presenter's location, using the given padding.
        mapView.zoomToSpan(ArrayList<LatLng>().also {
            (mPresenter as IntercityAddressPresenter).run {
                areaData?.run {
                    if (groups.size > 0) {
                        for (i in 0 until (mPresenter as IntercityAddressPresenter).areaData!!.groups.size) {
                            val station = (mPresenter as IntercityAddressPresenter).areaData!!.groups[i].stations
                            if (station != null && station.size > 0) {
                                for (j in 0 until station.size) {
                                    val point = station[j]
                                    it.add(LatLng(point.lat, point.lng))
                                }
                            }
                        }
                    }
                }
            }
        }, (mPresenter as IntercityAddressPresenter).location,
                paddingOutDip)
        (mPresenter as IntercityAddressPresenter).run {
            // This runs only with a known location and an existing areaPointView, which only a
            // matchState 1 layout creates.
            location?.run {
                areaPointView?.run {
                    var selectedMatchedPoint = -1
                    if (matchedPoints.size > 0) {
                        for (i in 0 until matchedPoints.size) {
                            val point = matchedPoints[i]
                            // This check uses exact double equality, unlike the
                            // IntercityHelper.isSamePoint test in locateAndSelect.
                            if (latitude == point.lat && longitude == point.lng) {
                                selectedMatchedPoint = i
                                break
                            }
                        }
                    }
                    // A location that exactly equals a matched point is selected with a camera
                    // jump. Otherwise the existing selectedPoint is reapplied, and applyPoint does
                    // nothing when it is null.
                    if ((mPresenter as IntercityAddressPresenter).matchState == 1 && selectedMatchedPoint >= 0) {
                        //区域点定位，地图居中选择该点
                        (mPresenter as IntercityAddressPresenter).matchedPoints[selectedMatchedPoint].run {
                            setSelectedPoint(PointBean(this), doJump = true)
                        }
                    } else {
                        //按区域定位
                        applyPoint(selectedPoint)
                    }
                }
            }
        }
        // Pick-up pages also request a location fix. oneTime true keeps a fix outside every
        // polygon from replacing the selection.
        if (pageType == 0) {
            startLocation(true, false)
        }
    }

    override fun initPresenter(): BaseCarPresenter<*, *> {
        return IntercityAddressPresenter(this, this, HireModel())
    }

    /**
     * 确认已选择的定位
     */
    fun confirmSelection() {
        // The result code is pageType itself, so the caller tells pick-up (0) from drop-off by the
        // code. With nothing selected, a toast asks for a point and the page stays open.
        selectedPoint?.let {
            val intent = Intent()
            intent.putExtra("address", it)
            setResult(pageType, intent)
            finish()
        } ?: let {
            ToastUtil.showShortToast(mContext, "请选择${if (pageType == 0) "上" else "下"}车点")
        }
    }

    /**
     * The map is released after super.onDestroy, and the other lifecycle callbacks below forward
     * to mapView in the same way.
     */
    override fun onDestroy() {
        LogF.w("mapTest","address执行了onDestroy")
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        LogF.w("mapTest","address执行了onRestart")
        mapView.onRestart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    /**
     * Confirmation goes ahead only for a point whose isPointOrInPoly holds; a null selection is
     * ignored without any feedback.
     */
    fun confirmSelectedPoint() {
        selectedPoint?.let {
            if (it.isPointOrInPoly) {//點在區域內
                confirmSelection()
            } else {
                ToastUtil.showShortToast(mContext, R.string.selected_address_not_in_service)
            }
        }
    }

    /**按点位经纬度定位并选中*/
    fun applyPoint(point: PointBean?) {
        // Re-resolves the point through locateAndSelect rather than assigning it, so its area and
        // sort are recomputed from the current ranges and the camera moves.
        if (point != null) {
            locateAndSelect(point.lat, point.lng, point.name, point.address, true)
        }
    }

    companion object {
        const val INITIAL_MODE = 0

        @JvmStatic
        fun openSearch(address: IntercityAddress) {
            // The current areaData and pageType go to IntercitySearch, with pageType also passed
            // as the second argument of transferStartActivity. The choice returns through
            // onActivityResult.
            IntercitySearch::class.java.run {
                val intent = Intent(address.mContext, this)
                intent.putExtra("pageType", address.pageType)
                intent.putExtra("areas", (address.mPresenter as IntercityAddressPresenter).areaData)
                address.transferStartActivity(intent, address.pageType)
            }
        }

        /**
         * marker must be a valid matchedPoints position. The info window opens and the point is
         * selected with a camera jump.
         */
        @JvmStatic
        fun onPointMarkerSelected(address: IntercityAddress, marker: Int) {
            address.mapView.addPointInfoWindow(marker)
            address.setSelectedPoint((address.mPresenter as IntercityAddressPresenter).matchedPoints[marker].run {
                PointBean(this)
            }, doJump = true)
        }

        /**未选定点位时每秒重新缩放地图，最多10次*/
        @JvmStatic
        fun scheduleFitMap(address: IntercityAddress){
            // Each call made with no selection and a retryCount below 10 reschedules itself once
            // and increments the count. After the first run at 3 seconds, at most 10 refits
            // happen, with 20dp padding on even counts and 15dp on odd ones. The refit itself is
            // skipped in matchState 0 or when there is at most one matched area.
            address.run {
                if (selectedPoint == null && retryCount < 10) {
                    (mPresenter as IntercityAddressPresenter).run {
                        if (matchState != 0 && matchedAreas.size > 1) {
                            fitMapToServiceArea(if (retryCount % 2 == 0) Dip.dip2px(20) else Dip.dip2px(15))
                        }
                    }
                    if (retryCount < 10) {
                        window.decorView.postDelayed({ scheduleFitMap(this) }, 1000L)
                        retryCount++
                    }
                }
            }
        }
    }

    /**設置選中地點*/
    fun setSelectedPoint(point: PointBean, doJump: Boolean) {
        // The flag is cleared before moveCamera, so the camera callback caused by this move is
        // skipped once.
        if (doJump) {
            shouldMoveCamera = false
            mapView.moveCamera(point.lat, point.lng)
        }
        selectedPoint = point

        // The centre label shows the name of a valid point and a not-in-service text otherwise.
        // The ensure button's enabled state follows the same test.
        if (point.isPointOrInPoly) {
            (mDataBinding as ActivityCarIntercityAddressBinding).mapAddressMiddle.text = point.name
        } else {
            (mDataBinding as ActivityCarIntercityAddressBinding).mapAddressMiddle.setText(R.string.location_not_in_service)
        }
        // areaMapView takes precedence over areaPointView, and pointMapView is not updated here.
        areaMapView?.run {
            showAddress(point.name, point.address)
            setEnsureClickable(point.isPointOrInPoly)
        } ?: let {
            (areaPointView)?.run {
                showAddress(point.name, point.address)
                setEnsureClickable(point.isPointOrInPoly)
            }
        }
    }

    /**
     * oneTime true limits selection to fixes inside a drawn polygon, while false selects any fix.
     * doJump is handed on to doLocation.
     */
    override fun startLocation(oneTime: Boolean, doJump: Boolean) {
        doLocation(doJump, "通过授权位置权限，显示您的当前位置，以便捷输入上、下车点", object : OnSimplifyListener {
            override fun onSuccess(bean: LocationBean) {
                // Returns early if the fix arrives before initCreate has assigned mapView.
                if (!::mapView.isInitialized) return
                // Location fixes are ignored in matchState 0.
                if ((mPresenter as IntercityAddressPresenter).matchState != 0) {
                    val isInPoly = mapView.isInPolyGons(LatLng(bean.latAsDouble, bean.lngAsDouble))
                    if (!oneTime || isInPoly) {
                        locateAndSelect(bean.latAsDouble, bean.lngAsDouble, bean.title, bean.address, true)
                    }
                }
            }

            // A failed fix leaves the selection unchanged.
            override fun onFailed(error: String?) {
            }
        })
    }
}

/*
 * Lets the user choose a ride-hailing point: a pickup point when pageType is 0, or a drop-off
 * point when it is 1. The point can come from a keyword search, from history and common addresses,
 * or by dragging a map. Startup reads the intent extras and gets a location fix if none was
 * passed. initMapAndViews then wires every child view and starts the loads for the city list,
 * history and common addresses. State is shared through the presenter (currentCity, cityList,
 * historyList, recommendList), and the presenter's network callbacks come back into the notify*
 * and onReq* methods. Every path that completes a choice ends in chooseSearchBean, which saves
 * history, returns the bean with pageType as the result code, and finishes the activity.
 */
package com.caltevan.client.car.online.search

import androidx.databinding.ViewDataBinding
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarHailingSearchBinding
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.search.presenter.GeoAddressCallback
import com.caltevan.client.car.online.search.presenter.HailingSearchPresenter
import com.caltevan.client.car.online.search.presenter.MatchScopePoiCallback
import com.caltevan.client.car.online.search.presenter.RecommendPointCallback
import com.caltevan.client.car.online.search.presenter.ToCitiesCallback
import com.caltevan.client.car.online.search.presenter.ToCityHotPointsCallback
import com.caltevan.client.car.online.search.presenter.UpCityListCallback
import com.caltevan.client.car.online.search.widget.SearchAddressView
import com.caltevan.client.car.online.search.widget.SearchChoiceView
import com.caltevan.client.car.online.search.widget.SearchDefaultView
import com.caltevan.client.car.online.search.widget.SearchMapView
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.POIInfoExt
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.gen.SearchBeanDao
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.tencent.map.geolocation.TencentLocationUtils
import com.tencent.map.navi.agent.data.POIInfo
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import model.OnlineSearchModel
import model.ParamUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import route.AddressType
import route.SearchItemType
import java.util.Collections

/**
 * Acts as the presenter's view. City lists, reverse-geocode results, recommend points and scope
 * matches all come back here and update the child views and the tMapWidget map.
 */
class HailingSearch : BaseOnlineActivity<HailingSearchPresenter, ViewDataBinding>(), HailingSearchPresenter.OnlineSearchView {

    /**
     * 0 shows the default panel, 1 the keyword result list and 2 the draggable map. Only
     * setSearchMode writes this field, and the camera listener reads it to decide whether a camera
     * stop triggers a reverse geocode.
     */
    private var searchMode: Int = DEFAULT_SEARCH_MODE

    /**
     * The city the caller passed in. It stays fixed while presenter.currentCity follows the user's
     * city changes, so isCrossCity and the result extras compare against the starting city.
     */
    private var initialCity: TargetModel? = null
    /**
     * The last search text. It labels the result list, and the empty-result fallback only queries
     * the server when it has at least two characters.
     */
    private var keyword: String = ""

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    private var popup: TextPopup? = null
    /**
     * Map centre at start, taken from the "location" extra or from a fresh fix. It stays null when
     * neither gives a point.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Optional point from the caller. On the pickup page it is reverse geocoded in preference to
     * currentLatLng.
     */
    private var startLatLng: LatLng? = null
    /**
     * 0 means pickup and 1 means drop-off. It is also stored in each chosen bean and used as the
     * result code.
     */
    private var pageType: Int = 0
    /**
     * Ensures the keyboard decision in onWindowFocusChanged runs only on the first focus gain.
     */
    private var hasFocusedOnce = false
    /**
     * Read from the "helpOlded" extra. It switches the lists to large font, is sent as "1" or "0"
     * with the from-city request, and adds currentCity to the result intent.
     */
    private var helpOld = false
    /**
     * The last successful fix. Searches and distance conversions use its coordinates, falling back
     * to 0.0 when it is null.
     */
    private var location: LocationBean? = null

    private val binding: ActivityCarHailingSearchBinding
        get() = mDataBinding as ActivityCarHailingSearchBinding

    override fun initCreate() {
        // The layout is set first because the binding getter casts mDataBinding and every later
        // view access depends on it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_hailing_search)
        // Registered during creation, before the activity is started, as the Activity Result API
        // requires. Results from SetAddress arrive in onCommonAddressChosen.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> this.onCommonAddressChosen(result) }
        var mode = 0
        var choiceLatLng: LatLng? = null
        // Without extras, the mode and pageType stay 0 and every point stays null.
        intent.extras?.let { bundle ->
            val city: TargetModel? = bundle.getParcelable("city")
            mPresenter.currentCity = city
            initialCity = city
            pageType = bundle.getInt("pageType")
            if (bundle.containsKey("searchMode")) {
                mode = bundle.getInt("searchMode")
            }
            helpOld = bundle.getBoolean("helpOlded", false)
            val loc = bundle.getString("location") ?: ""
            currentLatLng = OnlineHelper.strToLatLng(loc, false)
            startLatLng = bundle.getParcelable("startLatLng")
            choiceLatLng = bundle.getParcelable("choiceLatLng")
        }
        // With a passed location the views are built at once. Otherwise they are built inside the
        // location callback, on success and on failure alike, and currentLatLng is only set when
        // the fix succeeds.
        currentLatLng?.let {
            initMapAndViews(mode, choiceLatLng)
        } ?: doLocation(false, "授权位置权限，将用于帮助您便捷输入上、下车地点") { success, _, loc ->
            if (success && loc != null) {
                location = loc
                currentLatLng = LatLng(loc.latitude, loc.longitude)
            }
            initMapAndViews(mode, choiceLatLng)
        }
    }

    /**
     * Creates the map widget and attaches it before anything that uses it: setSearchMode(2), the
     * geocode of the start point and the service-area ranges all call tMapWidget. latLng is the
     * caller's chosen point and is passed to the city-list load as the camera target.
     */
    fun initMapAndViews(mode: Int, latLng: LatLng?) {
        tMapWidget = TxOnlineMap(mContext)
        tMapWidget.upCenterPoint()
        binding.hailingSearchMap.addView(tMapWidget)
        tMapWidget?.onResume()
        // Centres the camera on the start point without triggering a POI lookup; this is skipped
        // when no point is known.
        currentLatLng?.let { tMapWidget?.moveCameraNoPoi(it.latitude, it.longitude, false, 0.0f) }
        binding.hailingSearchPoint.setOnMapListener(object : SearchMapView.OnMapListener {
            override fun onLocation() {
                doLocation(true, "授权位置权限，将用于帮助您便捷输入上、下车地点") { success, _, loc ->
                    if (success && loc != null) {
                        location = loc
                        tMapWidget.moveCameraNoPoi(loc.latitude, loc.longitude, false, 0.0f)
                    } else {
                        toast("定位失败，请授权定位")
                    }
                }
            }

            // All four map-panel actions (choose, ensure, marker tap, walk guide) end in
            // chooseSearchBean, which closes the page.
            override fun onChoicePoint(searchBean: SearchBean?) {
                searchBean?.let { chooseSearchBean(it) }
            }

            override fun onEnsure(searchBean: SearchBean?) {
                searchBean?.let { chooseSearchBean(it) }
            }

            override fun onActionMarkerPoint(searchBean: SearchBean) {
                chooseSearchBean(searchBean)
            }

            override fun onActionWalkNavGuide(searchBean: SearchBean) {
                chooseSearchBean(searchBean)
            }
        })
        tMapWidget.setOnlineCameraListener(object : TxOnlineMap.OnlineCameraListener {
            override fun onCameraChangeFinish(latLng: LatLng?) {
                // Only in map mode does a finished drag draw the guide line and reverse geocode
                // the centre. The geocode answer comes back through the presenter as
                // notifyCameraPoint.
                if (searchMode == 2) {
                    showAdsorbGuideLine(latLng)
                    latLng?.let { tMapWidget.toGeoAddress(it, GeoAddressCallback(mPresenter)) }
                }
            }

            override fun onCameraChange(latLng: LatLng?) {
            }
        })
        // Both result shapes land in the address list: plain POIInfo results through
        // showPoiResults, and agent POIInfoExt results through showPoiExtResults.
        tMapWidget.setOnSearchListener { results, _ -> showPoiResults(results) }
        tMapWidget.setOnAgentSearchListener { results -> showPoiExtResults(results) }
        // Called after the widget exists, because mode 2 configures drag listeners on tMapWidget.
        setSearchMode(mode)
        binding.hailingSearchTitle.setOnBackListener({ onBackPressed() })
        binding.hailingSearchChoice.setType(pageType)
        binding.hailingSearchChoice.setOnSearchChoiceListener(object : SearchChoiceView.OnSearchChoiceListener {
            override fun onCancel() {
                // Cancel first returns from the list or map to the default panel; only from the
                // default panel does it leave the page.
                if (searchMode != 0) {
                    setSearchMode(0)
                } else {
                    onBackPressed()
                }
            }

            override fun onCity() {
                if (searchMode != 0) {
                    setSearchMode(0)
                }
            }

            override fun onDelete(isChange: Boolean) {
                // Deleting the text is treated as an empty search, which switches back to mode 0.
                this@HailingSearch.onSearchTextChanged("")
            }

            override fun onSearch(value: String) {
                this@HailingSearch.onSearchTextChanged(value)
            }
        })
        binding.hailingSearchChoice.setOnCityChoiceListener(object : SearchChoiceView.OnCityChoiceListener {
            override fun onLocation() {
                // Passes null, which clickByCity ignores, so this callback has no effect here.
                clickByCity(null)
            }

            override fun onChoiceCity(city: TargetModel?) {
                clickByCity(city)
            }
        })
        if (helpOld) {
            binding.hailingSearchDefault.setLargeFont()
        } else {
            binding.hailingSearchDefault.setSupportReport()
        }
        binding.hailingSearchDefault.setTypeData(pageType)
        binding.hailingSearchDefault.setOnSearchDefaultListener(object : SearchDefaultView.OnSearchDefaultListener {
            override fun onRemoveCache() {
                showClearHistoryPopup()
            }

            override fun onAddress(poi: SearchBean) {
                onSearchItemClick(poi, true)
            }

            override fun onCommon(itemGo: CommonAddressResultG?, type: AddressType) {
                onCommonAddressClick(itemGo, type)
            }

            override fun onReport() {
                showCityReport()
            }

            override fun onMap() {
                setSearchMode(2)
            }
        })
        binding.hailingSearchAddress.setTypeData(pageType)
        if (helpOld) {
            binding.hailingSearchAddress.setLargeFont()
        } else {
            binding.hailingSearchAddress.setSupportReport()
        }
        binding.hailingSearchAddress.setOnSearchAddressListener(object : SearchAddressView.OnSearchAddressListener {
            override fun onReport() {
                showCityReport()
            }

            override fun onAddress(searchBean: SearchBean) {
                onSearchItemClick(searchBean, true)
            }
        })
        // Loads the city list. latLng becomes the camera target once notifyCityList or
        // notifyCityFailed runs.
        loadCityPoints(latLng)
        // The pickup page reverse geocodes startLatLng, or else currentLatLng, to fill the point
        // panel. The drop-off page loads hot points of the current city instead.
        if (pageType == 0) {
            binding.hailingSearchTitle.setTitle(resources.getString(R.string.choice_up_point))
            val loc = startLatLng ?: currentLatLng
            if (loc != null) {
                tMapWidget.toGeoAddress(loc, GeoAddressCallback(mPresenter))
            }
        } else {
            binding.hailingSearchTitle.setTitle(resources.getString(R.string.choice_down_point))
            loadToCityHotPoints(currentLatLng)
        }
        mPresenter.loadCommonAddress()
        //搜索的历史
        val presenter = mPresenter
        val point = currentLatLng
        val bizNo = BizType.CAR_HAILING.code
        val dao = presenter.searchDao
        if (dao != null) {
            val history = presenter.historyList
            // Cleared first so a repeated load does not duplicate entries.
            history.clear()
            val result = dao.queryOrderBy(
                SearchBeanDao.Properties.Type.eq(pageType),
                SearchBeanDao.Properties.BizNo.eq(bizNo),
                SearchBeanDao.Properties.History
            )
            for (index in 0 until result.size) {
                val bean = result[index]
                bean.setAddressSource(AddressType.HISTORY)
                bean.setDistance(OnlineHelper.distanceBetween(point, bean))
                history.add(bean)
            }
            presenter.mView.notifyHistoryList()
        }
    }

    /**
     * Chooses which recommend point to highlight. In near mode (scope polygons shown) it takes the
     * closest point at any distance; otherwise it takes only a point within 2 m. Example: points
     * at 5 m and 12 m give index 0 in near mode, but false otherwise, and in that case the panel
     * is left unchanged.
     */
    fun selectRecommendPoint(latLng: LatLng?, isNearRecommend: Boolean): Boolean {
        var selectIndex = -1
        if (isNearRecommend) {
            var distance = 0.0
            latLng?.let { point ->
                mPresenter.recommendList.forEachIndexed { index, item ->
                    val tempDistance: Double = TencentLocationUtils.distanceBetween(item.latitude, item.longitude,
                            point.latitude, point.longitude)
                    // A selectIndex of -1 makes the first item the starting candidate, so the
                    // initial distance of 0.0 never blocks it.
                    if (selectIndex == -1 || tempDistance < distance) {
                        distance = tempDistance
                        selectIndex = index
                    }
                }
            }
            if (selectIndex < 0) {
                return false
            }
        } else {
            getRecommendPointIsNear(latLng)?.let {
                selectIndex = it
            }
            if (selectIndex < 0) {
                return false
            }
        }
        binding.hailingSearchPoint.choiceRecommendPoint(selectIndex)
        return true
    }

    /**
     * 返回与该点距离小于 2 米的第一个推荐点下标
     */
    private fun getRecommendPointIsNear(curLatLng: LatLng?): Int? {
        // A null point returns -1 and a non-null point with no match returns null;
        // selectRecommendPoint treats both as no match.
        var index = -1
        curLatLng?.let {
            mPresenter.recommendList.forEachIndexed { i, l ->
                val distance: Double = TencentLocationUtils.distanceBetween(l.latitude, l.longitude, it.latitude, it.longitude)
                if (distance < 2.0) {
                    index = i
                    // forEachIndexed is inline, so this return leaves getRecommendPointIsNear
                    // itself with the first match.
                    return index
                }
            }
            return null
        }
        return index
    }

    /**
     * 在子区域内时，画出到最近推荐点的吸附引导线
     */
    private fun showAdsorbGuideLine(latLng: LatLng?) {
        // The guide line is drawn only when the point is inside a sub-polygon and a recommend
        // point exists. In every other case the old line is cleared, so a stale line never stays
        // after a drag.
        if (tMapWidget.isInSubPolygons(latLng)) {
            var nearest: SearchBean? = null
            if (latLng != null) {
                val recommendList = mPresenter.recommendList
                if (recommendList.isNotEmpty()) {
                    var distance = 0.0
                    for (item in recommendList) {
                        val tempDistance = TencentLocationUtils.distanceBetween(item.latitude, item.longitude,
                                latLng.latitude, latLng.longitude)
                        // The first item is always taken, and later items replace it only when
                        // strictly closer, so on ties the earlier point wins.
                        if (nearest != null && tempDistance >= distance) {
                            continue
                        }
                        nearest = item
                        distance = tempDistance
                    }
                }
            }
            if (nearest != null) {
                val line = ArrayList<LatLng>()
                // latLng cannot be null here, because nearest is only set inside the latLng !=
                // null branch.
                line.add(latLng!!)
                line.add(nearest.latLng)
                tMapWidget.drawAdsorbGuideLine(line)
                return
            }
        }
        tMapWidget.clearAdsorbGuideLine()
    }

    /**
     * Clears both the recommend markers and the sub-polygons drawn for big POIs.
     */
    fun clearRecommendMarkers() {
        tMapWidget.clearRecommendPointMarker()
        tMapWidget.removeSubPolygons()
    }

    /**
     * The pickup page fetches origin cities with the helpOlded flag. The drop-off page fetches
     * destinations for initialCity, sending an empty cityNo when there is none. Both show loading,
     * and their callbacks receive latLng as the camera target.
     */
    fun loadCityPoints(latLng: LatLng?) {
        if (pageType == 0) {
            val presenter = mPresenter
            presenter.mView.loading()
            val map = HashMap<String, String>(1)
            map["helpOlded"] = if (helpOld) "1" else "0"
            presenter.mModel.getFromCityList(map, UpCityListCallback(presenter, latLng))
        } else {
            val presenter = mPresenter
            val cityNo = initialCity?.cityNo ?: ""
            presenter.mView.loading()
            val map = HashMap<String, String>(1)
            map["fromCityNo"] = cityNo
            val model = presenter.mModel
            val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), ParamUtil.toJson("getToCities", map))
            model.setSubscribe(model.api.getToCities(body), ToCitiesCallback(presenter, latLng))
        }
    }

    /**
     * Uses presenter.currentCity rather than initialCity, so after a city change the hot points
     * follow the newly chosen city.
     */
    private fun loadToCityHotPoints(point: LatLng?) {
        val presenter = mPresenter
        val cityNo = presenter.currentCity?.cityNo
        val map = HashMap<String, String>(1)
        map["cityNo"] = cityNo ?: ""
        val model = presenter.mModel
        val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), ParamUtil.toJson("getToCityHotPoints", map))
        model.setSubscribe(model.api.getToCityHotPoints(body), ToCityHotPointsCallback(presenter, point))
    }

    private fun onSearchTextChanged(text: String) {
        // The mode is switched before querying so the right panel is visible. The agent search
        // runs even for empty text.
        if (text.isNotEmpty()) {
            setSearchMode(1)
        } else {
            setSearchMode(0)
        }
        keyword = text
        // Falls back to 0.0 coordinates when no fix has succeeded.
        val lat = location?.latitude ?: 0.0
        val lng = location?.longitude ?: 0.0
        val cityNo = mPresenter.currentCity?.cityNo ?: ""
        val cityName = mPresenter.currentCity?.cityName ?: ""
        tMapWidget.doSearchQueryByAgent(text, lat, lng, cityNo, cityName, this.pageType, false, false)
    }

    /**
     * The pickup page with a known city splits results by searchRadius. The near results are
     * sorted by the widget comparator, followed by a tip row when tipRadius > 0, then the far
     * results in their original order. Example: a radius of 500 and distances 300, 800, 120 give a
     * sorted [300,120], then the tip, then [800]. Other cases convert the list as it is.
     */
    private fun showPoiResults(list: List<POIInfo>?) {
        if (!list.isNullOrEmpty()) {
            val lat = location?.latitude ?: 0.0
            val lng = location?.longitude ?: 0.0
            val cityNo = mPresenter.currentCity?.cityNo
            binding.hailingSearchAddress.hideFriendlyView()
            if (pageType == 0 && mPresenter.currentCity != null) {
                val nearList = ArrayList<POIInfo>()
                val farList = ArrayList<POIInfo>()
                for (i in list.indices) {
                    // searchRadius is truncated to Int, and a null radius becomes 0, so only
                    // results at distance 0 or less count as near.
                    val radius = mPresenter.currentCity?.searchRadius?.toInt() ?: 0
                    if (list[i].distance <= radius) {
                        nearList.add(list[i])
                    } else {
                        farList.add(list[i])
                    }
                }
                val result = ArrayList<SearchBean>()
                if (nearList.size > 0) {
                    Collections.sort(nearList, tMapWidget.comparator)
                    result.addAll(OnlineHelper.changeSearchInfoToSearchBean(nearList, lat, lng, cityNo))
                }
                if ((mPresenter.currentCity?.tipRadius ?: 0.0) > 0.0) {
                    val tip = SearchBean()
                    // The tip row carries only the SEARCH_TIP custom type, which marks it as a
                    // divider rather than an address.
                    tip.customType = SearchItemType.SEARCH_TIP.type
                    result.add(tip)
                }
                result.addAll(OnlineHelper.changeSearchInfoToSearchBean(farList, lat, lng, cityNo))
                binding.hailingSearchAddress.setAddressList(keyword, result)
            } else {
                val result = ArrayList(OnlineHelper.changeSearchInfoToSearchBean(list, lat, lng, cityNo))
                binding.hailingSearchAddress.setAddressList(keyword, result)
            }
        } else {
            // With no local results, a keyword of two or more characters triggers a server search;
            // the friendly empty view is shown in either case.
            if (keyword.length >= 2) {
                val presenter = mPresenter
                val cityNo = presenter.currentCity?.cityNo ?: ""
                presenter.searchPoiByServer(pageType, cityNo, keyword)
            }
            binding.hailingSearchAddress.showFriendlyView(true)
        }
    }

    /**
     * Uses the same near/tip/far layout as showPoiResults for agent results, with the POIInfoExt
     * comparator and no cityNo passed to the conversion.
     */
    private fun showPoiExtResults(list: List<POIInfoExt>) {
        if (list.isEmpty()) {
            if (keyword.length >= 2) {
                val presenter = mPresenter
                val cityNo = presenter.currentCity?.cityNo ?: ""
                presenter.searchPoiByServer(pageType, cityNo, keyword)
            }
            binding.hailingSearchAddress.showFriendlyView(true)
        } else {
            val lat = location?.latitude ?: 0.0
            val lng = location?.longitude ?: 0.0
            binding.hailingSearchAddress.hideFriendlyView()
            if (pageType == 0 && mPresenter.currentCity != null) {
                val nearList = ArrayList<POIInfoExt>()
                val farList = ArrayList<POIInfoExt>()
                for (i in list.indices) {
                    val radius = mPresenter.currentCity?.searchRadius?.toInt() ?: 0
                    if (list[i].getDistanceValue() <= radius.toDouble()) {
                        nearList.add(list[i])
                    } else {
                        farList.add(list[i])
                    }
                }
                val result = ArrayList<SearchBean>()
                if (nearList.size > 0) {
                    Collections.sort(nearList, tMapWidget.mPOIInfoExtComparator)
                    result.addAll(OnlineHelper.changeSearchPOIInfoExtToSearchBean(nearList, lat, lng, null))
                }
                if ((mPresenter.currentCity?.tipRadius ?: 0.0) > 0.0) {
                    val tip = SearchBean()
                    tip.customType = SearchItemType.SEARCH_TIP.type
                    result.add(tip)
                }
                result.addAll(OnlineHelper.changeSearchPOIInfoExtToSearchBean(farList, lat, lng, null))
                binding.hailingSearchAddress.setAddressList(keyword, result)
            } else {
                val result = ArrayList(OnlineHelper.changeSearchPOIInfoExtToSearchBean(list, lat, lng, null))
                binding.hailingSearchAddress.setAddressList(keyword, result)
            }
        }
    }

    private fun clickByCity(cityModel: TargetModel?) {
        // A null city, which the location button passes, does nothing.
        cityModel?.let {
            notifyCurrentCity(it)
            moveCameraToCity()
        }
    }

    /**
     * A target point takes priority over the fix. If the fix fails and there is no target, the
     * camera goes to the previous fix, or stays put when there is none.
     */
    private fun onLocated(success: Boolean, loc: LocationBean?, targetPoint: LatLng?) {
        if (success && loc != null) {
            location = loc
        }
        if (targetPoint != null) {
            tMapWidget.moveCamera(targetPoint.latitude, targetPoint.longitude)
        } else {
            location?.let { tMapWidget.moveCamera(it.latitude, it.longitude) }
        }
    }

    /**
     * Receives the reverse-geocode result of the map centre. A point that is not itself a
     * recommend point asks the server for recommend points around it, tagged from_search or
     * to_search by page. A recommend point skips this, so choosing one does not trigger a refetch.
     */
    override fun notifyCameraPoint(searchBean: SearchBean?) {
        searchBean?.let {
            binding.hailingSearchPoint.setPointBean(it, pageType)
            if (!it.isRecommend()) {
                val presenter = mPresenter
                val map = HashMap<String, String>(1)
                map["location"] = "${it.lat},${it.lng}"
                map["useCase"] = if (pageType == 0) "from_search" else "to_search"
                presenter.mModel.getRecommendPoints(map, RecommendPointCallback(presenter, it))
            }
        } ?: run {
            // A null result means the city is not served, so the markers and sub-polygons are
            // removed and the panel shows a message.
            clearRecommendMarkers()
            binding.hailingSearchPoint.setPointText("当前城市暂未开通服务", true)
        }
    }

    override fun notifyHistoryList() {
        binding.hailingSearchDefault.setHistoryList(mPresenter.historyList)
    }

    override fun notifyDefaultList() {
        // The pickup page uses the up list and the drop-off page the down list.
        val defaultList = if (pageType == 0) {
            mPresenter.upDefaultList
        } else {
            mPresenter.downDefaultList
        }
        binding.hailingSearchDefault.setDefaultList(defaultList)
    }

    override fun notifyCommonAddress(homeAddress: CommonAddressResultG, workAddress: CommonAddressResultG) {
        binding.hailingSearchDefault.setCommonAddress(homeAddress, workAddress)
    }

    /**
     * Updates both the city chooser and presenter.currentCity, then redraws the service areas: old
     * ranges are removed and one range is added per area that has points. On the drop-off page,
     * initialCity.crossType can skip the drawing.
     */
    override fun notifyCurrentCity(city: TargetModel?) {
        binding.hailingSearchChoice.setCityModel(city)
        mPresenter.currentCity = city
        city?.let { model ->
            val areas = model.serviceAreas
            if (areas != null) {
                tMapWidget.removeRanger()
                if (!(pageType == 1 && "" == initialCity?.crossType)) {
                    for (area in areas) {
                        val points = area?.points
                        if (points != null) {
                            // Converts each area's point list into a LatLng array for the widget's
                            // range drawing.
                            val latLngs = Array(points.size) { i -> LatLng(points[i].getLatitude(), points[i].getLongitude()) }
                            tMapWidget.initRanger(latLngs)
                        }
                    }
                }
            }
            // On the drop-off page, a new city reloads hot points around currentLatLng.
            if (pageType == 1) {
                loadToCityHotPoints(currentLatLng)
            }
        }
    }

    override fun notifyCityFailed(latLng: LatLng?) {
        // Clears the chooser's located city. With a target point it enables dragging and moves
        // there; without one it falls back to the current city's centre.
        binding.hailingSearchChoice.setCityLocation(null)
        latLng?.let {
            tMapWidget.isDrag = true
            tMapWidget?.moveCamera(it.latitude, it.longitude)
        } ?: moveCameraToCity()
    }

    /**
     * Parses the city's center string. When there is no city or the string does not parse, the
     * camera does not move.
     */
    fun moveCameraToCity() {
        val city = mPresenter.currentCity
        OnlineHelper.strToLatLng(city?.center, true)?.run {
            tMapWidget?.moveCamera(latitude, longitude)
        }
    }

    /**
     * Runs after the city list arrives. If the current city is in the list it is selected;
     * otherwise the city list is opened for manual choice. Every branch then requests a fix and
     * moves the camera to targetPoint, or to the fix.
     */
    override fun notifyCityList(targetPoint: LatLng?) {
        val cityList = mPresenter.cityList
        binding.hailingSearchChoice.setCityList(cityList)
        val city = mPresenter.currentCity
        if (city != null) {
            val model = OnlineHelper.getCityModel(city.cityNo, cityList)
            if (model != null) {
                notifyCurrentCity(model)
                doLocation(false, "授权位置权限，将用于帮助您便捷输入上、下车地点") { success, _, loc ->
                    onLocated(success, loc, targetPoint)
                }
            } else {
                toast("")
                binding.hailingSearchChoice.showCityList()
                doLocation(false, "授权位置权限，将用于帮助您便捷输入上、下车地点") { success, _, loc ->
                    onLocated(success, loc, targetPoint)
                }
            }
        } else {
            toast("")
            binding.hailingSearchChoice.showCityList()
            doLocation(false, "授权位置权限，将用于帮助您便捷输入上、下车地点") { success, _, loc ->
                onLocated(success, loc, targetPoint)
            }
        }
    }

    /**
     * Flattens recommend points: each big POI is replaced by its sub-POIs, and its scope polygons
     * are kept only when at least one sub-POI is kept. Plain points are always kept. Example: a
     * big POI with three sub-POIs of which one is inside the service area adds that one point plus
     * the polygons when filtering applies.
     */
    override fun notifyRecommendList(recommendList: List<SearchBean>, clickPoint: LatLng?) {
        //不允许服务区外推荐时，只保留服务区内的推荐点
        var shouldFilterServiceArea = false
        // Filtering applies on the pickup page unless the city explicitly allows out-of-area
        // points; a null isAllowOutArea filters too.
        if (pageType == 0 && mPresenter.currentCity?.isAllowOutArea != true) {
            shouldFilterServiceArea = true
        }
        val showScope: (List<List<LatLng>>) -> Unit = { scope ->
            tMapWidget.showBigPoiScopeMap(scope)
        }
        val showRecommend: (List<SearchBean>, Boolean) -> Unit = { data, hasScope ->
            tMapWidget.showRecommend(data) { selectRecommendPoint(clickPoint, hasScope) }
        }
        val list = ArrayList<SearchBean>()
        val pointsList = ArrayList<List<LatLng>>()
        for (searchBean in recommendList) {
            if (searchBean.isBigPoi) {
                val subPolygons: List<SearchBean> = searchBean.subPois ?: emptyList()
                var isBreak: Boolean
                if (shouldFilterServiceArea) {
                    isBreak = false
                    for (item in subPolygons) {
                        if (tMapWidget.isInPolyGons(item.latLng)) {
                            list.add(item)
                            isBreak = true
                        }
                    }
                } else {
                    list.addAll(subPolygons)
                    isBreak = subPolygons.isNotEmpty()
                }
                if (isBreak) {
                    pointsList.addAll(searchBean.scopePolygons ?: emptyList())
                }
                continue
            }
            list.add(searchBean)
        }
        showScope(pointsList)
        binding.hailingSearchPoint.setRecommendList(list, pageType)
        showRecommend(list, pointsList.isNotEmpty())
    }

    override fun notifySearchPoiList(data: List<POIInfoExt>, keyword: String, lat: Double, lng: Double,
                                     cityNo: String, cityName: String, type: Int, isSort: Boolean, isPoly: Boolean) {
        // Hands server search results to the widget's agent-result handling.
        tMapWidget.handleAgentSearchResult(data, keyword, lat, lng, cityNo, cityName, type, isSort, isPoly)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideSoftInput()
        finish()
    }

    override fun onReqMatchScopePoiSuccess(bean: SearchBean, isInArea: Boolean) {
        // Inside a scope area, the page switches to map mode and moves the camera to the point so
        // the user refines it among recommend points. Outside, the point is chosen directly.
        if (isInArea) {
            setSearchMode(2)
            val latLng = bean.latLng
            doLocation(false, "授权位置权限，将用于帮助您便捷输入上、下车地点") { success, _, loc ->
                onLocated(success, loc, latLng)
            }
        } else {
            chooseSearchBean(bean)
        }
    }

    override fun onReqMatchScopePoiFailed(poi: SearchBean, error: String) {
        toast(error)
    }

    /**
     * 搜索条目点击
     */
    fun onSearchItemClick(bean: SearchBean?, needPriceEstimate: Boolean) {
        // itemType 2 rows open the city report, and cross-city drop-off points are refused. With
        // needPriceEstimate, the point is first matched against scope POIs on the server, and the
        // answer comes back in onReqMatchScopePoiSuccess or onReqMatchScopePoiFailed. Every caller
        // shown passes true.
        bean?.run {
            if (itemType == 2) {
                showCityReport()
                return
            }
            if (isCrossCity(cityNo)) {
                ToastUtil.showShortToast(mContext, "该地区暂未开通跨城送客")
                return
            }
            if (needPriceEstimate) {
                val presenter = mPresenter
                // The previous pending match is disposed so only the latest tap's response is
                // handled.
                presenter.matchDisposable?.dispose()
                val map = HashMap<String, String>()
                map["location"] = "${lat},${lng}"
                map["regionNo"] = cityNo ?: ""
                map["useCase"] = if (pageType == 0) "from_search" else "to_search"
                presenter.mView.loading()
                val model = presenter.mModel
                val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), ParamUtil.toJson("matchScopePoi", map))
                presenter.matchDisposable = model.setSubscribe(model.api.reqMatchScopePoi(body), MatchScopePoiCallback(presenter, this))
                return
            }
            chooseSearchBean(this)
        }
    }

    /**
     * The final step of every selection. It stamps the business, the page type as a string, and
     * outArea "1" when the point is outside the service polygons.
     */
    fun chooseSearchBean(bean: SearchBean) {
        bean.setBizNo(BizType.CAR_HAILING.code)
        bean.setType("" + pageType)
        bean.setOutArea(if (isInServiceArea(bean)) "0" else "1")
        //保存搜索历史
        if (pageType != 0 || isInServiceArea(bean) || "" == mPresenter.currentCity?.outAreaType) {
            val history = mPresenter.historyList
            var sameIndex = -1
            // Looks for a stored entry with exactly the same coordinates, which is replaced. If
            // the scan reaches index 8 first, the last entry is deleted from the database to cap
            // the list. Example: ten entries with no match delete entry 9. Only the database
            // changes; historyList stays as it is.
            for (index in 0 until history.size) {
                val item = history[index]
                if (item.latitude == bean.latitude && item.longitude == bean.longitude) {
                    sameIndex = index
                    break
                }
                //超过条数上限时删除最后一条
                if (index >= 8 && pageType == 0 || index >= 8 && pageType == 1) {
                    mPresenter.searchDao?.deleteByKey(history[history.size - 1].id)
                    break
                }
            }
            if (sameIndex >= 0) {
                mPresenter.searchDao?.deleteByKey(history[sameIndex].id)
            }
            // The timestamp string is the History column that the history query orders by.
            bean.setHistory("" + System.currentTimeMillis())
            mPresenter.searchDao?.insertOrReplace(bean)
        }
        hideSoftInput()
        //搜索结果回抛
        val intent = Intent(mContext, BaseApplication.getInstance().getMainActivity())
        intent.putExtra("choice", bean)
        val isSameCity: Boolean = initialCity?.let { OnlineHelper.isSameCity(bean.cityNo, it) }
                ?: false
        // When a pickup point has no starting city or lies in a different one, the result also
        // carries the point's cityNo, plus the current city in helpOld mode.
        if (pageType == 0 && (initialCity == null || !isSameCity)) {
            intent.putExtra("currentCityNo", bean.cityNo)
            if (helpOld) {
                intent.putExtra("currentCity", mPresenter.currentCity)
            }
        }
        // The caller tells pickup from drop-off by this result code.
        setResult(pageType, intent)
        finish()
    }

    private fun onCommonAddressChosen(result: ActivityResult) {
        // Result code 1 from SetAddress means the address was saved, so the common addresses are
        // reloaded.
        if (result.resultCode == 1) {
            ToastUtil.showShortToast(mContext, "常用地址设置成功")
            mPresenter.loadCommonAddress()
        }
    }

    private fun onCommonAddressClick(address: CommonAddressResultG?, addressType: AddressType) {
        // A set address is accepted only if its city is in cityList, it is not cross-city and its
        // coordinates are valid; it then goes through the normal item-click flow. A null address
        // opens SetAddress to create one for this address type and page, with no transition
        // animation.
        address?.run {
            val targetModel = OnlineHelper.getCityModel(cityNo, mPresenter.cityList)
            if (targetModel != null && !isCrossCity(targetModel.cityNo)) {
                if (OnlineHelper.isValid(TextUtil.strToDouble(latitude), TextUtil.strToDouble(longitude))) {
                    onSearchItemClick(OnlineHelper.changeCommonAddressToSearchBean(this, targetModel.cityName, targetModel.cityNo), true)
                } else {
                    toast("所选地址已失效")
                }
            } else {
                toast("该地区暂未开通跨城送客")
            }
        } ?: run {
            val intent = Intent(mContext, SetAddress::class.java)
            intent.putExtra("pageType", 1)
            intent.putExtra("addressType", addressType.value)
            intent.putExtra("pointType", this.pageType)
            intent.putExtra("city", mPresenter.currentCity)
            resultLauncher?.launch(intent)
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Only the drop-off page with an initial city can be cross-city. A blank or unknown cityNo
     * gives a null model, whose number never equals initialCity's, so the result then depends on
     * crossType alone.
     */
    fun isCrossCity(cityNo: String?): Boolean {
        var crossCity = false
        if (pageType == 1) {
            initialCity?.run {
                val isEmpty = cityNo.isNullOrBlank()
                val cityModel: TargetModel? = if (isEmpty) null else {
                    OnlineHelper.getCityModel(cityNo, mPresenter.cityList)
                }
                crossCity = "" != crossType && this.cityNo != cityModel?.cityNo
            }
        }
        return crossCity
    }

    /**
     * Latitude must be within -90..90 before the service-polygon test; out-of-range values and a
     * null bean give false. Longitude is not range-checked.
     */
    fun isInServiceArea(searchBean: SearchBean?): Boolean {
        var isIn = false
        searchBean?.run {
            val isInsideLatLng = latitude >= -90 && latitude <= 90
            if (isInsideLatLng) {
                isIn = tMapWidget.isInPolyGons(LatLng(latitude, longitude))
            }
        }
        return isIn
    }

    fun showCityReport() {
        hideSoftInput()
        showReportPopup(mPresenter.currentCity)
    }

    /**
     * Each of the modes 0, 1 and 2 shows exactly one of the three panels; any other value hides
     * all three. Mode 1 also hides the city list. Mode 2 hides the keyboard, arms drag and marker
     * listeners, resets the drag state and stops the recommend display.
     */
    fun setSearchMode(mode: Int) {
        searchMode = mode
        binding.hailingSearchDefault.visibility = if (searchMode != 0) View.GONE else View.VISIBLE
        binding.hailingSearchMapLayout.visibility = if (searchMode != 2) View.GONE else View.VISIBLE
        binding.hailingSearchAddress.visibility = if (searchMode != 1) View.GONE else View.VISIBLE
        when (searchMode) {
            1 -> {
                binding.hailingSearchChoice.hideCityList()
            }
            2 -> {
                hideSoftInput()
                binding.hailingSearchPoint.setPointText("拖动地图选择下车点")
                tMapWidget.isDrag = false
                tMapWidget.startGestureListenerForDrag()
                tMapWidget.addRecommendMarkerListener()
                tMapWidget.resetDragState()
                //切换到地图时停止推荐点展示
                tMapWidget.stopRecommend()
            }
        }
    }

    /**
     * 清空历史记录的确认弹窗
     */
    fun showClearHistoryPopup() {
        // Kept in the popup field so onDestroy can dismiss it.
        val popup = TextPopup(mContext)
        popup.setPopupType(3)
        popup.titleView.text = ""
        popup.setContent("历史记录清空后不可恢复，确认要清空吗？")
        popup.setButtons("", "")
        // Confirming clears both the database rows and the in-memory history.
        popup.onEventListener = TextPopup.OnEventListener { clearHistory() }
        popup.showPopup()
        this.popup = popup
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // On the first focus gain, text modes open the keyboard and map mode keeps it closed.
        if (!hasFocusedOnce) {
            hasFocusedOnce = true
            if (searchMode != 2) {
                binding.hailingSearchChoice.showSoftInput()
            } else {
                hideSoftInput()
            }
        }
    }

    fun hideSoftInput() {
        binding.hailingSearchChoice.hideSoftInput()
    }

    private fun clearHistory() {
        val presenter = mPresenter
        val history = presenter.historyList
        // Deletes all shown history beans in one transaction before clearing the list and
        // refreshing the view.
        presenter.searchDao?.deleteInTx(*history.toTypedArray())
        history.clear()
        presenter.mView.notifyHistoryList()
    }

    override fun initPresenter(): HailingSearchPresenter {
        // The activity serves as both the context and the view of its presenter.
        return HailingSearchPresenter(this, this, OnlineSearchModel())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a popup still showing so it does not outlive the activity window.
        popup?.dismiss()
        hideSoftInput()
    }

    companion object {
        /**
         * The mode used when the intent carries no searchMode extra.
         */
        const val DEFAULT_SEARCH_MODE = 0
    }

}

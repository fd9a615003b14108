/*
 * Runs the screen where the user picks one boarding (up) station and one alighting (down) station,
 * both on a Tencent map and in two lists inside a bottom sheet. initCreate reads the intent
 * extras, wires the adapters, bottom sheet and click handlers, then asks the presenter to load the
 * line. The presenter answers through notifyPointInfo, which auto-selects stations, and
 * notifyRoutePlan or notifySkipRoutePlan, which draw the route and call showStationMarkers.
 * markerMap, upSelectedMarker, downSelectedMarker and routeDrawn form the shared map state. A
 * selection made before routeDrawn is set is saved in the presenter and restored by
 * showStationMarkers.
 */
package com.caltevan.client.car.handy

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityHandySelectBinding
import com.caltevan.client.car.handy.adapter.HandyStationAdapter
import com.caltevan.client.car.handy.presenter.HandySelectPresenter
import com.caltevan.client.data.entity.car.CarCityType
import com.caltevan.client.data.entity.car.HandyBusSiteResult
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.util.RxViewUtils
import com.caltevan.client.widget.tmap.TxIntercityMap
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ImageUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.lbssearch.`object`.result.DrivingResultObject
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import d4.OnlinePriceModel
import d4.UpStationTouchListener
import d4.DownStationTouchListener
import d4.BottomSheetStateListener
import model.HireModel
import p2.AddressResultCallback
import p2.BackClickConsumer
import p2.EndAddressClickAction
import p2.StartAddressClickAction
import q3.TorchClickListener
import y3.PointClickListener

class HandySelectActivity : BaseCarActivity<HandySelectPresenter, ActivityHandySelectBinding>(), HandySelectPresenter.HandyView {

    /**
     * Static helpers for station keys and list selection; they touch only their arguments, not
     * activity state.
     */
    companion object {
        // 默认模式
        const val DEFAULT_MODE = 0

        /**
         * 生成站点标记的唯一 key
         */
        fun buildStationKey(siteNo: String?, areaNo: String?): String {
            // Null parts count as empty, so the key is the siteNo text followed directly by the
            // areaNo text. This key is used both for markerMap entries and for marker titles.
            return (siteNo ?: "") + "" + (areaNo ?: "")
        }

        /**
         * 从 key 中解析站点号和片区号
         */
        fun parseStationKey(key: String): Pair<String, String>? {
            // Splits on underscores and keeps the first two parts; extra parts are ignored.
            // Example: "S1_A2_x" gives ("S1", "A2"), while "S1" gives null.
            val parts = key.split("_")
            if (parts.size >= 2) {
                return Pair(parts[0], parts[1])
            }
            return null
        }

        /**
         * 更新站点选择状态（通用方法）
         * @param stations 站点列表
         * @param displayList 显示列表
         * @param position 要选中的位置
         * @param adapter 适配器
         */
        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        fun updateStationSelection(
            stations: ArrayList<HandyBusSiteResult>,
            displayList: ArrayList<HandyBusSiteResult>,
            position: Int,
            adapter: HandyStationAdapter
        ) {
            // 重置显示列表和选中状态
            displayList.clear()
            // Sets isChoice to true only at position, so displayList ends up holding at most that
            // one station. An out-of-range position clears every flag and leaves displayList
            // empty.
            stations.forEachIndexed { index, station ->
                station.isChoice = index == position
                if (index == position) displayList.add(station)
            }
            // Does a full refresh because the adapter's backing list may have been entirely
            // replaced.
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Assigned in initCreate; as lateinit properties, reading them before that call throws.
     */
    lateinit var tMapWidget: TxIntercityMap
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var upStationAdapter: HandyStationAdapter
    lateinit var downStationAdapter: HandyStationAdapter

    /**
     * Holds both normal and highlighted markers, keyed like each marker's title. Every path that
     * removes a marker from the map also removes or overwrites its entry here.
     */
    val markerMap = mutableMapOf<String, Marker>()

    // bitmap缓存，避免重复创建相同样式的Bitmap占用内存
    val bitmapCache = mutableMapOf<String, Bitmap>()
    /**
     * Highlight bitmaps keyed by siteNo_areaNo_selectionMode; createStationIcon uses bitmapCache
     * for normal icons instead.
     */
    val selectMarkerBitmapCache = mutableMapOf<String, Bitmap>()

    /**
     * The highlighted markers for the chosen stations. refreshStationMarkers skips them by
     * identity, and a non-null value forces zoom-based labels in shouldShowStationLabel.
     */
    var upSelectedMarker: Marker? = null
    var downSelectedMarker: Marker? = null

    // 站点是否已绘制
    var routeDrawn = false

    // 显示站点时记录的缩放级别
    var savedZoom = 0f

    // 当前选中的状态：0-未选择或上下都选 1-仅选下车 2-仅选上车
    var selectionState = 0

    // 路线坐标列表，缓存用于地图适配
    var routePolyline: List<LatLng>? = null
    /**
     * Passed to loadLineAreas at the end of initCreate, with null replaced by an empty string.
     */
    var productNo: String? = null
    var extraPosition = 0
    var displayPriority = 0
    var departureCityName: String? = null
    var arrivalCityName: String? = null
    var isShowDialog = false

    /**
     * Zoom threshold used by shouldShowStationLabel; below it, labels show only on end stations
     * while nothing is selected.
     */
    val minZoom = 10f

    var startAreaNo: String? = null
    var endAreaNo: String? = null
    var startSiteNo: String? = null
    var startSiteName: String? = null
    var lineNo: String? = null
    var memberCards: ArrayList<MemberLineResultG>? = null
    var servicePackages: ArrayList<ServicePackageInfo>? = null

    override fun initCreate() {
        // The binding must be set before any mDataBinding view is read below.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_handy_select)
        val intent = getIntent()
        // Extras are read only when a bundle exists; otherwise every field keeps its default.
        if (null != intent.extras) {
            productNo = intent.extras?.getString("productNo")
            mPresenter.setStartCity(intent.extras?.getParcelable("startPoint"))
            mPresenter.setEndCity(intent.extras?.getParcelable("endPoint"))
            extraPosition = intent.extras?.getInt("extraPosition", 0) ?: 0
            displayPriority = intent.extras?.getInt("displayPriority", 0)?:0
            departureCityName = intent.extras?.getString("departureCityName")
            arrivalCityName = intent.extras?.getString("arrivalCityName")
            isShowDialog = intent.extras?.getBoolean("isShowDialog", false)?:false
            startAreaNo = intent.extras?.getString("startAreaNo")
            endAreaNo = intent.extras?.getString("endAreaNo")
            startSiteNo = intent.extras?.getString("startSiteNo")
            startSiteName = intent.extras?.getString("startSiteName")
            lineNo = intent.extras?.getString("lineNo")
            
            // API 33 and later use the typed getParcelableArrayList; older versions fall back to
            // the deprecated untyped call.
            memberCards = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelableArrayList("memberCards", MemberLineResultG::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelableArrayList("memberCards")
            }
            servicePackages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelableArrayList("servicePackages", ServicePackageInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelableArrayList("servicePackages")
            }
        }
        tMapWidget = mDataBinding.vHandySelectMap

        // 设置自定义字体为粗体
        BaseLibUtil.setCustomBold(mDataBinding.tvHandySelectUpTitle)
        BaseLibUtil.setCustomBold(mDataBinding.tvHandySelectDownTitle)

        // 给更多按钮添加箭头图标
        val upMoreArrow = getDrawable(R.mipmap.car_icon_more)
        // setCompoundDrawablesRelative does not size drawables, so the 9dp bounds must be set
        // first or the arrow will not show.
        upMoreArrow?.setBounds(0, 0, Dip.dip2px(9), Dip.dip2px(9))

        mDataBinding.tvHandySelectUpMore.setCompoundDrawablesRelative(null, null, upMoreArrow, null)
        mDataBinding.tvHandySelectUpMore.compoundDrawablePadding = Dip.dip2px(3)

        // 给下车点的更多按钮也添加箭头图标
        val downMoreArrow = getDrawable(R.mipmap.car_icon_more)
        downMoreArrow?.setBounds(0, 0, Dip.dip2px(9), Dip.dip2px(9))
        mDataBinding.tvHandySelectDownMore.setCompoundDrawablesRelative(null, null, downMoreArrow, null)
        mDataBinding.tvHandySelectDownMore.compoundDrawablePadding = Dip.dip2px(3)

        // 设置列表
        upStationAdapter = HandyStationAdapter(mPresenter.upBusSitesShown)
        mDataBinding.rvHandySelectUpStation.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvHandySelectUpStation.setAdapter(upStationAdapter)
        // pointType 0 marks the up list; the down adapter below uses 1.
        upStationAdapter.pointType = 0

        // 添加RecyclerView手势监听
        mDataBinding.rvHandySelectUpStation.addOnItemTouchListener(UpStationTouchListener(this))

        downStationAdapter = HandyStationAdapter(mPresenter.downBusSitesShown)
        mDataBinding.rvHandySelectDownStation.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvHandySelectDownStation.setAdapter(downStationAdapter)
        downStationAdapter.pointType = 1

        // 添加RecyclerView手势监听
        mDataBinding.rvHandySelectDownStation.addOnItemTouchListener(DownStationTouchListener(this))

        // 设置BottomSheetBehavior
        bottomSheetBehavior = BottomSheetBehavior.from(mDataBinding.vHandySelectBottomSheet)
        // The sheet fits its content, can be dragged, can collapse but cannot be hidden, so the
        // lists stay reachable.
        bottomSheetBehavior.isFitToContents = true

        bottomSheetBehavior.isDraggable = true
        bottomSheetBehavior.skipCollapsed = false

        bottomSheetBehavior.isHideable = false

        // 监听BottomSheet状态改变
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateListener(this))


        // Sets the starting icons before any station data exists; updateSelectionButton later
        // picks the mode from the selection flags.
        updateSelectButtons(DEFAULT_MODE)

        // 设置marker点击事件
        tMapWidget.tencentMap.setOnMarkerClickListener(AddressResultCallback(4, this))

        // 设置选择按钮点击事件
        // 选择上车点按钮
        mDataBinding.vHandySelectFirst.setOnClickListener(PointClickListener(1, this))

        // 选择下车点按钮
        mDataBinding.vHandySelectSecond.setOnClickListener(TorchClickListener(3, this))

        // 预订按钮
        RxViewUtils.clicks(mDataBinding.tvHandySelectBtn, StartAddressClickAction(6, this))

        // 上车点更多按钮
        RxViewUtils.clicks(mDataBinding.tvHandySelectUpMore, BackClickConsumer(6, this))

        // 下车点更多按钮
        RxViewUtils.clicks(mDataBinding.tvHandySelectDownMore, EndAddressClickAction(5, this))

        updateSelectionButton()
        // Starts the presenter load whose callbacks fill the station lists and draw the map.
        mPresenter.loadLineAreas(productNo ?: "")
    }

    override fun initPresenter(): HandySelectPresenter {
        return HandySelectPresenter(mContext, this, HireModel())
    }

    /**
     * Draws each route that has usable points, then always shows the station markers once. When
     * routes is empty it returns before showStationMarkers, so no markers are drawn on that path.
     */
    @SuppressLint("UseKtx")
    override fun notifyRoutePlan(routes: List<DrivingResultObject.Route>) {
        if (routes.isEmpty()) return

        // 绘制路线
        for (route in routes) {
            val coors = route.polyline
            if (coors.isEmpty()) continue

            // Drops null points; a route made only of nulls is skipped like an empty one.
            val coorsExt = coors.filterNotNull()
            if (coorsExt.isEmpty()) continue

            // 保存路线坐标
            routePolyline = coorsExt

            // Gives the route zIndex 0, so station markers (2) and the highlighted marker (3) draw
            // on top of it.
            val polylineOverlay = PolylineOptions()
                .addAll(coorsExt)
                .lineType(0) // 线条类型
                .zIndex(0) // 线条层级
                .level(2)
                .color(Color.parseColor("#2F7BF6")) // 线条颜色
                .width(Dip.dip2px(5)) // 线条宽度

            // routePolyline has already been updated above, so a failed draw still leaves these
            // points for drawRouteForMode(0). Only the fit for this route is skipped.
            try {
                tMapWidget.addPolyline(polylineOverlay)
            } catch (e: Exception) {
                continue
            }

            // 调整地图视野以展示路线
            fitMapToRoute(coorsExt)
        }
        // With several routes, routePolyline keeps the last drawable one, and the map ends fitted
        // to that route.
        showStationMarkers()
    }

    /**
     * Shows markers without a polyline; routePolyline keeps whatever value it already had.
     */
    override fun notifySkipRoutePlan() {
        showStationMarkers()
    }

    /**
     * Refreshes both lists, then auto-selects a station on each side. isChange is true, so these
     * calls never toggle off a station that is already chosen.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun notifyPointInfo() {
        upStationAdapter.notifyDataSetChanged()
        downStationAdapter.notifyDataSetChanged()

        // 如果上车点只有1个，则选中上车点
        if (mPresenter.upBusSites.size == 1) {
            selectUpStation(0, isSkipRoutePlan = false, isChange = true)
        } else {
            // Used only when there is more than one up station and the start city is of SITE type.
            // The city's siteNo may match either a station's areaNo or its siteNo, and the first
            // match wins; with no match, nothing is selected.
            if (mPresenter.startCity?.getCityType() == CarCityType.SITE){
                val siteNo = mPresenter.startCity?.getSiteNo()
                val targetPosition = mPresenter.upBusSites.indexOfFirst {
                    it.areaNo == siteNo || it.siteNo == siteNo
                }
                if (targetPosition >= 0){
                    selectUpStation(targetPosition, isSkipRoutePlan = false, isChange = true)
                }
            }
        }

        // 如果下车点只有1个，则选中下车点
        if (mPresenter.downBusSites.size == 1) {
            selectDownStation(0, isSkipRoutePlan = false, isChange = true)
        } else {
            if (mPresenter.endCity?.getCityType() == CarCityType.SITE){
                val siteNo = mPresenter.endCity?.getSiteNo()
                // Same matching rule for the end city against the down list.
                val targetPosition = mPresenter.downBusSites.indexOfFirst {
                    it.areaNo == siteNo || it.siteNo == siteNo
                }
                if (targetPosition >= 0){
                    selectDownStation(targetPosition, isSkipRoutePlan = false, isChange = true)
                }
            }
        }
    }

    /**
     * 显示站点marker（不绘制路线）
     */
    fun showStationMarkers() {
        // 上车点: 创建marker
        mPresenter.upBusSites.forEach { upSite ->
            addStationMarker(upSite, 0)
        }

        // 下车点: 跳过已添加的
        mPresenter.downBusSites.forEach { downSite ->
            if (markerMap[buildStationKey(downSite.siteNo,downSite.areaNo)] == null) {
                // A station that is in both lists already has an up marker (priority 0) under the
                // same key, so it gets no second down marker.
                addStationMarker(downSite, 1)
            }
        }

        // 标记站点已绘制，后面 adapter 选择时刷新所有站点marker
        routeDrawn = true

        // 记录当前缩放级别
        savedZoom = tMapWidget.tencentMap.cameraPosition?.zoom ?: 0f

        // Registered after savedZoom is recorded, so the listener sees the zoom of the freshly
        // drawn markers.
        tMapWidget.tencentMap.setOnCameraChangeListener(OnlinePriceModel(this))


        // 检查是否有之前保存的上下车点选择状态
        val hasUpSelected = mPresenter.upBusSites.any { it.isChoice }
        // Restoring happens only when a station is still flagged isChoice and its saved key parses
        // into two parts.
        val hasDownSelected = mPresenter.downBusSites.any { it.isChoice }

        // These keys were stored by selectUpStation or selectDownStation while routeDrawn was
        // still false.
        val startKey = mPresenter.startSiteNo
        val endKey = mPresenter.endSiteNo

        // 恢复上车点选择
        if (startKey != null && hasUpSelected) {
            val parsed = parseStationKey(startKey)
            if (parsed != null) {
                val (siteNo, areaNo) = parsed
                // 在 upBusSites 中找到匹配的选中项
                val selectedStation = mPresenter.upBusSites.find {
                    it.isChoice && it.siteNo == siteNo && it.areaNo == areaNo
                }
                if (selectedStation != null) {
                    // Narrows the shown list to the one restored station, matching what
                    // updateStationSelection does on a live selection.
                    mPresenter.upBusSitesShown.clear()
                    mPresenter.upBusSitesShown.add(selectedStation)
                    upStationAdapter.notifyDataSetChanged()
                    // Other markers are refreshed first so that refreshSelectedMarker then swaps
                    // this station's normal marker for the highlight.
                    refreshStationMarkers()
                    upSelectedMarker = refreshSelectedMarker(
                        upSelectedMarker,
                        mPresenter.upBusSitesShown,
                        mPresenter.upBusSites,
                        0
                    )
                    // The More button appears only when there is something to expand to.
                    if (mPresenter.upBusSites.size > 1) {
                        mDataBinding.tvHandySelectUpMore.visibility = View.VISIBLE
                    }
                }
            }
        }

        // 恢复下车点选择
        if (endKey != null && hasDownSelected) {
            val parsed = parseStationKey(endKey)
            if (parsed != null) {
                val (siteNo, areaNo) = parsed
                // 在 downBusSites 中找到匹配的选中项
                val selectedStation = mPresenter.downBusSites.find {
                    it.isChoice && it.siteNo == siteNo && it.areaNo == areaNo
                }
                if (selectedStation != null) {
                    mPresenter.downBusSitesShown.clear()
                    mPresenter.downBusSitesShown.add(selectedStation)
                    downStationAdapter.notifyDataSetChanged()
                    refreshStationMarkers()
                    downSelectedMarker = refreshSelectedMarker(
                        downSelectedMarker,
                        mPresenter.downBusSitesShown,
                        mPresenter.downBusSites,
                        1
                    )
                    if (mPresenter.downBusSites.size > 1) {
                        mDataBinding.tvHandySelectDownMore.visibility = View.VISIBLE
                    }
                }
            }
        }

        // 清空已保存的站点状态
        mPresenter.startSiteNo = null
        // Together with the line above, this clears both saved keys so the restore runs only on
        // this pass.
        mPresenter.endSiteNo = null
    }

    /**
     * 通过 siteNo 和 areaNo 先在上车点、再在下车点列表中查找站点，找不到返回 null
     */
    fun findStationResult(siteNo: String, areaNo: String): HandyBusSiteResult? {
        // The up list is searched first, so a station present in both lists resolves to its up
        // entry.
        val result = mPresenter.upBusSites.find { it.siteNo == siteNo && it.areaNo == areaNo }
        return result ?: mPresenter.downBusSites.find { it.siteNo == siteNo && it.areaNo == areaNo }
    }

    /**
     * 刷新所有站点marker的图标样式。
     */
    fun refreshStationMarkers() {
        // 快照 marker 列表，避免遍历时并发修改
        val markersSnapshot = markerMap.values.toList()
        // Works on a copy because the loop removes markers from, and re-adds them to, markerMap.
        markersSnapshot.forEach { marker ->
            if (marker === upSelectedMarker || marker === downSelectedMarker) return@forEach
            val title = marker.title ?: return@forEach
            val parsed = parseStationKey(title) ?: return@forEach
            val keyPart = parsed.first
            // A marker tag is the priority set by addStationMarker; a missing or non-Int tag
            // counts as 0.
            val oldSelection = marker.tag as? Int ?: 0
            val sitePosition = mPresenter.resolveSitePosition(oldSelection, keyPart)
            // A marker is rebuilt only when the presenter's resolveSitePosition gives a different
            // priority, which changes its icon and its tag.
            if (sitePosition != oldSelection) {
                // If the station is no longer in either list, the old marker is left in place.
                val station = findStationResult(keyPart, parsed.second) ?: return@forEach
                // The entry is removed first so that addStationMarker stores the new marker under
                // the same title key.
                markerMap.remove(title)
                marker.remove()
                addStationMarker(station, sitePosition)
            }
        }
    }

    /**
     * 判断指定站点是否需要显示标签。
     * 首尾站在没有选中标记时始终显示；其余情况在缩放级别达到 minZoom 时显示。
     */
    fun shouldShowStationLabel(site: HandyBusSiteResult): Boolean {
        // A site counts as an end station if it is first in the up list or last in the down list.
        // Example: with 3 down sites, the one at index 2 qualifies. indexOf compares by equals.
        val isFirstOrLast = mPresenter.upBusSites.indexOf(site) == 0 ||
                mPresenter.downBusSites.indexOf(site) == mPresenter.downBusSites.size - 1
        // Non-end stations, and every station once either highlight exists, show a label only at
        // zoom >= minZoom. An unknown camera position means no label.
        if (!isFirstOrLast || upSelectedMarker != null || downSelectedMarker != null) {
            val zoom = tMapWidget.tencentMap.cameraPosition?.zoom ?: return false
            return zoom >= minZoom
        }
        return true
    }

    /**
     * 更新选点按钮状态和提示文字
     * 根据上车点和下车点的选择状态，更新按钮文字：
     * A: 尚未选择上车点+下车点 -> "请选择上车站点"
     * B: 仅选择上车点 -> "请选择下车站点"
     * C: 仅选择下车点 -> "请选择上车站点"
     * D: 已选择上下车点 -> 收起底部面板
     */
    fun updateSelectionButton() {
        // Derived from the isChoice flags, not from the selected markers, so this works before any
        // marker is drawn.
        val hasUpStation = mPresenter.upBusSites.any { it.isChoice }
        val hasDownStation = mPresenter.downBusSites.any { it.isChoice }

        // 更新标题文字
        mDataBinding.tvHandySelectUpTitle.text =
            if (hasUpStation) "已选择上车点" else "选择上车站点"
        mDataBinding.tvHandySelectDownTitle.text =
            if (hasDownStation) "已选择下车点" else "选择下车站点"

        // Branches B and C fit the map to the side still to pick and return early. Branches A and
        // D fall through to drawRouteForMode(0). selectionState becomes 0 for A and D, 2 for B and
        // 1 for C.
        when {
            !hasUpStation && !hasDownStation -> {
                // A: 尚未选择上车点+下车点
                mDataBinding.tvHandySelectBtn.text = "请选择上车站点"
                mDataBinding.tvHandySelectBtn.setBackgroundResource(R.drawable.car_shape_blue_8_2)
                selectionState = 0
                updateSelectButtons(0)
            }

            hasUpStation && !hasDownStation -> {
                // B: 已选择上车点，尚未选择下车点
                mDataBinding.tvHandySelectBtn.text = "请选择下车站点"
                mDataBinding.tvHandySelectBtn.setBackgroundResource(R.drawable.car_shape_blue_8_2)
                selectionState = 2
                updateSelectButtons(2)

                drawRouteForMode(2)
                return
            }

            !hasUpStation && hasDownStation -> {
                // C: 未选择上车点，已选择下车点
                mDataBinding.tvHandySelectBtn.text = "请选择上车站点"
                mDataBinding.tvHandySelectBtn.setBackgroundResource(R.drawable.car_shape_blue_8_2)
                selectionState = 1
                updateSelectButtons(1)
                drawRouteForMode(1)
                return
            }

            hasUpStation && hasDownStation -> {
                // D: 已选择上车点+下车点
                mDataBinding.tvHandySelectBtn.text = ""
                // Only the both-selected branch switches to the car_shape_blue_8_9 background.
                mDataBinding.tvHandySelectBtn.setBackgroundResource(R.drawable.car_shape_blue_8_9)
                selectionState = 0
                updateSelectButtons(0)

                // 收起底部面板
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        // Reached only from branches A and D.
        drawRouteForMode(0)
    }

    /**
     * 根据状态调整地图视野
     * @param mode 0: 适配路线
     * 1: 仅选下车点，适配上车点标记
     * 2: 仅选上车点，适配下车点标记
     */
    fun drawRouteForMode(mode: Int) {
        // Mode 0 does nothing until a route has been stored. Modes 1 and 2 do nothing when no
        // marker has the matching tag, and any other mode is ignored.
        when (mode) {
            0 -> {
                // 默认状态：适配路线
                routePolyline?.let { coors ->
                    fitMapToRoute(coors)
                }
            }

            1 -> {
                // 适配上车点标记
                val upPositions = getMarkerPositions(0)
                if (upPositions.isNotEmpty()) {
                    fitMapToRoute(upPositions)
                }
            }

            2 -> {
                // 适配下车点标记
                val downPositions = getMarkerPositions(1)
                if (downPositions.isNotEmpty()) {
                    fitMapToRoute(downPositions)
                }
            }
        }
    }

    /**
     * 获取 tag 等于指定 selection 值的 Marker 坐标列表
     */
    fun getMarkerPositions(selection: Int): ArrayList<LatLng> {
        // Tags are compared as text converted to Int, so a marker without a tag, or with a
        // non-numeric tag, is never returned. Positions are copied into new LatLng objects.
        return markerMap.values
            .filter { marker ->
                val tag = marker.tag?.toString()
                tag != null && tag.toIntOrNull() == selection
            }
            .map { LatLng(it.position.latitude, it.position.longitude) }.toCollection(ArrayList())
    }

    /**
     * 按底部面板和更多按钮的状态设置地图中心比例和边距，并让地图适配给定坐标
     */
    fun fitMapToRoute(cityPoints: List<LatLng>){
        val fSelection: Pair<Int, Int>
        // When both More buttons are visible this branch wins, whatever the sheet state. Example:
        // an expanded sheet with only one More visible uses center 0.2 and padding 170dp/220dp;
        // otherwise the values are 0.4 and 100dp/240dp.
        if (mDataBinding.tvHandySelectUpMore.visibility == View.VISIBLE && mDataBinding.tvHandySelectDownMore.visibility == View.VISIBLE) {
            tMapWidget.tencentMap.setCameraCenterProportion(0.5f, 0.4f)
            fSelection = Pair(Dip.dip2px(100), Dip.dip2px(240))
        } else {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                tMapWidget.tencentMap.setCameraCenterProportion(0.5f, 0.2f)
                fSelection = Pair(Dip.dip2px(170), Dip.dip2px(220))
            } else {
                tMapWidget.tencentMap.setCameraCenterProportion(0.5f, 0.4f)
                fSelection = Pair(Dip.dip2px(100), Dip.dip2px(240))
            }
        }

        // The two fixed 50dp values and the two chosen values are passed as the four padding
        // arguments of fitsWithRoute.
        tMapWidget.fitsWithRoute(cityPoints, Dip.dip2px(50), fSelection.first.toInt(), Dip.dip2px(50), fSelection.second.toInt())
    }

    /**
     * Builds the normal marker icon by inflating a small layout and rendering it to a bitmap. A
     * bitmapCache hit returns at once without inflating.
     */
    fun createStationIcon(
        site: HandyBusSiteResult,
        priority: Int,
        showText: Boolean
    ): Bitmap {
        // 缓存key：siteNo_areaNo_priority_后缀
        val cacheKey = "${site.siteNo ?: ""}_${site.areaNo ?: ""}_${priority}_${if (showText) "" else ""}"
        bitmapCache[cacheKey]?.let { return it }

        // Priority 0 gives the up icon; every other value gives the down icon.
        val iconRes = if (priority == 0) R.mipmap.car_icon_up_1 else R.mipmap.car_icon_down_1

        val markerBitmap: Bitmap
        // The labelled layout also shows siteName, with null shown as empty.
        if (showText) {
            val vTag = LayoutInflater.from(this).inflate(R.layout.view_normal_mark_view, null)
            val imageView = vTag.findViewById<ImageView>(R.id.iv_icon)
            imageView.setImageResource(iconRes)
            val tvStationName = vTag.findViewById<TextView>(R.id.tv_station_name)
            tvStationName.text = site.siteName ?: ""
            markerBitmap = ImageUtil.convertViewToBitmap(vTag)
        } else {
            val vTag = LayoutInflater.from(this).inflate(R.layout.view_normal_mark_no_text, null)
            val imageView = vTag.findViewById<ImageView>(R.id.iv_icon)
            imageView.setImageResource(iconRes)
            markerBitmap = ImageUtil.convertViewToBitmap(vTag)
        }

        // 缓存Bitmap
        bitmapCache[cacheKey] = markerBitmap
        return markerBitmap
    }

    /**
     * 添加站点marker
     */
    fun addStationMarker(site: HandyBusSiteResult, priority: Int) {
        // The label decision is fixed when the marker is created; the marker changes only if it is
        // rebuilt later.
        val markerBitmap = createStationIcon(
            site,
            priority,
            shouldShowStationLabel(site)
        )

        val markerKey = buildStationKey(site.siteNo, site.areaNo)

        // The title holds the station key and the tag holds the priority; refreshStationMarkers,
        // replaceMarker and getMarkerPositions read these back. The icon is centred on the point
        // at zIndex 2.
        val markerOptions = MarkerOptions(
            LatLng(
                site.getLatitudeValue(),
                site.getLongitudeValue(),
            )
        )
            .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
            .rotation(0f).title(markerKey).tag(priority)
            .infoWindowEnable(false)
            .anchor(0.5f, 0.5f)
            .zIndex(2f)

        // If addMarker throws or returns null, nothing is stored and the station simply has no
        // marker.
        val marker = try {
            tMapWidget.tencentMap.addMarker(markerOptions)
        } catch (e: Exception) {
            return
        } ?: return
        marker.setClickable(true)
        // Stored under the station key, overwriting any earlier entry with that key.
        markerMap[markerKey] = marker
    }

    /**
     * 通用方法：更新站点选中状态并刷新marker
     * @param currentMarker 当前的marker（用于移除）
     * @param newSelectedStations 新选中的站点列表（取第一个元素）
     * @param stationList 用于恢复旧marker的站点列表
     * @param selectionMode 选中模式：0-上车，1-下车
     * @return 新创建的marker
     */
    fun refreshSelectedMarker(
        currentMarker: Marker?,
        newSelectedStations: ArrayList<HandyBusSiteResult>,
        stationList: ArrayList<HandyBusSiteResult>,
        selectionMode: Int
    ): Marker? {
        // 移除当前的marker，并恢复为普通样式
        currentMarker?.let { marker ->
            val markerKey = marker.title
            // The old highlight is removed from both the map and markerMap. It is re-added as a
            // normal marker only if its station is still in stationList, using the priority the
            // presenter resolves for this mode.
            markerMap.remove(markerKey)
            marker.remove()
            // 从markerKey中提取siteNo和areaNo来查找
            val parsed = parseStationKey(markerKey!!)
            // Relies on the title set when the highlight was created; a title that does not parse
            // leaves the station without any marker.
            parsed?.let { (oldSiteNo, oldAreaNo) ->
                // 在当前站点列表中查找匹配的站点信息
                val oldStation = stationList.find {
                    it.siteNo == oldSiteNo && it.areaNo == oldAreaNo
                }
                oldStation?.let {
                    addStationMarker(it, mPresenter.resolveSitePosition(selectionMode, oldSiteNo))
                }
            }
        }

        // 为新选中的站点创建高亮marker
        var selectedMarker: Marker? = null
        // Only the first station is highlighted. With an empty list the method returns null, so
        // the caller's field is cleared after the old highlight was removed.
        newSelectedStations.firstOrNull()?.let { site ->
            // 移除该站点的旧marker
            val siteKey = buildStationKey(site.siteNo, site.areaNo)
            // Removes the station's normal marker so that only the highlight remains at that
            // point.
            markerMap[siteKey]?.let {
                it.remove()
                markerMap.remove(siteKey)
            }

            // 创建新的高亮标记
            val targetLatLng = LatLng(
                site.getLatitudeValue(),
                site.getLongitudeValue()
            )

            // 使用缓存
            val stationSiteNo = site.siteNo ?: ""
            val stationAreaNo = site.areaNo ?: ""
            // Keyed per site and mode, so the same station can have separate up and down highlight
            // bitmaps.
            val selectCacheKey = "${stationSiteNo}_${stationAreaNo}_$selectionMode"
            val bitmap = selectMarkerBitmapCache.getOrPut(selectCacheKey) {
                val vTag =
                    LayoutInflater.from(this).inflate(R.layout.view_select_mark_view, null)

                // 设置文字和背景样式
                val tvMarkLabel = vTag.findViewById<TextView>(R.id.tv_mark_label)
                // Mode 0 uses the green background; any other mode uses orange.
                tvMarkLabel.text = if (selectionMode == 0) "" else ""
                tvMarkLabel.setBackgroundResource(
                    if (selectionMode == 0) R.drawable.shape_mark_green_bg else R.drawable.shape_mark_orange_bg
                )

                val tvStationName = vTag.findViewById<TextView>(R.id.tv_station_name)
                tvStationName.text = site.siteName ?: ""

                ImageUtil.convertViewToBitmap(vTag)
            }

            // Anchor (0.5, 1.0) puts the bottom centre of the pin on the coordinate, and zIndex 3
            // keeps it above the normal markers.
            val markerOptions = MarkerOptions(targetLatLng)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0.5f, 1.0f)
                .zIndex(3f)

            markerOptions.infoWindowEnable(false)
            val newMarker = try {
                tMapWidget.tencentMap.addMarker(markerOptions)
            } catch (e: Exception) {
                // Returns null here too, after the old highlight and the normal marker have
                // already been removed.
                return null
            } ?: return null

            // The tag lets getMarkerPositions count this highlight with its side, while
            // refreshStationMarkers skips it by identity.
            newMarker.setTag(selectionMode)
            val newKey = buildStationKey(site.siteNo, site.areaNo)
            newMarker.setTitle(newKey)
            newMarker.setClickable(true)
            markerMap[newKey] = newMarker
            selectedMarker = newMarker
        }

        return selectedMarker
    }

    /**
     * Destroys the map widget and drops all marker and bitmap references.
     */
    override fun onDestroy() {
        super.onDestroy()
        tMapWidget.onDestroy()
        markerMap.clear()
        bitmapCache.clear()
        selectMarkerBitmapCache.clear()
    }

    /**
     * This and the following overrides forward each activity lifecycle step to the map widget
     * after the super call.
     */
    override fun onPause() {
        super.onPause()
        tMapWidget.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        tMapWidget.onRestart()
    }

    override fun onResume() {
        super.onResume()
        tMapWidget.onResume()
    }

    override fun onStart() {
        super.onStart()
        tMapWidget.onStart()
    }

    override fun onStop() {
        super.onStop()
        tMapWidget.onStop()
    }

    /**
     * 选择上车点站点
     * @param position 选中的站点位置
     * @param isSkipRoutePlan 为 true 时不取消已选
     * @param isChange 为 true 时不取消已选
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectUpStation(position: Int, isSkipRoutePlan:Boolean, isChange: Boolean) {
        // An out-of-range position or a disabled station is ignored without any change.
        val selectedStation = mPresenter.upBusSites.getOrNull(position) ?: return
        // 不可用站点不响应点击
        if (selectedStation.isDisabled) return

        // Tapping the already-chosen station again deselects it, but only when both
        // isSkipRoutePlan and isChange are false. Stations are compared by siteNo and areaNo, not
        // by reference.
        val oldSelected = mPresenter.upBusSites.firstOrNull { it.isChoice }

        // 再次点击已选中的站点时取消选中
        if (!isSkipRoutePlan && !isChange && oldSelected != null &&
            selectedStation.siteNo == oldSelected.siteNo && selectedStation.areaNo == oldSelected.areaNo
        ) {
            // 取消选中当前站点
            mPresenter.upBusSites.forEach { it.isChoice = false }

            // 还原所有下车点的可用状态
            mPresenter.downBusSites.forEach { it.isDisabled = false }

            // Called while the up More button still has its old visibility; it is hidden only
            // below.
            mPresenter.markUpSitesAfterSelected(mDataBinding.tvHandySelectUpMore.visibility ==View.VISIBLE)

            mPresenter.upBusSitesShown.clear()
            // Restores the full list to the adapter's backing list after the earlier narrowing to
            // one station.
            mPresenter.upBusSitesShown.addAll(mPresenter.upBusSites)
            upStationAdapter.notifyDataSetChanged()
            downStationAdapter.notifyDataSetChanged()
            mDataBinding.tvHandySelectUpMore.visibility = View.GONE

            // 恢复marker为普通样式
            replaceMarker(upSelectedMarker, 0)
            // Cleared after replaceMarker so that refreshStationMarkers below no longer skips that
            // marker.
            upSelectedMarker = null

            // 更新下车点更多状态
            updateDownMoreState()

            // Runs after updateDownMoreState, so markers pick up the availability the presenter
            // has just recomputed.
            refreshStationMarkers();

            // 更新选点按钮状态
            updateSelectionButton()
            return
        }

        // 正常选择：取消旧选，选中指定站点
        mPresenter.sortMode = 1
        // sortMode is set before the list is narrowed to the chosen station.
        updateStationSelection(
            mPresenter.upBusSites,
            mPresenter.upBusSitesShown,
            position,
            upStationAdapter
        )


        // Makes the presenter re-mark stations for the down side before markers and buttons are
        // refreshed.
        updateDownMoreState()

        // Before the first marker pass there are no markers to swap, so the choice is saved as a
        // key for showStationMarkers to restore.
        if (routeDrawn) {
            refreshStationMarkers()
            upSelectedMarker = refreshSelectedMarker(
                upSelectedMarker,
                mPresenter.upBusSitesShown,
                mPresenter.upBusSites,
                0
            )
        } else {
            // 路线还没绘制，保存选择记录等路线规划完成后再恢复
            mPresenter.startSiteNo =
                HandySelectPresenter.concatNullSafe(selectedStation.siteNo, selectedStation.areaNo)
        }

        // 更新选点按钮状态
        updateSelectionButton()

        // The More button appears only when there are other up stations to switch to, and is never
        // hidden here.
        val show = mPresenter.upBusSites.size > 1
        if (mDataBinding.tvHandySelectUpMore.visibility != View.VISIBLE && show) {
            mDataBinding.tvHandySelectUpMore.visibility = View.VISIBLE
        }
    }

    /**
     * 选择下车点站点
     * @param position 选中的站点位置
     * @param isSkipRoutePlan 为 true 时不取消已选
     * @param isChange 为 true 时不取消已选
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectDownStation(position: Int, isSkipRoutePlan: Boolean, isChange: Boolean) {
        // Mirrors selectUpStation for the down list. In the deselect branch, the map is first
        // fitted with the selectionState from before the deselect.
        val selectedStation = mPresenter.downBusSites.getOrNull(position) ?: return
        // 不可用站点不响应点击
        if (selectedStation.isDisabled) return

        val oldSelected = mPresenter.downBusSites.firstOrNull { it.isChoice }

        // 再次点击已选中的站点时取消选中
        if (!isSkipRoutePlan && !isChange && oldSelected != null &&
            selectedStation.siteNo == oldSelected.siteNo && selectedStation.areaNo == oldSelected.areaNo
        ) {
            // 按当前状态调整地图视野
            drawRouteForMode(selectionState)

            // 取消选中当前站点
            mPresenter.downBusSites.forEach { it.isChoice = false }

            // 还原所有上车点的可用状态
            mPresenter.upBusSites.forEach { it.isDisabled = false }

            // As on the up side, this reads the down More visibility before it is hidden below.
            mPresenter.markDownSitesBeforeSelected(mDataBinding.tvHandySelectDownMore.visibility ==View.VISIBLE)

            mPresenter.downBusSitesShown.clear()
            mPresenter.downBusSitesShown.addAll(mPresenter.downBusSites)
            downStationAdapter.notifyDataSetChanged()
            upStationAdapter.notifyDataSetChanged()
            mDataBinding.tvHandySelectDownMore.visibility = View.GONE

            // 恢复marker为普通样式
            replaceMarker(downSelectedMarker, 1)
            // Cleared after replaceMarker so the refresh below treats the restored marker as a
            // normal one.
            downSelectedMarker = null

            // 更新上车点更多状态
            updateUpMoreState()

            refreshStationMarkers();

            // 更新选点按钮状态
            updateSelectionButton()
            return
        }

        // 正常选择：取消旧选，选中指定站点
        mPresenter.sortMode = 2
        // sortMode 2 marks a down-side selection before the list is narrowed.
        updateStationSelection(
            mPresenter.downBusSites,
            mPresenter.downBusSitesShown,
            position,
            downStationAdapter
        )

        updateUpMoreState()

        // Same deferral as on the up side: the key goes to endSiteNo until markers exist.
        if (routeDrawn) {
            refreshStationMarkers()
            downSelectedMarker = refreshSelectedMarker(
                downSelectedMarker,
                mPresenter.downBusSitesShown,
                mPresenter.downBusSites,
                1
            )
        } else {
            // 路线还没绘制，保存选择记录等路线规划完成后再恢复
            mPresenter.endSiteNo =
                HandySelectPresenter.concatNullSafe(selectedStation.siteNo, selectedStation.areaNo)
        }

        // 更新选点按钮状态
        updateSelectionButton()

        // The More button appears only when more than one down station exists.
        val show = mPresenter.downBusSites.size > 1
        if (mDataBinding.tvHandySelectDownMore.visibility != View.VISIBLE && show) {
            mDataBinding.tvHandySelectDownMore.visibility = View.VISIBLE
        }
    }

    /**
     * 移除 marker 并按站点重新添加普通样式的 marker
     * @param targetMarker 目标 marker
     */
    fun replaceMarker(targetMarker: Marker?, selectionMode: Int) {
        // A null marker is a no-op. The marker is removed from the map, and its markerMap entry is
        // overwritten when addStationMarker stores the replacement under the same key.
        val marker = targetMarker?: return

        val markerKey = marker.title
        marker.remove()
        val parsed = parseStationKey(markerKey!!) ?: return
        val (oldSiteNo, oldAreaNo) = parsed
        // If the station is in neither list, the marker stays removed and gets no replacement.
        val oldStation = findStationResult(oldSiteNo, oldAreaNo) ?: return
        // findStationResult searches the up list first whatever selectionMode is, but the priority
        // still comes from selectionMode.
        addStationMarker(oldStation, mPresenter.resolveSitePosition(selectionMode, oldSiteNo))
    }

    /**
     * 更新选点按钮状态
     * @param mode 模式：0-默认状态, 1-仅选下车点, 2-仅选上车点
     */
    fun updateSelectButtons(mode: Int) {
        // Mode 0 shows the location icon on both buttons. Modes 1 and 2 show the outlined icon on
        // the second button. Any other value leaves the buttons unchanged.
        when (mode) {
            DEFAULT_MODE -> {
                // 默认状态：两个按钮均使用定位图标
                mDataBinding.vHandySelectFirst.setIconResource(R.mipmap.car_map_location)
                mDataBinding.vHandySelectFirst.setText("")
                mDataBinding.vHandySelectSecond.setIconResource(R.mipmap.car_map_location)
                mDataBinding.vHandySelectSecond.setText("")
            }

            1 -> {
                // 仅选下车点：第二个按钮使用轮廓图标
                mDataBinding.vHandySelectFirst.setIconResource(R.mipmap.car_map_location)
                mDataBinding.vHandySelectFirst.setText("")
                mDataBinding.vHandySelectSecond.setIconResource(R.mipmap.car_map_outlined)
                mDataBinding.vHandySelectSecond.setText("")
            }

            2 -> {
                // 仅选上车点：第二个按钮使用轮廓图标
                mDataBinding.vHandySelectFirst.setIconResource(R.mipmap.car_map_location)
                mDataBinding.vHandySelectFirst.setText("")
                mDataBinding.vHandySelectSecond.setIconResource(R.mipmap.car_map_outlined)
                mDataBinding.vHandySelectSecond.setText("")
            }
        }
    }

    /**
     * 更新上车点更多状态
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateUpMoreState() {
        // Called after a down-side change: it passes the up More visibility to the presenter and
        // refreshes the up list only while its More button is hidden.
        val isShowMore = mDataBinding.tvHandySelectUpMore.visibility == View.VISIBLE
        mPresenter.markDownSitesBeforeSelected(isShowMore)
        if (!isShowMore) {
            upStationAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 更新下车点更多状态
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDownMoreState() {
        // Called after an up-side change: it passes the down More visibility to the presenter and
        // refreshes the down list only while its More button is hidden.
        val isShowMore = mDataBinding.tvHandySelectDownMore.visibility == View.VISIBLE
        mPresenter.markUpSitesAfterSelected(isShowMore)
        if (!isShowMore) {
            downStationAdapter.notifyDataSetChanged()
        }
    }
}

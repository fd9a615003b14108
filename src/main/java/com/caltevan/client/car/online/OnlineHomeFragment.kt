/*
 * Runs the ride-hailing home screen: a map where the pickup is chosen, start and end search, and a
 * confirm panel that prices routes and places the order. State lives in viewState, startInfo,
 * endInfo, prePrice and selectedRoute, and setPreState swaps the bottom container between
 * pointView and ensureView. A located, searched or dragged pickup goes through
 * presenter.prepareCity, whose view callbacks set or clear startInfo. Once both ends exist,
 * toEnsure prices the trip, and onSubscribe sends the order. The activity-result launchers must be
 * registered in onCreate, before any view exists.
 */
package com.caltevan.client.car.online

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.global.NoticeInfo
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.FragmentOnlineCarBinding
import com.caltevan.client.car.helpold.HelpOldHome
import com.caltevan.client.car.online.module.running.RunningMainModule
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.presenter.OnlineHomePresenter
import com.caltevan.client.car.online.presenter.OnlineHomePresenter.OnlineView
import com.caltevan.client.car.online.price.OnlinePriceActivity
import com.caltevan.client.car.online.price.OnlinePriceCarpool
import com.caltevan.client.car.online.search.HailingSearch
import com.caltevan.client.car.online.widget.EnsureViewTab
import com.caltevan.client.car.online.widget.OnlineChoiceAddressView
import com.caltevan.client.car.online.widget.OnlineContactPopup
import com.caltevan.client.car.online.widget.OnlineResetAddressView
import com.caltevan.client.car.online.widget.PointView
import com.caltevan.client.car.online.widget.PriceFullPopup
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.BizModelBusiness
import com.caltevan.client.data.entity.online.OnlineOrderInfo
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.PlaceResult
import com.caltevan.client.data.entity.online.PointInfo
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.client.data.entity.online.RoutePriceInfo
import com.caltevan.client.data.entity.online.RoutePriceResult
import com.caltevan.client.data.entity.online.ServiceArea
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.TextPopup
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import entity.ReservedRuleResult
import model.CarOrderModel
import popup.QrCodePopup
import request.OrderRequest
import request.PriceInquiry
import request.SubmitRequest
import route.PageType

/**
 * 网约车叫车首页（首页的网约车标签，也由 OnlineHomeActivity 单独承载）：地图选上车点、搜索起终点、
 * 询价后在确认页选择车型并叫车，下单成功进入行程页。
 *
 * 页面状态（setPreState）：PAGE_POINT 选点，PAGE_ENSURE 确认叫车，PAGE_RESET_START 校正上车点。
 */
class OnlineHomeFragment : BaseCarFragment<OnlineHomePresenter, FragmentOnlineCarBinding>(), OnlineView,
    OnlineChoiceAddressView.OnClickPoint, OnlineResetAddressView.OnClickPoint, EnsureViewTab.OnClickEnsure,
    PointView.OnPointActionListener, TxOnlineMap.OnlineCameraListener {

    /**
     * Created in onCreateView and null before that, so callers use safe calls or return early.
     */
    var tMapWidget: TxOnlineMap? = null
    var pointView: PointView? = null
    /**
     * Built by setPreState on the first switch to PAGE_ENSURE and kept for later switches. Until
     * then, pricing reads its flags as false.
     */
    var ensureView: EnsureViewTab? = null

    /** 上车点 / 下车点 */
    var startInfo: SearchBean? = null
    var endInfo: SearchBean? = null
    /**
     * Last location handed to handleLocation or read from the arguments. onSubscribe sends it as
     * the user position, or null when none is known.
     */
    var location: LocationBean? = null

    /** 当前页面状态 */
    var viewState = OnlineView.PAGE_POINT

    /** 询价结果（各条路线）及当前选中的路线 */
    var prePrice: RoutePriceResult? = null
    /**
     * The route drawn on the map and sent as the chosen route id. notifyPrePriceEnsure always sets
     * it to the first route of the reply.
     */
    var selectedRoute: RoutePriceInfo? = null

    /**
     * Stored by resetContactData and reapplied whenever the confirm panel is attached.
     * contactPhone is also the fallback phone in onSubscribe.
     */
    var contactPhone: String? = null
    var contactName: String? = null

    /** 页面打开的时间（下单时统计停留时长） */
    private val createTime = System.currentTimeMillis()
    /**
     * Main-looper handler for the deferred first locate and the delayed return to pickup after a
     * pricing error. onDestroy clears its queue so neither runs afterwards.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var searchLauncher: ActivityResultLauncher<Intent>? = null
    private var runningLauncher: ActivityResultLauncher<Intent>? = null
    private var runningModule: RunningMainModule? = null
    private var qrCodePopup: QrCodePopup? = null
    private var textPopup: TextPopup? = null
    private var contactPopup: OnlineContactPopup? = null
    /**
     * The last order request, kept so the full-price popup can resend the same businesses and
     * passenger count.
     */
    private var lastSubmit: SubmitRequest? = null
    /** 进行中的订单（地址栏上展示的那一单），报警时带上订单号 */
    private var runningOrder: OnlineOrderInfo? = null

    private val presenter: OnlineHomePresenter
        get() = mPresenter

    override fun initPresenter(): OnlineHomePresenter {
        // The host activity is cast to IBaseActivity, so attaching this fragment to any other
        // activity throws ClassCastException.
        return OnlineHomePresenter(activity as IBaseActivity, this, CarOrderModel())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here because registerForActivityResult must run before the fragment is
        // started. Any return from the trip page, whatever its result, sends the screen back to
        // pickup selection.
        searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onSearchResult(it) }
        runningLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { backToPoint() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_online_car, container, false)
        val map = TxOnlineMap(mContext)
        tMapWidget = map
        map.upCenterPoint()
        // Camera stops reach onCameraChangeFinish, which picks a new pickup only after a drag in
        // the pickup state.
        map.setOnlineCameraListener(this)
        map.startGestureListenerForDrag()
        mDataBinding.onlineHomeLayout.addView(map)

        pointView = PointView(mContext, this, this).also {
            it.setOnPointActionListener(this)
            mDataBinding.onlineHomeWifiView.setPointView(it)
        }
        mDataBinding.onlineHomeWifiView.registerWifiChange()
        mDataBinding.onlineHomeWifiView.initWifi()
        // Starts in pickup state, which attaches pointView to the business container.
        setPreState(OnlineView.PAGE_POINT)

        // runningBackView is a property initializer and runningLauncher was set in onCreate, so
        // both exist when the module is built.
        runningModule = RunningMainModule(mContext, PageType.ONLINE_MAP, this, runningBackView, runningLauncher)

        val args = arguments
        if (args != null) {
            args.getParcelable<TargetModel>(KEY_CITY)?.let { presenter.targetModel = it }
            // An end point passed in is kept, so the first confirmed pickup in showIsInArea goes
            // straight to toEnsure.
            endInfo = args.getParcelable(KEY_END)
            location = args.getParcelable(KEY_LOCATION)
        }
        val start = args?.getParcelable<SearchBean>(KEY_START)
        // Pickup source order: an explicit start bean first, then a passed location, then a fresh
        // location fix.
        when {
            start != null -> presenter.prepareCity(start)
            location != null -> handleLocation(location!!)
            // onResume 的 refreshMap 会停掉已发出的定位请求：在它之后再定位
            else -> handler.post { locate() }
        }
        presenter.loadNotices()
        return mDataBinding.root
    }

    override fun onResume() {
        super.onResume()
        tMapWidget?.refreshMap()
        // 首页有进行中的订单时在地址栏上展示
        if (viewState == OnlineView.PAGE_POINT) {
            // Mode 0 shows a running order on the address bar, whereas showRunningOrder switches
            // to mode 1 for its popup.
            runningModule?.mode = 0
            runningModule?.showRunningOrder()
        }
    }

    override fun onDestroy() {
        // Pending locate and delayed backToPoint calls are dropped first, so neither touches views
        // that are being released.
        handler.removeCallbacksAndMessages(null)
        runningModule?.hideRunningPopup()
        qrCodePopup?.dismiss()
        textPopup?.dismiss()
        contactPopup?.dismiss()
        ensureView?.onDestroy()
        pointView?.onStopNoticeTimer()
        // The binding may never have been inflated if the view was not created, so the wifi
        // receiver is unregistered only when it exists.
        if (::mDataBinding.isInitialized) {
            mDataBinding.onlineHomeWifiView.unregisterWifiReceiver()
        }
        tMapWidget?.onDestroy()
        super.onDestroy()
    }

    /**
     * 返回键：先关闭乘车人电话弹框；确认叫车 / 校正上车点时回到选点，返回 true 表示已处理。
     */
    fun doBack(): Boolean {
        // An open contact popup takes precedence: it is closed and the back press consumed without
        // changing page state.
        contactPopup?.takeIf { it.isShowing }?.let {
            it.dismiss()
            return true
        }
        if (viewState != OnlineView.PAGE_POINT) {
            backToPoint()
            return true
        }
        return false
    }

    override fun reSetBundle(bundle: Bundle?) {
        if (bundle == null) return
        // Both points are needed to order again. A bundle with only one, or neither, resets to
        // pickup selection.
        val start = bundle.getParcelable<SearchBean>(KEY_START)
        val end = bundle.getParcelable<SearchBean>(KEY_END)
        if (start != null && end != null) {
            // 取消订单后按原起终点重新叫车
            startInfo = start
            endInfo = end
            pointView?.setStartText(start.title, false)
            toEnsure()
        } else {
            backToPoint()
        }
    }

    override fun reSetLocation(location: LocationBean?) {
        // Ignored once a pickup exists, so a city change from the home page does not move a start
        // the user has already chosen.
        if (location == null || startInfo != null) return
        // 首页选择的城市只有中心点时，以城市中心为上车点
        handleLocation(if (location.hasLatLng()) location else location.copy().also { it.lat = it.centerLat; it.lng = it.centerLng })
    }

    // ------------------------------------------------------------------------------------------
    // 定位与上车点
    // ------------------------------------------------------------------------------------------

    /** isClick：定位按钮的点击（无权限时申请权限） */
    private fun locate(isClick: Boolean = false) {
        doLocation(isClick, getString(R.string.car_location_purpose), object : OnSimplifyListener {
            override fun onSuccess(location: LocationBean?) {
                // A success with a null location changes nothing. Failure shows the warning and a
                // failure hint but leaves startInfo as it was.
                if (location != null) {
                    presenter.recordLocation(true)
                    handleLocation(location)
                }
            }

            override fun onFailed(errorMsg: String?) {
                pointView?.showLocationWarn(true)
                pointView?.setStartHint(getString(R.string.car_location_failed), 0)
            }
        })
    }

    /**
     * Does not set startInfo itself. That happens only when the presenter answers through
     * showIsInArea, notifyArea or notInCityList.
     */
    fun handleLocation(location: LocationBean) {
        this.location = location
        pointView?.showLocationWarn(false)
        tMapWidget?.moveCamera(location.latAsDouble, location.lngAsDouble)
        val bean = OnlineHelper.changeLocationToSearchBean(location, 0)
        presenter.prepareCity(bean)
    }

    /** 上车点在服务城市内 */
    override fun showIsInArea(searchBean: SearchBean?) {
        // A null candidate keeps whatever start was confirmed before.
        if (searchBean == null) return
        startInfo = searchBean
        pointView?.setOutside(false)
        pointView?.setStartText(searchBean.title, searchBean.isHistory)
        // 地图中心的上车点气泡；上车点有步行引导时，点其图片打开步行引导
        pointView?.setPopupText(searchBean.title, searchBean.isRecommend(), searchBean.isHistory, searchBean.isWalkNavGuide, searchBean.navigationContentNo, searchBean.navigationContentAbstractImgUrl)
        presenter.targetModel?.let { pointView?.setCityNo(it) }
        OnlineHomePresenter.searchRecommend(presenter, searchBean)
        // If an end was chosen before the pickup was confirmed, this moves straight on to the
        // confirm panel.
        if (endInfo != null) {
            toEnsure()
        }
    }

    /** 切换城市：画出服务范围，上车点在范围内才可用 */
    override fun notifyArea(areas: List<ServiceArea>, searchBean: SearchBean) {
        val map = tMapWidget ?: return
        // Old ranges are removed first, so each call shows only the given areas. An area with null
        // or empty points draws nothing.
        map.removeRanger()
        for (area in areas) {
            val points = area.points ?: continue
            val latLngs = ArrayList<LatLng>()
            for (p in points) {
                // Each point is cast to PointInfo, so a point of any other type throws
                // ClassCastException here.
                val info = p as PointInfo
                latLngs.add(LatLng(info.getLatitude(), info.getLongitude()))
            }
            if (latLngs.isNotEmpty()) map.initRanger(latLngs)
        }
        // Outside every drawn range, the start is cleared and the out-of-area hint shown, so
        // toEnsure returns early until a pickup lands inside.
        if (map.isInPolyGons(LatLng(searchBean.latitude, searchBean.longitude))) {
            showIsInArea(searchBean)
        } else {
            startInfo = null
            pointView?.setOutside(true)
            pointView?.setStartHint(getString(R.string.car_start_out_of_area), 0)
        }
    }

    override fun notInCityList(startTextRes: Int) {
        // Clearing the start keeps toEnsure and the end search blocked until a pickup in a served
        // city is found.
        startInfo = null
        pointView?.setStartHint(getString(startTextRes), 0)
    }

    override fun initCityBusiness(bizModels: List<BizModelBusiness>?) {
        presenter.targetModel?.let {
            pointView?.setCityNo(it)
            // 城市开通了助老打车时，按配置展示其入口（浮标 / 横幅）
            pointView?.setHelpOld(it.isHelpOldedTrue, it.helpOldEntrance ?: "")
            ensureView?.setCityNo(it)
        }
    }

    override fun notifyRecommendList(recommendList: MutableList<SearchBean>, latLng: LatLng) {
        // The click handler searches near the latLng captured with this list, not the camera
        // position at the time of the tap.
        tMapWidget?.showRecommend(recommendList) {
            // 点选推荐上车点：以最近的推荐点为上车点
            presenter.findNearest(latLng)?.let { nearest ->
                val bean = OnlineHelper.resetSpotSearchBean(nearest, startInfo, presenter.targetModel?.cityNo, false)
                startInfo = bean
                pointView?.setStartText(bean.title, bean.isHistory)
                pointView?.setPopupText(bean.title, true, bean.isHistory, bean.isWalkNavGuide, bean.navigationContentNo, bean.navigationContentAbstractImgUrl)
            }
        }
    }

    override fun onCameraChange(latLng: LatLng?) {
    }

    /** 拖图选点结束：逆地址解析得到新的上车点 */
    override fun onCameraChangeFinish(latLng: LatLng?) {
        val map = tMapWidget ?: return
        // Acts only in PAGE_POINT and when map.isDrag is true. The drag state is reset before the
        // asynchronous lookup starts.
        if (latLng == null || viewState != OnlineView.PAGE_POINT || !map.isDrag) return
        map.resetDragState()
        map.toGeoAddress(latLng, object : HttpResponseListener<Geo2AddressResultObject> {
            override fun onSuccess(statusCode: Int, result: Geo2AddressResultObject?) {
                // Only the first POI is used. An empty result or a failed lookup leaves the pickup
                // unchanged.
                val poi = result?.result?.pois?.firstOrNull() ?: return
                val bean = OnlineHelper.changeNearPoiToSearchBean(poi, latLng, startInfo, true)
                presenter.prepareCity(bean)
            }

            override fun onFailure(statusCode: Int, message: String?, throwable: Throwable?) {
            }
        })
    }

    // ------------------------------------------------------------------------------------------
    // 页面状态
    // ------------------------------------------------------------------------------------------

    override fun setPreState(viewState: Int) {
        this.viewState = viewState
        val container = mDataBinding.onlineHomeBusiness
        // The container is emptied each time, so at most one panel is attached: ensureView for
        // PAGE_ENSURE, and pointView for every other state.
        container.removeAllViews()
        when (viewState) {
            OnlineView.PAGE_ENSURE -> {
                val view = ensureView ?: EnsureViewTab(mContext, this).also { ensureView = it }
                presenter.targetModel?.let { view.setCityNo(it) }
                // Contact values stored on the fragment are pushed in on each attach, so changes
                // made while the panel was detached still show.
                view.resetContactData(contactPhone, contactName)
                container.addView(view)
                mDataBinding.vOnlineBox.visibility = View.GONE
            }
            else -> {
                pointView?.let {
                    // Passes PAGE_POINT or PAGE_RESET_START through, so the same pointView serves
                    // both the pickup and the reset-pickup states.
                    it.setViewState(viewState)
                    // 新建的选点面板按城市配置展示免费保与助老入口
                    presenter.targetModel?.let { model ->
                        it.setCityNo(model)
                        it.setHelpOld(model.isHelpOldedTrue, model.helpOldEntrance ?: "")
                    }
                    container.addView(it)
                }
                mDataBinding.vOnlineBox.visibility = View.VISIBLE
            }
        }
    }

    /** 回到选点：清掉终点、路线和询价 */
    fun backToPoint() {
        // Only the end and the pricing are dropped. The start stays, so the camera returns to it
        // and can be priced again after a new end search.
        endInfo = null
        prePrice = null
        selectedRoute = null
        tMapWidget?.removeOnlineMark()
        setPreState(OnlineView.PAGE_POINT)
        pointView?.setEndText("")
        startInfo?.let { tMapWidget?.moveCamera(it.latitude, it.longitude) }
    }

    /** 起终点都有后进入确认叫车并询价 */
    fun toEnsure() {
        // Does nothing until both points exist, which lets showIsInArea, onSearchResult and
        // reSetBundle call it whichever point came last.
        val start = startInfo ?: return
        val end = endInfo ?: return
        setPreState(OnlineView.PAGE_ENSURE)
        tMapWidget?.removeOnlineMark()
        tMapWidget?.addOrderMark(start, end)
        tMapWidget?.zoomToSpan(start.latLng, end.latLng)
        inquirePrice()
    }

    fun inquirePrice() {
        val view = ensureView
        // Proxy and reserved flags come from the confirm panel and default to false before it
        // exists. The third value is passed as empty text.
        val inquiry = PriceInquiry(view?.isProxy ?: false, view?.isReserved ?: false, "")
        presenter.inquirePrice(startInfo, endInfo, inquiry)
    }

    override fun notifyPrePriceEnsure(prePrice: RoutePriceResult?, isReserved: Boolean) {
        this.prePrice = prePrice
        // Only the first route is taken. With null or no routes, selectedRoute and the map's
        // selectedRoute become null, no line is drawn, and the panel gets null.
        val route = prePrice?.routes?.firstOrNull()
        selectedRoute = route
        tMapWidget?.selectedRoute = route
        route?.routePaths?.let { tMapWidget?.drawOrderLine(it) }
        ensureView?.setEnsureTabs(route)
    }

    /** 询价失败：later 毫秒后回到选点（0 则留在确认页，可点重试） */
    override fun notifyPrePriceError(later: Int) {
        // For example, later = 1500 posts backToPoint after 1.5 s. A value of zero or below shows
        // the panel's network error instead.
        if (later > 0) {
            handler.postDelayed({ backToPoint() }, later.toLong())
        } else {
            ensureView?.showNetError()
        }
    }

    override fun notifyEnsureNetError() {
        ensureView?.showNetError()
    }

    override fun resetContactData(phone: String?, name: String?) {
        // Kept on the fragment as well, because setPreState reapplies these values each time the
        // confirm panel is re-added.
        contactPhone = phone
        contactName = name
        ensureView?.resetContactData(phone, name)
    }

    override fun notifyNotice() {
        pointView?.setNoticeText(presenter.notices)
    }

    override fun notifyPointBannerAds(list: List<AdvertisementResultG>?) {
        // Only whether the list has items is passed on. A null or empty list sends false.
        pointView?.setBannerList(!list.isNullOrEmpty())
    }

    override fun notifyPointResAds(list: List<AdvertisementResultG>) {
        pointView?.setResList(list.isNotEmpty())
    }

    // ------------------------------------------------------------------------------------------
    // 搜索起终点
    // ------------------------------------------------------------------------------------------

    /** type 1 上车点，2 下车点（地址搜索页的 pageType 为 0 上车点、1 下车点） */
    override fun onSearch(type: Int) {
        // The end point cannot be searched before a pickup exists.
        if (type == 2 && startInfo == null) {
            toast(getString(R.string.car_choice_start_first))
            return
        }
        val intent = Intent(mContext, HailingSearch::class.java)
        intent.putExtra("pageType", if (type == 2) 1 else 0)
        // The current start goes to the search page as "lat,lng" text, and is left out when there
        // is no start.
        startInfo?.let { intent.putExtra("location", "${it.lat},${it.lng}") }
        intent.putExtra("city", presenter.targetModel)
        searchLauncher?.launch(intent)
    }

    /** HailingSearch 以 pageType 作结果码，选中的地址为 "choice" */
    private fun onSearchResult(result: ActivityResult) {
        // No data or no chosen bean means the result is ignored. A returned currentCity replaces
        // the presenter's city before either branch runs.
        val data = result.data ?: return
        val choice = data.getParcelableExtra<SearchBean>("choice") ?: return
        data.getParcelableExtra<TargetModel>("currentCity")?.let { presenter.targetModel = it }
        // Result code 1 is an end choice. Any other code is treated as a start and goes through
        // prepareCity, like a located pickup.
        if (result.resultCode == 1) {
            endInfo = choice
            pointView?.setEndText(choice.title)
            if (startInfo != null) toEnsure()
        } else {
            tMapWidget?.moveCamera(choice.latitude, choice.longitude)
            presenter.prepareCity(choice)
        }
    }

    override fun onLocation() {
        locate(true)
    }

    override fun onEnsure(isOutSide: Boolean) {
        // isOutSide is not read. The button confirms when an end is known, and opens the end
        // search otherwise.
        if (endInfo != null) toEnsure() else onSearch(2)
    }

    override fun onHelpOld() {
        val intent = Intent(mContext, HelpOldHome::class.java)
        intent.putExtra("currentCity", presenter.targetModel)
        startInfo?.let { intent.putExtra("startInfo", it) }
        transferStartActivity(intent)
    }

    override fun onPolice() {
        val intent = Intent(mContext, OnlinePolice::class.java)
        // The order number is added only while runningBackView has reported a running order.
        runningOrder?.let { intent.putExtra("orderNo", it.orderNo) }
        customStartActivity(intent)
    }

    override fun onJumpToAds(ad: AdvertisementResultG?) {
        if (ad != null) pushToAdvertisement(ad)
    }

    override fun onOrder() {
        OnlineOrderList.launch(mContext, getString(R.string.car_hailing_title))
    }

    override fun onNotice(info: NoticeInfo?) {
        if (info == null) return
        // A notice with a non-blank URL opens as a web page. Otherwise it is opened by its code
        // under the hailing business type.
        if (!info.url.isNullOrBlank()) {
            customStartWeb(info.title, info.url)
        } else {
            jumpToNotice(info.code, com.caltevan.base.data.enums.BizType.CAR_HAILING.type)
        }
    }

    override fun onRunning(order: OnlineOrderInfo?) {
        runningModule?.openOrder(order)
    }

    /**
     * Sliding is allowed only on the pickup panel.
     */
    override fun canSlide(): Boolean = viewState == OnlineView.PAGE_POINT

    override fun onLogo(height: Int) {
    }

    override fun onActionMarkerPoint() {
        onSearch(1)
    }

    override fun onActionWalkNavGuide() {
        val start = startInfo ?: return
        val intent = Intent(mContext, WalkNavGuideActivity::class.java)
        intent.putExtra("contentNo", start.navigationContentNo)
        intent.putExtra("title", start.title)
        customStartActivity(intent)
    }

    // ------------------------------------------------------------------------------------------
    // 确认叫车
    // ------------------------------------------------------------------------------------------

    override fun onMapFeedback() {
        pushToFeedBack(getString(R.string.car_hailing_title), getString(R.string.car_hailing_title), null, null)
    }

    /** 代叫车：填写乘车人电话 */
    override fun onPhone() {
        // A new popup is built on each tap. contactPopup keeps the latest one so doBack and
        // onDestroy can close it.
        val popup = OnlineContactPopup(mContext)
        popup.listener = OnlineContactPopup.OnChangeContactListener { phone, name ->
            ensureView?.resetProxyPhone(phone, name)
            // After the proxy contact changes, the price is requested again with the panel's
            // current flags.
            inquirePrice()
        }
        popup.showAtLocation(mDataBinding.root, Gravity.TOP, 0, 0)
        contactPopup = popup
    }

    /** 预约用车：先取预约规则 */
    override fun onPreTime() {
        presenter.loadReservedRule()
    }

    override fun notifyReservedTime(ruleResult: ReservedRuleResult?) {
        // Flattens the presenter's date, hour and minutes map into parallel label and value lists,
        // with index 0 as depart-now and an empty value. For example, date d with hour 09 and
        // minutes 00 and 30 adds "d 09:00" and "d 09:30". Empty dates and null minutes are
        // skipped.
        val timeMap = presenter.buildTimeMap(ruleResult)
        val labels = ArrayList<String>()
        val values = ArrayList<String>()
        labels.add(getString(R.string.car_now_departure))
        values.add("")
        for ((date, hours) in timeMap) {
            if (date.isEmpty()) continue
            for ((hour, minutes) in hours) {
                for (minute in minutes) {
                    if (minute == null) continue
                    labels.add("$date $hour:$minute")
                    values.add(presenter.formatTime(date, hour, minute))
                }
            }
        }
        AlertDialog.Builder(mContext)
            .setItems(labels.toTypedArray()) { _, which ->
                ensureView?.resetPreTime(values[which])
                inquirePrice()
            }
            .show()
    }

    override fun onPrice(info: RouteBusinessInfo, checked: Boolean) {
        // Carpool businesses open the carpool price page. All others open the general price page.
        val intent = Intent(mContext, if (info.isCarpool()) OnlinePriceCarpool::class.java else OnlinePriceActivity::class.java)
        intent.putExtra("prePrice", info)
        intent.putExtra("tradeTypeNo", info.bizNo)
        intent.putExtra("cityNo", presenter.targetModel?.cityNo)
        intent.putExtra("isReserved", ensureView?.isReserved ?: false)
        customStartActivity(intent)
    }

    override fun onSubscribe(request: SubmitRequest) {
        // Saved before the request is built, so the full-price popup can resend it later.
        lastSubmit = request
        val businesses = ArrayList<OrderRequest.Business>()
        for (info in request.businessList) {
            businesses.add(OrderRequest.Business(info.bizNo, info.isCheckCarpool))
        }
        // priceFull is 1 only for a full-car request. A missing phone falls back to contactPhone,
        // then to empty text, and other missing strings become empty.
        val orderRequest = OrderRequest(
            priceFull = if (request.isFullCar) 1 else 0,
            contactPhone = request.phone ?: contactPhone ?: "",
            contactName = request.contactName ?: "",
            isProxyed = request.isProxy,
            isReserved = request.isReserved,
            preTime = request.preTime ?: "",
            businessList = businesses,
            passengerNum = request.count
        )
        val userLocation = location?.let { LatLng(it.latAsDouble, it.lngAsDouble) }
        presenter.submitOrder(
            startInfo, endInfo, createTime, 1, selectedRoute?.routeId,
            prePrice?.routes?.firstOrNull()?.routeId ?: "", userLocation, orderRequest
        )
    }

    override fun onZoomRoute() {
        val start = startInfo ?: return
        val end = endInfo ?: return
        tMapWidget?.zoomToSpan(start.latLng, end.latLng)
    }

    override fun resetReqPrice() {
        inquirePrice()
    }

    /** 下单成功：进入行程页 */
    override fun notifyBookSucceed(result: PlaceResult?) {
        // Without an order number, no trip page is opened.
        val orderNo = result?.orderNo ?: return
        val intent = Intent(mContext, OnlineRunActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("pageType", PageType.ONLINE_MAP.value)
        // Launched through runningLauncher, so coming back from the trip page runs backToPoint.
        runningLauncher?.launch(intent)
    }

    /** 一口价（满座）提示：确认后按一口价重新下单 */
    override fun showPriceFull(text: String?, count: Int) {
        val popup = PriceFullPopup(mContext)
        popup.priceText.text = text
        popup.timesText.text = count.toString()
        popup.callCarCallback = PriceFullPopup.CallCarCallback {
            val view = ensureView
            val last = lastSubmit
            // Resends with the last request's businesses and count and the flag set to true.
            // Nothing happens if no order was sent or the panel does not exist.
            if (view != null && last != null) {
                onSubscribe(view.getSubmitReq(last.businessList, true, last.count))
            }
        }
        popup.showAtLocation(mDataBinding.root, Gravity.TOP, 0, 0)
    }

    override fun showTimeTipPopup(tip: String?) {
        showPopup(tip ?: "")
    }

    /** 已有进行中的订单：弹框提示查看 */
    override fun showRunningOrder() {
        // Mode 1 selects the popup form. onResume sets mode 0 again when the page is in pickup
        // state.
        runningModule?.mode = 1
        runningModule?.showRunningOrder()
    }

    // ---- RunningMainModule.RunningBackView：地址栏上的进行中订单 ----

    private val runningBackView = object : RunningMainModule.RunningBackView {
        override fun onRunning(orderInfo: OnlineOrderInfo?) {
            // Stored for onPolice and shown on the address bar. onHide clears both.
            runningOrder = orderInfo
            pointView?.setRunningOrder(orderInfo)
        }

        override fun onDetail(orderDetail: OrderDetailResult) {
            pointView?.setRunningOrderDetail(orderDetail)
        }

        override fun onHide() {
            runningOrder = null
            pointView?.hideRunningOrder()
        }

        override fun onBack() {
        }
    }

    // ---- OnlinePrepaidPresenter.OnlineView ----

    override fun jumpToPrepaidPay(url: String?, orderNo: String?) {
        customStartWeb(getString(R.string.car_prepaid_title), url)
    }

    override fun notifyPrePaySucceed(order: OrderDetailResult?) {
        // Reuses the booking path with a PlaceResult holding only the order number. A null detail
        // gives a null orderNo, so notifyBookSucceed returns without navigating.
        notifyBookSucceed(PlaceResult().also { it.orderNo = order?.orderNo })
    }

    override fun notifyQrPrePayDetail(time: Long, code: String?) {
        val popup = QrCodePopup(mContext)
        popup.setQrCode(code)
        popup.setExpireTime(time)
        popup.showPopup()
        // Kept so onDestroy can dismiss it, together with the other popups.
        qrCodePopup = popup
    }

    override fun showErrorPopup(message: String?) {
        val popup = TextPopup(mContext)
        popup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON)
        popup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black), message)
        popup.rightButton?.text = getString(R.string.ensure)
        popup.togglePopup()
        textPopup = popup
    }

    companion object {
        /**
         * The same keys are written by newFragment and show, and read by onCreateView and
         * reSetBundle, so start and end round-trip through them.
         */
        private const val KEY_LOCATION = "location"
        private const val KEY_CITY = "currentCity"
        private const val KEY_START = "startInfo"
        private const val KEY_END = "endInfo"

        @JvmStatic
        fun newFragment(location: LocationBean?, targetModel: TargetModel?, start: SearchBean?, end: SearchBean?,
                        title: String?, bizTabCode: String?): OnlineHomeFragment {
            val fragment = OnlineHomeFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_LOCATION, location)
            bundle.putParcelable(KEY_CITY, targetModel)
            bundle.putParcelable(KEY_START, start)
            bundle.putParcelable(KEY_END, end)
            bundle.putString("title", title)
            bundle.putString("bizTabCode", bizTabCode)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 回到叫车首页（首页的网约车标签）：code 为结果（-2 已支付，0 其它），起终点清空。
         */
        @JvmStatic
        fun startFromOrderNo(activity: IBaseActivity, orderNo: String?, code: Int) {
            val bundle = Bundle()
            bundle.putInt("pageType", PageType.ONLINE_MAP.value)
            bundle.putString("orderNo", orderNo)
            bundle.putInt("code", code)
            // Returns to the main screen on the application's current bizTabCode tab, with a
            // bundle holding only pageType, orderNo and code.
            activity.backToMain(BaseApplication.getInstance().bizTabCode, bundle)
        }

        @JvmStatic
        fun show(activity: IBaseActivity, orderNo: String?, code: Int) {
            startFromOrderNo(activity, orderNo, code)
        }

        /**
         * 取消订单后回到首页并以原起终点重新叫车。
         */
        @JvmStatic
        fun show(activity: IBaseActivity, orderDetail: OrderDetailResult?, fromSearch: SearchBean?, toSearch: SearchBean?,
                 type: Int, isCoupon: Boolean) {
            val bundle = Bundle()
            bundle.putInt("pageType", PageType.ONLINE_MAP.value)
            bundle.putString("orderNo", orderDetail?.orderNo)
            bundle.putParcelable(KEY_START, fromSearch)
            bundle.putParcelable(KEY_END, toSearch)
            bundle.putInt("resultType", type)
            bundle.putBoolean("isCoupon", isCoupon)
            activity.backToMain(BaseApplication.getInstance().bizTabCode, bundle)
        }

        /**
         * 订单详情回首页：resultType 1 以原起终点重新叫车，其它回到选点。
         */
        @JvmStatic
        fun backToHome(activity: IBaseActivity, orderDetail: OrderDetailResult?, start: SearchBean?, stop: SearchBean?,
                       resultType: Int, isCoupon: Boolean) {
            // For example, resultType 1 goes through show with both points. Any other value, such
            // as 0 or -2, is passed as the code to startFromOrderNo.
            if (resultType == 1) {
                show(activity, orderDetail, start, stop, resultType, isCoupon)
            } else {
                startFromOrderNo(activity, orderDetail?.orderNo, resultType)
            }
        }
    }
}

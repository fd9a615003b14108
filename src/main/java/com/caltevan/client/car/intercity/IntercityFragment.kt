/*
 * Runs the intercity car booking home screen. onCreateView reads the business codes from the
 * arguments, hands them to the presenter, registers the result launchers, and starts the notice,
 * history, latest-trip and location requests. The presenter answers through the notify* and
 * reSetLocation callbacks, which redraw the main widget, the popular-line list and the trip pager.
 * Location data follows one path: reSetLocation calls loadLocationData, which sends the
 * location-city and popular-line requests, and the replies return to notifyLocationCity and
 * notifyPopularList. The arguments must be read and the codes copied into the presenter before any
 * request is sent, because the request bodies read those presenter fields.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.caltevan.base.BaseApplication
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.AdvertLocation
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.ProtocolListType
import com.caltevan.base.data.enums.ContentType
import com.caltevan.base.mvp.OnReadyView
import com.caltevan.base.util.DeviceUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.FragmentCarIntercityBinding
import com.caltevan.client.car.handy.HandySiteActivity
import com.caltevan.client.car.intercity.presenter.HandyLocationCityCallback
import com.caltevan.client.car.intercity.presenter.IntercityPresenter
import com.caltevan.client.car.intercity.presenter.LocationCityCallback
import com.caltevan.client.car.intercity.presenter.NoticeListCallback
import com.caltevan.client.car.intercity.presenter.PopularLineCallback
import com.caltevan.client.car.intercity.presenter.QuickOrderDetailCallback
import com.caltevan.client.car.intercity.widget.IntercityMoreView
import com.caltevan.client.car.intercity.widget.TravelScrollableView
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.entity.car.IntercityPriceList
import com.caltevan.client.data.entity.car.QuickLatestTripResult
import com.caltevan.client.data.entity.car.TicketInfo
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import route.PageType
import route.RefundState
import enums.TabType
import listener.IntercityHistoryListener
import listener.IntercityMainListener
import entity.LocationCityResult
import model.HireModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import kotlin.jvm.JvmStatic

/**
 * Implements IntercityPresenter.IntercityView, so the presenter's callbacks land in the override
 * methods below and redraw views through mDataBinding.
 */
class IntercityFragment : BaseCarFragment<IntercityPresenter, FragmentCarIntercityBinding>(),
    IntercityPresenter.IntercityView {

    /**
     * Read from the "bizTabCode" argument, or "" when it is missing. It is sent with history
     * loads, both picker screens and the advert setup.
     */
    var bizTabCode = ""
    /**
     * Read from the "bizTypeCode" argument. It keys every loadLatestTrip call: on create, on each
     * resume and after a RESULT_OK from homeLauncher.
     */
    var bizTypeCode = ""

    /**
     * On RESULT_OK it passes the returned Intent to the main widget's selectData and then reloads
     * the latest trip. Other result codes are ignored.
     */
    var homeLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * On RESULT_OK it only reloads the history list.
     */
    var sitePickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Shared by both pickers that jumpToCity can open, so both must return a "city" parcelable and
     * an int "type" extra.
     */
    var cityPickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Null until notifyLocationCity receives a result. jumpToCity uses it to decide whether a
     * start point exists, and passes it to the site picker as "location".
     */
    private var locationCity: CarCityResult? = null

    /**
     * Set to today at creation and kept in step with the current day in onResume.
     */
    private var selectDate = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is inflated first because every step below reads views from mDataBinding.
        mDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_car_intercity, container, false, null
        )
        // Missing keys become "" so the presenter fields never receive null. switchCode is later
        // used by the discount request in resetView.
        arguments?.let {
            bizTabCode = it.getString("bizTabCode") ?: ""
            bizTypeCode = it.getString("bizTypeCode") ?: ""
            mPresenter.mSwitchCode = it.getString("switchCode") ?: ""
        }
        mPresenter.mBizTabCode = bizTabCode
        mPresenter.mBizTypeCode = bizTypeCode

        // Launchers are registered here, during creation, because the Activity Result API requires
        // registration before the fragment reaches STARTED.
        homeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mDataBinding.intercityMainWidget.selectData(result.data)
                mPresenter.loadLatestTrip(bizTypeCode)
            }
        }

        sitePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mPresenter.loadHistoryList(bizTabCode)
            }
        }

        cityPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // The city may be null. The widget refresh is still called with that null.
                val city = data.getParcelableExtra<CarCityResult>("city")
                // A "type" of 0 sets the start city, and any other value sets the end. This
                // matches the 0/1 type that jumpToCity puts into the picker intent.
                if (data.getIntExtra("type", 0) == 0) {
                    mDataBinding.intercityMainWidget.refreshStartCity(city)
                } else {
                    mDataBinding.intercityMainWidget.refreshEndCity(city)
                }
            }
        }

        // Both listeners are given this fragment, so events from the widget can reach the public
        // jump methods here.
        mDataBinding.intercityMainWidget.setOnIntercityListener(IntercityMainListener(this))
        mDataBinding.intercityMainWidget.setOnHistoryListener(IntercityHistoryListener(this))
        mDataBinding.intercityMainWidget.getSearchButtonView()?.let {
            initButtonColor(it)
        }

        // The departure date defaults to today and is shown on the widget straight away.
        selectDate = DateUtil.getTodayDate()
        mDataBinding.intercityMainWidget.refreshSelectDate(selectDate)

        // The application's cached city seeds the first location request. If the cache is null,
        // reSetLocation sends no request and only clears the end city.
        val cacheBean = BaseApplication.getInstance().cacheCity
        reSetLocation(cacheBean)

        mPresenter.apply {
            // 刷新顶部公告
            val params = HashMap<String, String>(5)
            params["bizType"] = BizType.CAR_INTERHIRE.type
            params["brand"] = "GZHX"
            params["type"] = ProtocolListType.NOTICE.type
            params["pageNum"] = "1"
            params["pageSize"] = "1"
            val body = RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                mModel.getGlobalBodyParam("findContentListByLimit", params)
            )
            mModel.setSubscribe(mModel.commonApi.findContentListByLimit(body), NoticeListCallback(this))

            // 更新标签
            val selectTab = arguments?.getParcelableArrayList<TabBean>("tabBeans")
            selectTab?.let { tabs ->
                val currentList = this.tabList
                currentList.clear()
                for (i in tabs.indices) {
                    val tab = tabs[i].apply {
                        isChoice = tabNo == TabType.SHIFT.type
                    }
                    currentList.add(tab)
                }
                mView.notifyTab()
            }
        }

        // The first history and latest-trip loads run after the presenter codes are set, so both
        // requests carry the argument values.
        mPresenter.loadHistoryList(bizTabCode)
        mPresenter.loadLatestTrip(bizTypeCode)
        return mDataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // commitAllowingStateLoss lets this removal go through even if the manager's state has
        // already been saved, where commit would throw.
        parentFragmentManager.beginTransaction().remove(this@IntercityFragment).commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // If the screen is resumed on a later day, for example created at 23:50 and resumed after
        // midnight, the date moves to the new today. The empty check skips this when no date was
        // ever set.
        if (!TextUtil.isEmptyString(selectDate) && (selectDate != DateUtil.getTodayDate())) {
            selectDate = DateUtil.getTodayDate()
            mDataBinding.intercityMainWidget.refreshSelectDate(selectDate)
        }
        // The latest trip is reloaded on every resume, whether or not the date changed.
        mPresenter.loadLatestTrip(bizTypeCode)
    }

    override fun initPresenter(): IntercityPresenter {
        return IntercityPresenter(mContext, this, HireModel())
    }

    /**
     * 选择城市，顺风巴士模式下进入站点选择
     */
    fun jumpToCity(type: Int, startCity: CarCityResult?, city: CarCityResult?) {
        // A start point counts as known when either the located city or the passed start city
        // exists.
        val hasStart = locationCity != null || startCity != null
        val siteCity: CarCityResult?
        if (type == 0 && hasStart && mPresenter.isHandyBusMode) {
            siteCity = null
        } else if (type == 1 && startCity != null && mPresenter.isHandyBusMode) {
            siteCity = city
        } else {
            // Every other case uses the city picker. An end selection without a start city shows a
            // toast and opens nothing. For example, type 1 with startCity null, in either mode,
            // stops here.
            if (type == 1 && startCity == null) {
                ToastUtil.showShortToast(context, R.string.set_departure)
                return
            }
            val intent = Intent(context, IntercityCity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("startCity", startCity)
            intent.putExtra("bizTabCode", bizTabCode)
            intent.putExtra("pageType", PageType.INTERCITY_HOME.type)
            transferStartLauncher(cityPickerLauncher, intent)
            return
        }
        val intent = Intent(context, HandySiteActivity::class.java)
        intent.putExtra("bizTabCode", bizTabCode)
        intent.putExtra("location", locationCity)
        intent.putExtra("startCity", startCity)
        intent.putExtra("city", siteCity)
        intent.putExtra("type", type)
        transferStartLauncher(cityPickerLauncher, intent)
    }

    /**
     * 查看公告内容
     */
    fun jumpToNotify() {
        // Nothing happens when no notice has been loaded yet.
        val notice = mPresenter.noticeInfo
        if (notice != null) {
            val intent = Intent(mContext, RichActivity::class.java)
            // H5 notices are opened by "url". Every other content type sends the raw "html" body
            // to the same RichActivity.
            if (notice.contentType == ContentType.H5) {
                intent.putExtra("url", notice.url)
            } else {
                intent.putExtra("html", notice.content)
            }
            transferStartActivity(intent)
        }
    }

    /**
     * 获取定位城市及热门路线
     */
    private fun loadLocationData(lat: Double, lng: Double, adCode: String) {
        // Both branches build identical params. Handy-bus mode changes only the endpoint and the
        // callback type that handles the reply.
        if (mPresenter.isHandyBusMode) {
            val presenter = mPresenter
            val params = HashMap<String, String>(3)
            params["longitude"] = "" + lng
            params["latitude"] = "" + lat
            params["saleType"] = "shift"
            params["bizTypeCode"] = presenter.mBizTypeCode ?: ""
            val model = presenter.mModel
            val body = RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                model.getGlobalBodyParam("getLocationCity", params)
            )
            model.setSubscribe(model.api.getHandyBusLocationCity(body), HandyLocationCityCallback(presenter))
        } else {
            val presenter = mPresenter
            val params = HashMap<String, String>(3)
            params["longitude"] = "" + lng
            params["latitude"] = "" + lat
            params["saleType"] = "shift"
            params["bizTypeCode"] = presenter.mBizTypeCode ?: ""
            val model = presenter.mModel
            val body = RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                model.getGlobalBodyParam("getLocationCity", params)
            )
            model.setSubscribe(model.api.getLocationCity(body), LocationCityCallback(presenter))
        }
        // The popular-line request is always sent after the location-city request. It is keyed by
        // region code and device id, with latitude and longitude sent blank.
        val presenter = mPresenter
        val params = HashMap<String, String>(4)
        params["regionNo"] = adCode
        params["longitude"] = ""
        params["latitude"] = ""
        val deviceId = DeviceUtil.getDeviceId(presenter.mContext)
        params["appId"] = deviceId
        params["bizTabCode"] = presenter.mBizTabCode ?: ""
        params["bizTypeCode"] = presenter.mBizTypeCode ?: ""
        val model = presenter.mModel
        val body = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            model.getGlobalBodyParam("listPopularLine", params)
        )
        model.setSubscribe(model.api.getPopularLine(body), PopularLineCallback(presenter))
    }

    override fun reSetLocation(location: LocationBean?) {
        location?.let {
            // Exact coordinates and adCode are used only when the location has a lat/lng and the
            // same-adCode flag is set. Otherwise the center coordinates and the center adCode are
            // used.
            if (it.isSameAdCode && it.hasLatLng()) {
                loadLocationData(it.latAsDouble, it.lngAsDouble, it.adCode)
            } else {
                loadLocationData(it.centerLatAsDouble, it.centerLngAsDouble, it.centerAdCode)
            }
        }
        // The end city is cleared on every call, including when the location is null.
        mDataBinding.intercityMainWidget.refreshEndCity(null)
    }

    override fun resetView(location: AdvertLocation?, title: String?, reqDiscount: Boolean?, isTraditional: Boolean?) {
        // The work is deferred until the view reports ready, because it touches the title, banners
        // and search button views.
        setOnReadyViewListener(object : OnReadyView {
            override fun onViewReady() {
                // A null or blank title leaves the title view's visibility unchanged.
                if (!title.isNullOrBlank()) {
                    mDataBinding.intercityTitle.visibility = View.VISIBLE
                    mDataBinding.intercityTitle.setTitle(title)
                }

                location?.let {
                    initAdvertView(
                        it, bizTabCode, "", "",
                        mDataBinding.intercityTopBanner,
                        mDataBinding.intercityBottomBanner,
                        mDataBinding.intercityGridMenuView,
                        mDataBinding.intercityGridAdvertView
                    )
                }

                // Only an explicit true requests the discount. Null and false both skip it. The
                // returned text is shown as a tag on the search button.
                if (reqDiscount == true) {
                    mPresenter.reqMaxDiscount(mPresenter.mSwitchCode) { text ->
                        mDataBinding.intercityMainWidget.getSearchButtonView()?.tagText(text)
                    }
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyTab() {
    }

    override fun notifyNotice() {
        mDataBinding.intercityMainWidget.refreshNotice(mPresenter.noticeInfo)
    }

    /**
     * 通知获取位置
     */
    override fun notifyLocationCity(result: LocationCityResult?) {
        // A null result clears locationCity. Otherwise the result is wrapped in a CarCityResult.
        // Either way the start city is redrawn, so a null result also clears the widget's start
        // city.
        locationCity = result?.let { CarCityResult(it) }
        mDataBinding.intercityMainWidget.refreshStartCity(locationCity)
    }

    override fun notifyPopularList(list: List<IntercityPriceList>) {
        // Old rows are removed first, so each call replaces the list instead of appending. An
        // empty list leaves the layout empty.
        mDataBinding.intercityMoreLayout.removeAllViews()

        for (i in list.indices) {
            // One IntercityMoreView is built per price line, and each gets its own listener bound
            // to that row's data.
            val moreView = IntercityMoreView(mContext)
            moreView.setMoreData(list[i])
            moreView.setOnMoreListener(object : IntercityMoreView.OnMoreListener {
                override fun onMore(lineNo: String) {
                    val intent = Intent(mContext, IntercityMoreActivity::class.java)
                    intent.putExtra("moreLineNo", lineNo)
                    transferStartActivity(intent)
                }

                // Opens the shift list for the chosen item's date and cities, with isOnlyHire
                // fixed to false.
                override fun toShift(lineNo: String, item: IntercityPriceList.MoreOrderItem) {
                    val intent = Intent(mContext, IntercityShiftActivity::class.java)
                    intent.putExtra("selectDate", item.date)
                    intent.putExtra("isOnlyHire", false)
                    intent.putExtra("startCity", item.startCity)
                    intent.putExtra("endCity", item.endCity)
                    intent.putExtra("moreLineNo", lineNo)
                    transferStartActivity(intent)
                }
            })
            mDataBinding.intercityMoreLayout.addView(moreView)
        }
    }

    /**
     * 获取历史路线
     */
    override fun notifyHistoryList() {
        mDataBinding.intercityMainWidget.setCityLine(mPresenter.historyList)
    }

    /**
     * 通知查看电子票
     */
    override fun notifyOrderDetail() {
        // Opens the electronic ticket screen. When orderDetail is null, no screen is opened.
        val intent = Intent(mContext, IntercityElectronic::class.java)
        val tickets = ArrayList<TicketInfo>()

        var selectIndex = 0
        mPresenter.orderDetail?.let { order ->
            var index = 0
            order.tickets?.forEachIndexed { i, ticket ->
                ticket.supportShowSeatNo = order.getSupportShowSeatNo()
                if (0 == i) {
                    selectIndex = index
                }
                // 需要排除退款票
                if (!ticket.isTicketState(RefundState.REFUNDED)) {
                    tickets.add(ticket)
                    index++
                }
            }

            // 设置电子票相关信息
            intent.apply {
                // Only the tickets that passed the refund filter are sent, together with the
                // order's route and address fields.
                putParcelableArrayListExtra("tickets", tickets)
                putExtra("orderNo", order.orderNo)
                putExtra("fromCity", order.fromCityName)
                putExtra("toCity", order.toCityName)
                putExtra("fromAddress", order.fromAddress)
                putExtra("index", selectIndex)
            }

            transferStartActivity(intent)
        }
    }

    override fun notifyTravelData() {
        // An empty trip list hides the pager.
        if (mPresenter.travelList.isEmpty()) {
            mDataBinding.intercityTravelView.visibility = View.GONE
        } else {
            mDataBinding.intercityTravelView.apply {
                visibility = View.VISIBLE
                // Only QuickLatestTripResult items are paged. Items of any other type in
                // travelList are dropped.
                setPageData(mPresenter.travelList.filterIsInstance<QuickLatestTripResult>())
                setTravelListener(object : TravelScrollableView.OnTravelListener {
                    override fun onCode(orderNo: String?) {
                        val presenter = mPresenter
                        val params = HashMap<String, String>(1)
                        // A null order number is sent as "". Loading is shown before the
                        // order-detail request starts.
                        params["orderNo"] = orderNo ?: ""
                        presenter.mView.loading()
                        presenter.mModel.getQuickOrderDetail(params, QuickOrderDetailCallback(presenter))
                    }

                    override fun onDetail(orderNo: String?) {
                        // Null or blank order numbers are ignored, so the detail screen never
                        // opens without an id.
                        if (!orderNo.isNullOrBlank()) {
                            val intent = Intent(mContext, QuickOrderDetail::class.java)
                            intent.putExtra("orderNo", orderNo)
                            transferStartActivity(intent)
                        }
                    }

                    override fun onLocation(order: QuickLatestTripResult) {
                        val intent = Intent(mContext, DriverLocation::class.java)
                        intent.putExtra("orderNo", order.orderNo)
                        intent.putExtra("vehicleNo", order.vehicleNo)
                        intent.putExtra("dispatchNo", order.dispatchNo)
                        // The intercity business type is passed as bizNo together with the order's
                        // vehicle and dispatch numbers.
                        intent.putExtra("bizNo", BizType.CAR_INTERCITY.type)
                        transferStartActivity(intent)
                    }
                })
            }
        }
    }

    companion object {

        /**
         * 创建实例
         *
         * @param bizTabCode 业务标签
         * @param bizTypeCode 业务类型
         * @param switchCode 切换编码
         */
        @JvmStatic
        fun newInstance(bizTabCode: String, bizTypeCode: String, switchCode: String): IntercityFragment {
            // The three codes are stored under the same keys that onCreateView reads back.
            val args = Bundle()
            args.putString("bizTabCode", bizTabCode)
            args.putString("bizTypeCode", bizTypeCode)
            args.putString("switchCode", switchCode)

            return IntercityFragment().apply {
                arguments = args
            }
        }
    }
}

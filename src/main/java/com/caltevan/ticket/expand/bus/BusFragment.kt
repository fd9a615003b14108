/*
 * Drives the bus ticket search screen: the user picks a departure city, a destination and a date,
 * then starts a search that opens the shift list and may record the route in history. The chosen
 * cities live in companion-object fields, so every instance shares them, and onCreateView clears
 * them; the date lives in selectedDate. Picker screens open through ActivityResultLaunchers
 * registered in onCreateView, and their results feed back into setStartData, setEndData and
 * showSelectedDate. Setting a departure requests stations and hot lines through the presenter's
 * model, and the notify methods then refresh the hot view from the presenter's lists.
 */
package com.caltevan.ticket.expand.bus

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import bustype.BusCityType
import route.PageType
import type.UmRecordEvent
import buslistener.BusHotListener
import buslistener.HistoryTouchListener
import com.caltevan.base.BaseApplication
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.AdvertLocation
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.ContentType
import com.caltevan.base.data.enums.ProtocolListType
import com.caltevan.base.mvp.OnReadyView
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.FragmentTicketBusBinding
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.dao.bean.BusCityLineBean
import com.caltevan.ticket.data.dao.bean.MapStationInfo
import com.caltevan.ticket.expand.bus.adapter.BusHistoryAdapter
import com.caltevan.ticket.expand.bus.presenter.BusNoticeCallback
import com.caltevan.ticket.expand.bus.presenter.BusPresenter
import com.caltevan.ticket.expand.bus.presenter.HotLineListCallback
import com.caltevan.ticket.expand.bus.presenter.LocationStationCallback
import com.caltevan.ticket.expand.bus.presenter.StationListCallback
import com.caltevan.ticket.main.CalendarActivity
import com.caltevan.ticket.main.StationActivity
import com.caltevan.ticket.mvp.BaseTicketFragment
import com.caltevan.ticket.mvp.model.BusModel
import com.caltevan.ticket.util.TicketAppUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.util.concurrent.TimeUnit
import mapapp.MapAppInfo
import mapchoice.MapChoicePopup
import viewclick.ClickObservables

/**
 * Acts as the view side of BusPresenter: the presenter holds the station, hot-line, history and
 * notice data, and the notify methods here redraw the screen from those lists.
 */
class BusFragment : BaseTicketFragment<BusPresenter, FragmentTicketBusBinding>(),
    BusPresenter.BusView {
    /**
     * Held at class level, so a city chosen in one instance is seen by all BusFragment instances
     * and by callers of the two static checks until onCreateView resets both to null.
     */
    companion object {
        //出发地
        private var startCityInfo: BusCityInfo? = null

        //目的地
        private var endCityInfo: BusCityInfo? = null


        /**
         * True when no destination is stored or when its displayAlias is null, empty or whitespace
         * only; a stored city with a blank alias counts as empty.
         */
        fun isEndCityEmpty(): Boolean {
            return endCityInfo?.displayAlias.isNullOrBlank()
        }


        fun isStartCityEmpty(): Boolean {
            return startCityInfo?.displayAlias.isNullOrBlank()
        }

        /**
         * Stores both codes in the arguments Bundle, which onCreateView reads back into bizTabCode
         * and switchCode, so they survive re-creation of the fragment by the framework.
         */
        @JvmStatic
        fun newInstance(bizTabCode: String, switchCode: String): BusFragment {
            val fragment = BusFragment()
            val args = Bundle()
            args.putString("bizTabCode", bizTabCode)
            args.putString("switchCode", switchCode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only showSelectedDate writes it, and only with a non-blank value, so it stays null until a
     * date is first shown; searchBusLines refuses to search while it is null.
     */
    var selectedDate: String? = null
    private var historyAdapter: BusHistoryAdapter? = null

    //当前位置
    private var currentLatLng: LatLng? = null
    /**
     * Registered in onCreateView; each launcher's callback routes the picker result back into this
     * fragment.
     */
    private var startCityLauncher: ActivityResultLauncher<Intent>? = null
    private var endCityLauncher: ActivityResultLauncher<Intent>? = null
    private var calendarLauncher: ActivityResultLauncher<Intent>? = null
    private var shiftListLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Filled from the arguments in onCreateView; bizTabCode goes to the advert setup and
     * switchCode to the max-discount request.
     */
    var bizTabCode: String = ""
    var switchCode: String = ""

    /**
     * Work waits in setOnReadyViewListener so that the binding exists when the stations are
     * applied. Both keys must be present. A null start is skipped, but the end is applied even
     * when null, which clears the destination. Today becomes the date when none has been chosen
     * yet.
     */
    override fun reSetBundle(bundle: Bundle?) {
        bundle?.let { valueBundle ->
            setOnReadyViewListener(object : OnReadyView {
                override fun onViewReady() {
                    if (valueBundle.containsKey("startStation") && valueBundle.containsKey(
                            "endStation"
                        )
                    ) {
                        val startStation =
                            valueBundle.getParcelable<BusCityInfo>("startStation")
                        val endStation =
                            valueBundle.getParcelable<BusCityInfo>("endStation")
                        startStation?.let { setStartData(it) }
                        setEndData(endStation)
                        if (TextUtil.isEmptyString(selectedDate)) {
                            showSelectedDate(DateUtil.getTodayDate())
                        }
                        // searchBusLines checks the stored companion cities for emptiness, not
                        // these two parameters. The stored cities are set from the bundle above
                        // before this search starts.
                        searchBusLines(false, startStation, endStation, selectedDate)
                    }
                }
            })
        }
    }

    /**
     * Deferred until the view is ready. The title row is shown only for a non-blank title, adverts
     * are set up only when a location is given, and the max-discount tag is requested only when
     * showMaxDiscount is exactly true, so null behaves like false.
     */
    override fun resetView(
        advertLocation: AdvertLocation?,
        title: String?,
        showMaxDiscount: Boolean?,
        extra: Boolean?
    ) {
        setOnReadyViewListener(object : OnReadyView {
            override fun onViewReady() {
                if (!title.isNullOrBlank()) {
                    mDataBinding.busTitle.visibility = View.VISIBLE
                    mDataBinding.busTitle.setTitle(title)
                }
                advertLocation?.let { advert ->
                    mDataBinding.run {
                        initAdvertView(
                            advert,
                            bizTabCode,
                            "",
                            "",
                            busTopBanner,
                            busBottomBanner,
                            busGridMenuView,
                            busGridAdvertView,
                            true
                        )
                    }
                }
                if (showMaxDiscount == true) {
                    mPresenter.reqMaxDiscount(switchCode) { tag ->
                        mDataBinding.busSearch.tagText(tag)
                    }
                }
            }
        })
    }

    /**
     * Chooses coordinates for the station-by-location request: the device position when the
     * location has one and isSameAdCode holds, otherwise the location's center point.
     * currentLatLng changes only when a position exists, so an older value is kept when one is
     * missing.
     */
    override fun reSetLocation(location: LocationBean?) {
        location?.let {
            if (it.hasLatLng()) {
                currentLatLng = LatLng(it.latAsDouble, it.lngAsDouble)
            }
            // Example: a location with a position but isSameAdCode false sends its center
            // coordinates, while currentLatLng still takes the device position for later station
            // requests and navigation.
            val requestLatLng = if (it.isSameAdCode && it.hasLatLng()) {
                currentLatLng
            } else {
                LatLng(it.centerLatAsDouble, it.centerLngAsDouble)
            }
            requestLatLng?.let { latLng ->
                val locationMap = HashMap<String, String>(2)
                locationMap["latitude"] = latLng.latitude.toString()
                locationMap["longitude"] = latLng.longitude.toString()
                mPresenter.mModel.getBusLocationStation(
                    locationMap,
                    LocationStationCallback(mPresenter)
                )
            }
        }
        // Runs whether or not location is null, so every call leaves the destination empty until
        // the user picks one again.
        setEndData(null)
    }

    /**
     * Stores the departure in the shared companion field and shows its alias, then sends two
     * requests through the presenter's model: stations, with the current position when one is
     * known, and hot lines. Each request calls loading() first. The stationNo key is added only
     * when the city has a chosen station.
     */
    override fun setStartData(startData: BusCityInfo) {
        // When the held activity is finishing, the application's current activity takes its place,
        // so the Intents and resources built later come from a live context.
        if (mContext.isFinishing) {
            mContext = BaseApplication.getInstance().activity
        }
        startCityInfo = startData
        mDataBinding.busStart.text = startData.displayAlias ?: ""
        //站点
        val stationCity = startCityInfo
        val latLng = currentLatLng
        if (stationCity == null) {
            mPresenter.mStationList.clear()
            mPresenter.mView.notifyStationList()
        } else {
            val stationMap = HashMap<String, String>(7)
            stationMap["mapType"] = "2"
            // The coordinate keys are left out, not sent empty, when reSetLocation has not yet
            // recorded a position.
            if (latLng != null) {
                stationMap["latitude"] = "" + latLng.latitude
                stationMap["longitude"] = "" + latLng.longitude
            }
            stationMap["loadHotLine"] = "1"
            stationMap["topNum"] = "3"
            stationMap["cityNo"] = stationCity.cityNo ?: ""
            if (stationCity.hasChoiceStation()) {
                stationMap["stationNo"] = stationCity.stationInfo?.stationNo ?: ""
            }
            mPresenter.mView.loading()
            mPresenter.mModel.getStations(stationMap, StationListCallback(mPresenter))
        }
        //热门线路
        val hotLineCity = startCityInfo
        if (hotLineCity == null) {
            mPresenter.mHotLineList.clear()
            mPresenter.mView.notifyLineList()
        } else {
            val hotLineMap = HashMap<String, String>(4)
            hotLineMap["mapType"] = "2"
            hotLineMap["topNum"] = "10"
            hotLineMap["cityNo"] = hotLineCity.cityNo ?: ""
            if (hotLineCity.hasChoiceStation()) {
                hotLineMap["stationNo"] = hotLineCity.stationInfo?.stationNo ?: ""
            }
            mPresenter.mView.loading()
            mPresenter.mModel.getHotLines(hotLineMap, HotLineListCallback(mPresenter))
        }
    }

    override fun initPresenter(): BusPresenter {
        return BusPresenter(mContext, this, BusModel())
    }


    /**
     * The pageType extra tells BusChoiceCityActivity which choice it serves; startCityLauncher
     * reads the chosen city from the returned data extra.
     */
    private fun jumpToChoiceStartCity() {
        val intent = Intent(mContext, BusChoiceCityActivity::class.java)
        intent.putExtra("pageType", PageType.MAIN_BUS_START.type)
        customStartLauncher(startCityLauncher, intent)
    }

    /**
     * A destination can be chosen only after a departure; the start city goes along as the city
     * extra.
     */
    private fun jumpToChoiceEndCity() {
        if (isStartCityEmpty()) {
            toast("请先设置起点")
        } else {
            val intent = Intent(mContext, BusChoiceCityActivity::class.java)
            intent.putExtra("pageType", PageType.MAIN_BUS_END.type)
            intent.putExtra("city", startCityInfo)
            customStartLauncher(endCityLauncher, intent)
        }
    }

    /**
     * Requires both cities. The checks run in order, so with neither city set only the start-city
     * toast appears. The current selectedDate, possibly null, is passed as selectDate.
     */
    private fun jumpToChoiceCalendar() {
        if (mContext.isFinishing) {
            mContext = BaseApplication.getInstance().activity
        }
        if (isStartCityEmpty()) {
            toast(mContext.resources.getString(R.string.toast_choice_start_city))
        } else if (isEndCityEmpty()) {
            toast(mContext.resources.getString(R.string.toast_choice_end_city))
        } else {
            val intent = Intent(mContext, CalendarActivity::class.java)
            intent.putExtra("start", startCityInfo)
            intent.putExtra("end", endCityInfo)
            intent.putExtra("selectDate", selectedDate)
            intent.putExtra("pageType", PageType.MAIN_BUS_CALENDAR.type)
            customStartLauncher(calendarLauncher, intent)
        }
    }

    /**
     * Does nothing when no notice has been loaded. An H5 notice opens by its URL; any other
     * content type is passed as HTML content.
     */
    private fun jumpToNotify() {
        mPresenter?.mBusNotice?.let { notice ->
            val intent = Intent(mContext, RichActivity::class.java)
            if (notice.contentType == ContentType.H5) {
                intent.putExtra("url", notice.url)
            } else {
                intent.putExtra("html", notice.content)
            }
            customStartActivity(intent)
        }
    }

    /**
     * The station extra is optional, while the presenter's full station list is always sent,
     * together with the page type that customStartSingleActivity also receives.
     */
    internal fun jumpToStation(info: MapStationInfo?) {
        val intent = Intent(mContext, StationActivity::class.java)
        if (info != null) {
            intent.putExtra("mapStation", info)
        }
        intent.putParcelableArrayListExtra("stationList", mPresenter.mAllStationList)
        intent.putExtra("customType", 1)
        val pageType = PageType.MAIN_BUS_STATION
        intent.putExtra("pageType", pageType.type)
        customStartSingleActivity(intent, pageType.type)
    }

    /**
     * Checks three map package names and offers only the apps that are installed; when none is
     * installed a toast is shown instead. The popup is skipped while the activity is finishing.
     * The route starts at the device position, or at the station itself when no position is known,
     * and ends at the station.
     */
    internal fun jumpToNavigation(stationName: String?, stationLatLng: LatLng?) {
        //已安装的地图应用
        val mapList = ArrayList<MapAppInfo>()
        if (TicketAppUtil.getApplicationInfo("com.autonavi.minimap") != null) {
            val mapInfo = MapAppInfo()
            mapInfo.setName("高德地图")
            mapInfo.setIcon(R.mipmap.ticket_map_gaode)
            mapInfo.setPackageName("com.autonavi.minimap")
            mapList.add(mapInfo)
        }
        if (TicketAppUtil.getApplicationInfo("com.baidu.BaiduMap") != null) {
            val mapInfo = MapAppInfo()
            mapInfo.setName("百度地图")
            mapInfo.setIcon(R.mipmap.ticket_map_baidu)
            mapInfo.setPackageName("com.baidu.BaiduMap")
            mapList.add(mapInfo)
        }
        if (TicketAppUtil.getApplicationInfo("com.tencent.map") != null) {
            val mapInfo = MapAppInfo()
            mapInfo.setName("腾讯地图")
            mapInfo.setIcon(R.mipmap.ticket_map_tencent)
            mapInfo.setPackageName("com.tencent.map")
            mapList.add(mapInfo)
        }
        if (mapList.size <= 0) {
            toast("没有可用的地图")
        } else if (!mContext.isFinishing) {
            val popup = MapChoicePopup(mContext, mapList)
            popup.startLatLng = currentLatLng ?: stationLatLng
            popup.endLatLng = stationLatLng
            popup.endName = stationName
            popup.show()
        }
    }


    /**
     * Validates the stored companion cities, not startData and endData, so callers must apply the
     * cities first. A null date stops the search with a toast. A blank date is not checked here,
     * though showSelectedDate never stores one. On success the shift list opens, and
     * shiftListLauncher reloads the history when it returns.
     */
    fun searchBusLines(
        saveHistory: Boolean,
        startData: BusCityInfo?,
        endData: BusCityInfo?,
        date: String?
    ) {
        if (isStartCityEmpty()) {
            showPopup("请设置出发地")
            return
        }
        if (isEndCityEmpty()) {
            showPopup("请设置目的地")
            return
        }

        if (date == null) {
            toast(mContext.resources.getString(R.string.toast_choice_time))
            return
        }
        // A route whose start and end match an existing record by isSameAs replaces that record.
        // Otherwise, when more than two records exist, the first record returned by queryAll is
        // deleted before the insert. Example: with three stored routes and a new one, one is
        // deleted and the count stays three; with two, nothing is deleted and the count becomes
        // three.
        if (saveHistory) {
            val lineBean = BusCityLineBean(startData, endData)
            val historyDao = mPresenter.mHistoryDao
            val historyList = historyDao.queryAll()
            // 同一线路先删除旧记录，否则记录过多时删除最早的一条
            var hasSameLine = false
            for (index in 0 until historyList.size) {
                if (startData!!.isSameAs(historyList[index].startCity) &&
                    endData!!.isSameAs(historyList[index].endCity)
                ) {
                    historyDao.deleteById(historyList[index].daoId)
                    hasSameLine = true
                    break
                }
            }
            if (historyList.size > 2 && !hasSameLine) {
                historyDao.deleteById(historyList[0].daoId)
            }
            // The timestamp is stored as a string of epoch milliseconds.
            lineBean.historyTime = System.currentTimeMillis().toString()
            historyDao.insert(lineBean)
        }
        val intent = Intent(mContext, BusShiftListActivity::class.java)
        intent.putExtra("startCity", startData)
        intent.putExtra("endCity", endData)
        intent.putExtra("selectDate", date)
        intent.putExtra("pageType", PageType.MAIN_BUS_SEARCH.type)
        customStartLauncher(shiftListLauncher, intent)
    }


    /**
     * A null argument clears both the stored destination and its label; a non-null one stores the
     * city and shows its alias, or empty text when the alias is null.
     */
    override fun setEndData(endData: BusCityInfo?) {
        if (mContext.isFinishing) {
            mContext = BaseApplication.getInstance().activity
        }
        endData?.let {
            endCityInfo = it
            mDataBinding.busEnd.text = it.displayAlias ?: ""
        } ?: run {
            endCityInfo = null
            mDataBinding.busEnd.text = ""

        }

    }

    /**
     * The second flag is true only when the presenter's full station list holds more than one
     * station.
     */
    override fun notifyStationList() {
        mDataBinding.busHotView.setStationData(
            mPresenter.mStationList,
            mPresenter.mAllStationList.size > 1
        )
        updateHotViewVisibility()
    }


    /**
     * Ignored when the binding is null; otherwise the located city becomes the departure, which
     * also starts the station and hot-line requests.
     */
    override fun notifyBusLocation(startCityData: BusCityInfo) {
        if (mDataBinding == null) {
            return
        }
        setStartData(startCityData)
    }

    /**
     * Shows the notice bar with the title, or with the content when the title is blank, and hides
     * the bar when there is no notice. The icon needs explicit 16 dp bounds because
     * setCompoundDrawables draws a drawable at its own bounds.
     */
    override fun notifyBusNotice() {
        if (mDataBinding == null) {
            return
        }
        mDataBinding.run {
            val notify = mPresenter.mBusNotice
            notify?.let {
                busNotify.visibility = View.VISIBLE
                val notifyContent =
                    if (it.title.isNullOrBlank()) it.content
                    else it.title
                val drawable = ContextCompat.getDrawable(
                    mContext,
                    R.mipmap.icon_notify
                )
                drawable?.setBounds(
                    0,
                    0,
                    Dip.dip2px(16),
                    Dip.dip2px(16)
                )
                busNotify.setCompoundDrawables(
                    drawable,
                    null,
                    null,
                    null
                )
                busNotify.text = notifyContent
            } ?: run {
                busNotify.visibility = View.GONE
            }
        }
    }

    override fun notifyLineList() {
        mDataBinding.busHotView.setHotLineData(mPresenter.mHotLineList)
        updateHotViewVisibility()
    }

    /**
     * Order matters: the arguments and the cleared companion cities come first, then the result
     * launchers, then click handlers, history, the notice and the location. reSetLocation runs
     * last among the data steps, so it clears the destination and requests stations near the
     * cached city.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_ticket_bus,
                container,
                false,
                null
            )
        arguments?.let {
            bizTabCode = it.getString("bizTabCode") ?: ""
            switchCode = it.getString("switchCode") ?: ""
        }
        endCityInfo = null
        startCityInfo = null
        // registerForActivityResult must be called before the fragment is started, which
        // registering here satisfies.
        startCityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val startData = result.data?.getParcelableExtra<BusCityInfo>("data")
            startData?.let { setStartData(it) }
        }
        endCityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val endData = result.data?.getParcelableExtra<BusCityInfo>("data")
                endData?.let { setEndData(it) }
            }
        calendarLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                val selectDate = result.data?.extras?.getString("selectDate")
                // The lead_time value is the whole number of days from today's midnight to the
                // selected date's midnight, truncated by integer division; a date two days ahead
                // gives 2 and today gives 0. The date is then displayed and stored.
                if (selectDate != null) {
                    val recordMap = HashMap<String, Any>(2)
                    recordMap["today"] =
                        if (DateUtil.getTodayDate() == selectDate) "yes" else "no"
                    recordMap["lead_time"] =
                        ((DateUtil.getDateTime("$selectDate 00:00:00")
                                - DateUtil.getDateTime(
                            DateUtil.getTodayDate() + " 00:00:00"
                        )) / (24 * 60 * 60 * 1000)).toInt()
                    BstApiImpl.getInstance().recordApi.umRecord(
                        mPresenter.mContext,
                        UmRecordEvent.BUS_CALENDAR.eventId,
                        recordMap
                    )
                    showSelectedDate(selectDate)
                }
            }
        // Any return from the shift list, whatever its result code, reloads the history list.
        shiftListLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { mPresenter.loadHistory() }
        //开始城市
        ClickObservables.clicks(mDataBinding.busStart)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { jumpToChoiceStartCity() }
        //结束地
        ClickObservables.clicks(mDataBinding.busEnd)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { jumpToChoiceEndCity() }
        //切换地点
        ClickObservables.clicks(mDataBinding.busChange)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Swaps only when both cities are set. setStartData runs first, so station and
                // hot-line requests go out for the former destination. Like the other click
                // streams, throttleFirst lets through only the first click in each one-second
                // window.
                val startData = startCityInfo
                val endData = endCityInfo
                if (startData != null && endData != null) {
                    setStartData(endData)
                    setEndData(startData)
                }
            }
        //日期
        ClickObservables.clicks(mDataBinding.busDate)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { jumpToChoiceCalendar() }
        //查询
        mDataBinding.busSearch.buttonClicks {
            // The search button is the only caller that asks for the route to be saved to history.
            searchBusLines(true, startCityInfo, endCityInfo, selectedDate)
        }
        //通知
        ClickObservables.clicks(mDataBinding.busNotify)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { jumpToNotify() }
        //设置按钮颜色
        mDataBinding.busSearch.let { initButtonColor(it) }
        // Shows today as the first date, which also sets selectedDate.
        showSelectedDate(DateUtil.getTodayDate())

        //历史
        mDataBinding.busHistoryRecycle.layoutManager =
            LinearLayoutManager(mContext).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        // The adapter is built on the presenter's mHistoryList, and notifyHistoryList refreshes it
        // after loadHistory.
        historyAdapter = BusHistoryAdapter(mPresenter.mHistoryList)
        mDataBinding.busHistoryRecycle.adapter = historyAdapter
        mDataBinding.busHistoryRecycle.addOnItemTouchListener(HistoryTouchListener(this))
        mPresenter.loadHistory()
        //系统公告
        if (mPresenter.mBusNotice != null) {
            mPresenter.mView.notifyBusNotice()
        } else {
            val busNoticeMap = HashMap<String, String>(5)
            busNoticeMap["bizType"] = BizType.TICKET.type
            busNoticeMap["brand"] = "GZHX"
            busNoticeMap["type"] = ProtocolListType.NOTICE.type
            busNoticeMap["pageNum"] = "1"
            busNoticeMap["pageSize"] = "1"
            mPresenter.mModel.getBusNotice(
                busNoticeMap,
                BusNoticeCallback(mPresenter)
            )
        }
        // Starts from the application's cached city as the location.
        reSetLocation(BaseApplication.getInstance().cacheCity)
        mDataBinding.busHotView.onBusHotListener = BusHotListener(this)

        mDataBinding.run {
            arrayOf(busStart, busEnd, busDate).asList().forEach {
                BaseLibUtil.setCustomBold(it)
            }
        }
        return mDataBinding.root
    }


    /**
     * Ignores a null or blank date and any call made before the binding exists. Displays the month
     * and day followed by the weekday, with the weekday shrunk to 60% size: the span starts at
     * indexOf(dateStr), just after the space, and runs to the end of the text.
     */
    fun showSelectedDate(date: String?) {
        date?.let {
            if (mDataBinding != null && date.isNotBlank()) {
                selectedDate = date
                val dateStr = DateUtil.getDateWeek(
                    "$selectedDate 00:00:00"
                )
                val dateValue = DateUtil.getDateTime(
                    selectedDate,
                    "yyyy-MM-dd",
                    "MM月dd日"
                ) + " " + dateStr
                val spannable = SpannableString(dateValue)
                val span = RelativeSizeSpan(0.6f)
                spannable.setSpan(
                    span,
                    dateValue.indexOf(dateStr),
                    dateValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mDataBinding.busDate.text = spannable
            }

        }
    }

    /**
     * The whole list is redrawn, since no changed positions are tracked.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun notifyHistoryList() {
        historyAdapter?.notifyDataSetChanged()
    }

    /**
     * Hides the hot area only when both stations and hot lines are empty, so one non-empty list is
     * enough to show it. The hot view also gets the position and whether the departure's type is
     * BusCityType.CITY.
     */
    fun updateHotViewVisibility() {
        mDataBinding.busHotViewLayout.visibility = if (
            mPresenter.mStationList.isEmpty() && mPresenter.mHotLineList.isEmpty()
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val isCity = startCityInfo != null && startCityInfo!!.type == BusCityType.CITY.type
        mDataBinding.busHotView.reSetLatLng(isCity, currentLatLng)
    }
}

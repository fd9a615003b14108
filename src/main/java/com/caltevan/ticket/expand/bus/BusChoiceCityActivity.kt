/*
 * Lets the user pick a bus departure or destination city and hands it back to the caller as the
 * "data" extra. initCreate wires an Epoxy city list with sticky headers, a search list, a letter
 * side bar and back handling, then loadInitialCities asks the presenter's model for cities
 * according to mPageType and swaps the presenter's hotCities for locally stored history. The
 * presenter reports back through the notify methods, which push its allCities, hotCities,
 * recentCities, searchCities and located city into the controllers and rebuild the side index.
 * onCitySelected records the pick in the history table and finishes with the page type as result
 * code.
 */
package com.caltevan.ticket.expand.bus

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import enums.BusCityGroup
import enums.BusCityStatus
import route.PageType
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.SoftInput
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.ActivityBusStartCityBinding
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.dao.bean.BusCityInfoDao
import com.caltevan.ticket.expand.bus.adapter.city.CityListEpoxyController
import com.caltevan.ticket.expand.bus.adapter.search.SearchEpoxyController
import com.caltevan.ticket.expand.bus.presenter.BusCityPresenter
import com.caltevan.ticket.expand.bus.presenter.ConnStartCityCallback
import com.caltevan.ticket.expand.bus.presenter.LocationCityCallback
import com.caltevan.ticket.expand.bus.presenter.StartHotCityCallback
import com.caltevan.ticket.expand.bus.presenter.TargetHotCityCallback
import com.caltevan.ticket.expand.bus.presenter.TargetPlaceCallback
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel
import decoration.StickyHeaderDecoration
import buscity.BackPressedCallback
import buscity.CityClickListener
import buscity.CityLongClickListener
import buscity.CityHeaderClickListener
import buscity.SearchCityClickListener
import buscity.SearchCityLongClickListener
import callback.BackListener
import listener.BackClickListener2
import listener.ButtonClickWrapper
import listener.ButtonClickListener
import listener.StartClickListener
import java.util.Locale

/**
 * 公交客车 - 选择出发地/目的地
 */
class BusChoiceCityActivity : BaseTicketActivity<BusCityPresenter, ActivityBusStartCityBinding>(),
    BusCityPresenter.BusView {

    /**
     * Departure city passed in through the "city" extra on the destination page; unrelated to
     * mPresenter.selectedCity, it only feeds the empty-state texts.
     */
    private var selectedCity: BusCityInfo? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * 0 on the departure page, 1 otherwise; the same value tags history rows when they are written
     * and filters them when they are read.
     */
    private var historyType = 0
    /**
     * Only dismissed in onDestroy.
     */
    private var popup: TextPopup? = null
    private var cityController: CityListEpoxyController? = null
    private var searchController: SearchEpoxyController? = null
    private var itemDecoration: StickyHeaderDecoration? = null

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_start_city)
        layoutManager = LinearLayoutManager(mContext)
        mDataBinding.busCityRecycler.layoutManager = layoutManager
        cityController = CityListEpoxyController(
            CityClickListener(this),
            CityLongClickListener(this)
        )
        // The sticky header decoration is built from this same controller, so the controller must
        // exist before the decoration is added.
        mDataBinding.busCityRecycler.setController(cityController!!)
        itemDecoration = StickyHeaderDecoration(
            cityController!!,
            CityHeaderClickListener(this)
        )
        mDataBinding.busCityRecycler.addItemDecoration(itemDecoration!!)
        // ======== 搜索 ========
        val searchLayoutManager = LinearLayoutManager(mContext)
        mDataBinding.busCitySearchRecycler.layoutManager = searchLayoutManager
        searchController = SearchEpoxyController(
            SearchCityClickListener(this),
            SearchCityLongClickListener(this)
        )
        mDataBinding.busCitySearchRecycler.setController(searchController!!)
        mDataBinding.busCitySearch.setOnSearchCallBack(StartClickListener(10, this))
        mDataBinding.busCitySearch.setOnDeleteCallBack(BackListener(15, this))
        // ======== 事件 ========
        mDataBinding.busCitySide.setOnTouchingLetterChangedListener(
            ButtonClickListener(
                10,
                this
            )
        )
        mDataBinding.busCityTitle.setOnBackListener(BackClickListener2(13, this))
        onBackPressedDispatcher.addCallback(
            BackPressedCallback(this)
        )

        // ======== 初始化数据 ========
        loadInitialCities()
    }

    /**
     * Both branches send their requests before the history read below, so the history swap only
     * alters hotCities locally; the callbacks may later refresh the list again. A page type
     * matching neither branch sends no request and falls through with historyType 1.
     */
    fun loadInitialCities() {
        if (mPageType == PageType.MAIN_BUS_START.type) {
            val startPresenter = mPresenter
            // The departure request carries no parameters.
            val startMap = HashMap<String, String>(0)
            startPresenter.mView.loading()
            startPresenter.mModel.getConnStartCity(
                startMap,
                ConnStartCityCallback(startPresenter)
            )
            val hotPresenter = mPresenter
            hotPresenter.mModel.getStartHotCity(StartHotCityCallback(hotPresenter))
            mDataBinding.busCityTitle.setTitle("选择出发地")
            // Passing false leaves the location rationale dialog unshown on first entry.
            requestLocation(false)
        } else if (mPageType == PageType.MAIN_BUS_END.type) {
            val bundle = intent.extras
            // If the extras or the "city" parcelable are missing, no destination request is made
            // and selectedCity stays null, but hot destinations are still fetched.
            if (bundle != null) {
                val city = bundle.getParcelable<BusCityInfo>("city")
                if (city != null) {
                    selectedCity = city
                    val targetPresenter = mPresenter
                    val targetMap = HashMap<String, String>(2)
                    // A missing place number or start type is sent as an empty string rather than
                    // omitted.
                    targetMap["startNo"] = city.customPlaceNo ?: ""
                    targetMap["startType"] = city.customStartType ?: ""
                    targetPresenter.mView.loading()
                    targetPresenter.mModel.getTargetPlace(
                        targetMap,
                        TargetPlaceCallback(targetPresenter)
                    )
                }
            }
            val hotPresenter = mPresenter
            hotPresenter.mModel.getTargetHotCity(
                TargetHotCityCallback(hotPresenter)
            )
            mDataBinding.busCityTitle.setTitle("选择目的地")
        }
        historyType = if (mPageType == PageType.MAIN_BUS_START.type) {
            0
        } else {
            1
        }
        // 读取历史选择记录
        val presenter = mPresenter
        val historyList = presenter.cityDao?.queryOrdered(
            BusCityInfoDao.Properties.HistoryType.eq(historyType),
            BusCityInfoDao.Properties.HistoryTime
        )
        // An empty or null result, including a null dao, leaves whatever hotCities already held.
        if (!historyList.isNullOrEmpty()) {
            presenter.hotCities.clear()
            presenter.hotCities.addAll(historyList)
            presenter.mView.notifyEpoxyData()
        }
    }

    fun onCitySelected(info: BusCityInfo) {
        // Works as a move-to-front with a cap: a city already in history is deleted and
        // reinserted, and otherwise the last row of the ordered query is dropped once six or more
        // exist. With six rows and a new city, one is removed and one inserted, so six remain;
        // with seven rows only one is removed.
        SoftInput.hideSoftInput(this, mDataBinding.busCitySearch.editView)
        val presenter = mPresenter
        val type = historyType
        val dao = presenter.cityDao
        if (dao != null) {
            val historyList = dao.queryOrdered(
                BusCityInfoDao.Properties.HistoryType.eq(type),
                BusCityInfoDao.Properties.HistoryTime
            )
            // 已在历史记录中的城市先删除，记录满时删除最后一条
            val sameCity = historyList.firstOrNull { info.isSameAs(it) }
            val removed = if (sameCity != null) {
                dao.deleteByKey(sameCity.daoId)
                true
            } else {
                false
            }
            if (historyList.size >= 6 && !removed) {
                dao.deleteByKey(historyList.last().daoId)
            }
            // Stamping type and time before insert makes the new row match the filter and ordering
            // used by the queries above.
            info.historyType = type
            info.historyTime = System.currentTimeMillis().toString()
            dao.insert(info)
        }
        val intent = Intent()
        // Reset after the insert, so the stored history row keeps the incoming locationState while
        // the returned city is marked NONE.
        info.locationState = BusCityStatus.NONE.value
        intent.putExtra("data", info)
        // The page type doubles as the result code, letting the caller tell a departure pick from
        // a destination pick.
        setResult(mPageType, intent)
        finish()
    }

    override fun notifyEpoxyData() {
        // 定位城市
        val locationCity = mPresenter.selectedCity
        // The located city, when present, is shown as a one-item group.
        val locationCities = if (locationCity != null) {
            arrayListOf(locationCity)
        } else {
            arrayListOf()
        }
        // 城市列表
        cityController?.setData(
            mPresenter.allCities,
            locationCities,
            mPresenter.hotCities,
            mPresenter.recentCities
        )
        // 侧边索引栏
        val list = arrayListOf<String>()
        list.clear()
        // Every insert goes to index 0, so later checks end up in front: the final order is
        // LOCATION, HISTORY, HOT, then the letters. HOT follows recentCities and HISTORY follows
        // hotCities, which loadInitialCities fills from history.
        if (mPresenter.recentCities.isNotEmpty()) {
            list.add(0, BusCityGroup.HOT.label)
        }
        if (mPresenter.hotCities.isNotEmpty()) {
            list.add(0, BusCityGroup.HISTORY.label)
        }
        if (locationCities.isNotEmpty()) {
            list.add(
                0,
                BusCityGroup.LOCATION.label
            )
        }
        // 将所有城市按首字母分组
        val allCities = mPresenter.allCities
        val allPyList = allCities.map { it.shortName }.filter { !it.isNullOrEmpty() }.filterNotNull()
        // Groups by the upper-cased first character; any letter, not only A to Z, gets its own
        // key, and digits or symbols fall under the null key. For short names "bj", "sh", "3x" the
        // keys are B, S and null.
        val pyGroups = allPyList.groupBy {
            val firstChar = it.uppercase(Locale.getDefault()).first()
            if (firstChar.isLetter()) firstChar.toString() else null
        }
        // 取出字母分组
        val pyGroupsList = pyGroups.keys.filterNotNull()
        // 按 26 字母表排序
        val sortedPyGroupsList = pyGroupsList.sorted()
        // 将 # 添加到最后（如果有的话）
        val finalPyGroupsList = if (pyGroups.containsKey(null) ||
            allCities.any { it.shortName.isNullOrEmpty() }
        ) {
            sortedPyGroupsList + "#"
        } else {
            sortedPyGroupsList
        }
        list.addAll(finalPyGroupsList)
        mDataBinding.busCitySide.setBar(list.toTypedArray())
    }

    // 定位当前城市
    fun requestLocation(isShowDialog: Boolean) {
        // The placeholder shows while locating; it is replaced only by the failure label or by
        // whatever LocationCityCallback sets.
        mPresenter.selectCity("定位中")
        doLocationCacheFirst(
            isShowDialog,
            "授权位置权限，将用于帮助您便捷查找当前出发城市",
            object : OnSimplifyListener {
                override fun onSuccess(locationBean: LocationBean) {
                    val presenter = mPresenter
                    val lat = locationBean.latAsDouble
                    val lng = locationBean.lngAsDouble
                    val city: String = locationBean.city
                    // If either coordinate is exactly zero, no city request is made and the "定位中"
                    // placeholder stays.
                    if (lat != 0.0 && lng != 0.0) {
                        val map = HashMap<String, String>(2)
                        map["latitude"] = lat.toString()
                        map["longitude"] = lng.toString()
                        // The city name from the location result goes to the callback alongside
                        // the server lookup.
                        presenter.mModel.getLocationCity(map, LocationCityCallback(presenter, city))
                    }
                }

                override fun onFailed(info: String) {
                    mPresenter.selectCity("定位失败", BusCityStatus.LOCATION_FAILED)
                }
            })
    }

    override fun notifyNetError() {
        // Shown over the list with a retry button.
        mDataBinding.busCityNoData.visibility = View.VISIBLE
        mDataBinding.busCityNoData.setText(resources.getString(R.string.network_error))
            .setImage(R.mipmap.ticket_net_default)
            .setButton(resources.getString(R.string.click_retry))
            .setOnButtonClick(
                ButtonClickWrapper(5, this)
            )
    }

    override fun notifyNoCity() {
        mDataBinding.busCityNoData.visibility = View.VISIBLE
        // With a departure city known, the message names it; otherwise a generic empty text is
        // used.
        mDataBinding.busCityNoData.setText(if (selectedCity == null) "暂无数据~" else "暂无\"" + selectedCity!!.displayAlias + "\"出发的线路")
            .setImage(R.mipmap.ticket_icon_bus_no_data)
    }

    fun resetSearchView() {
        SoftInput.hideSoftInput(mContext, mDataBinding.busCitySearch.editView)
        // Hides the search results and restores the main city list.
        mDataBinding.busCitySearchLayout.visibility = View.GONE
        mDataBinding.busCityLayout.visibility = View.VISIBLE
    }

    override fun notifyNoSearch() {
        mDataBinding.busCitySearchRecycler.visibility = View.GONE
        mDataBinding.busCitySearchNoData.visibility = View.VISIBLE
        // On the destination page with a known departure city, the message shows
        // "departure-query"; otherwise it shows the query alone as a departure.
        mDataBinding.busCitySearchNoData.setText(
            if (mPageType == PageType.MAIN_BUS_END.type && selectedCity != null) {
                "暂无\"" + selectedCity!!.displayAlias + "-" + mDataBinding.busCitySearch.text + "\"的线路"
            } else {
                "暂无\"" + mDataBinding.busCitySearch.text + "\"出发的线路"
            }
        )
            .setImage(R.mipmap.ticket_icon_bus_no_data)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifySearchCityList() {
        // Reverses notifyNoSearch's visibility before loading results.
        mDataBinding.busCitySearchNoData.visibility = View.GONE
        mDataBinding.busCitySearchRecycler.visibility = View.VISIBLE
        searchController?.setData(mPresenter.searchCities)
    }

    override fun initPresenter(): BusCityPresenter {
        // The activity is passed twice, once per constructor role, with a fresh BusModel for
        // network calls.
        return BusCityPresenter(
            this,
            this,
            BusModel()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        if (popup != null) {
            popup?.dismiss()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

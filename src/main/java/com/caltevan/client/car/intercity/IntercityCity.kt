/*
 * Lets the user pick a departure city (type 0) or a destination city for intercity trips, in
 * either handy-bus mode or the normal shift mode. initCreate reads type, bizTabCode and startCity
 * from the intent and sends one of four city-list requests through the presenter's model. It also
 * wires a sorted city list with a head view for location and history, a search list, and a letter
 * side bar. The presenter fills sortedCities, searchCities, historyCities and locationCity, then
 * calls the notify methods to refresh the views. finishWithCity records the chosen city in a
 * capped history cache, then either forwards to the site page or returns the city to the caller.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.util.JasonParsons
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarIntercityCityBinding
import com.caltevan.client.car.handy.HandySiteActivity
import com.caltevan.client.car.intercity.adapter.IntercityCityAdapter
import com.caltevan.client.car.intercity.adapter.IntercitySearchAdapter
import com.caltevan.client.car.intercity.presenter.HandyStartCitiesCallback
import com.caltevan.client.car.intercity.presenter.HandyTargetCitiesCallback
import com.caltevan.client.car.intercity.presenter.IntercityCityPresenter
import com.caltevan.client.car.intercity.presenter.StartCitiesCallback
import com.caltevan.client.car.intercity.presenter.TargetCitiesCallback
import com.caltevan.client.car.intercity.widget.IntercityHeadView
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.gen.CarCityResultDao
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.PinyinComparator
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.TextUtil
import route.PageType
import k4.CityTouchListener
import k4.HeadListener
import k4.LoadMoreListener
import k4.LocationCallback
import k4.SearchTouchListener
import model.HireModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import click.BackClickListener
import listener.CalendarClickListener
import p2.CalendarDateListener
import p2.MarkerClickListener
import t2.ChildClickListener
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

class IntercityCity : BaseCarActivity<IntercityCityPresenter, ActivityCarIntercityCityBinding>(),
    IntercityCityPresenter.CityView {
    /**
     * Adapter over the presenter's sortedCities, with headView added as its header; notifyCity
     * refreshes it.
     */
    @JvmField
    var cityAdapter: IntercityCityAdapter? = null

    @JvmField
    var searchAdapter: IntercitySearchAdapter? = null

    @JvmField
    var headView: IntercityHeadView? = null

    /**
     * Fallback source for the location name in notifyLocationCity when the presenter has no
     * located city.
     */
    @JvmField
    var location: LocationBean? = null

    /**
     * 0 selects departure; any other value takes the destination branches, but lineMode maps only
     * 1.
     */
    @JvmField
    var type = 0

    @JvmField
    var layoutManager: LinearLayoutManager? = null

    /**
     * Departure city passed in the intent; the destination requests need it, and it is forwarded
     * to HandySiteActivity.
     */
    @JvmField
    var startCity: CarCityResult? = null

    /**
     * History type used to load history: 2 or 3 in normal mode, 4 or 5 in handy mode, 0 for an
     * unknown type.
     */
    @JvmField
    var lineMode = 0

    /**
     * Scopes both the history lookup and the history records written in finishWithCity; empty when
     * absent from the intent.
     */
    @JvmField
    var bizTabCode: String = ""

    companion object {
        const val DEFAULT_TYPE = 0

        /**
         * 完成
         */
        @JvmStatic
        fun finishWithCity(
            city: IntercityCity,
            result: CarCityResult?,
        ) {
            // The keyboard is hidden before the activity closes.
            city.hideKeyboard()
            val type = city.type
            //获取历史类型
            val intercity = type == 0
            // Same mapping as lineMode for types 0 and 1, so obtainHistoryCities reads back what
            // is written here. For example, handy mode with a departure gives 4, and normal mode
            // with a destination gives 3.
            val historyType = if (city.mPresenter.isHandyBusMode) {
                if (intercity) 4 else 5
            } else {
                if (intercity) 2 else 3
            }
            val bizTabCode = city.bizTabCode
            val cityCache = city.mPresenter.cityCache
            //添加到历史城市
            if (!result?.getRegionOrCityNo().isNullOrBlank()) {
                // A duplicate must match city number, history type, urban (default "-1"), service
                // area (default empty) and bizTabCode.
                val queryResult = cityCache?.query(
                    CarCityResultDao.Properties.CityNo.eq(result?.getRegionOrCityNo()),
                    CarCityResultDao.Properties.HistoryTime,
                    CarCityResultDao.Properties.HistoryType.eq(historyType),
                    CarCityResultDao.Properties.Urban.eq(result?.getUrban() ?: "-1"),
                    CarCityResultDao.Properties.ServiceAreaNo.eq(result?.getServiceAreaNo() ?: ""),
                    CarCityResultDao.Properties.BizTabCode.eq(bizTabCode)
                )
                //已存在则删除旧记录，否则达到6条时删除最后一条
                if (queryResult == null || queryResult.isEmpty()) {
                    // For a new city, if six or more records exist for this history type and tab,
                    // the last one in HistoryTime order is deleted, so six stored records stay at
                    // six after the insert.
                    val orderedResult = cityCache?.queryOrderBy(
                        CarCityResultDao.Properties.HistoryType.eq(historyType),
                        CarCityResultDao.Properties.BizTabCode.eq(bizTabCode),
                        CarCityResultDao.Properties.HistoryTime
                    )
                    if (orderedResult != null) {
                        val size = orderedResult.size
                        if (size >= 6) {
                            cityCache.deleteByKey(orderedResult[size - 1].getDaoId())
                        }
                    }
                } else {
                    // For a repeated city, the old row is removed so the new insert carries a
                    // fresh time.
                    cityCache?.deleteByKey(queryResult[0].getDaoId())
                }
            }
            // The type, time and tab are stamped before insertOrReplace so later history queries
            // match this record.
            result?.setHistoryType(historyType)
            result?.setHistoryTime("" + System.currentTimeMillis())
            result?.setBizTabCode(bizTabCode)
            if (result != null) {
                cityCache?.insertOrReplace(result)
            }
            // True unless the page type is the intercity site page.
            val notSitePage = (city.mPageType != PageType.INTERCITY_SITE.code)
            //选择了出发地，而且是班线模式滑到选择站点页面
            if (city.mPresenter.isHandyBusMode && intercity && notSitePage) {
                val intent = Intent(city, HandySiteActivity::class.java)
                intent.putExtra("bizTabCode", city.bizTabCode)
                intent.putExtra("location", result)
                intent.putExtra("startCity", city.startCity)
                intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                city.startActivity(intent)
                city.finish()
            } else {
                val intent = Intent()
                intent.putExtra("city", result)
                intent.putExtra("type", city.type)
                city.setResult(android.app.Activity.RESULT_OK, intent)
            }
            // Both paths close this page.
            city.finish()
        }

        /**
         * 清空历史
         */
        @JvmStatic
        fun showClearHistoryPopup(city: IntercityCity) {
            // Confirmation popup with two buttons. The right button is handled by
            // CalendarDateListener(7, city), and the popup is kept in city.textPopup.
            val popup = TextPopup(city)
            popup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON)
            popup.setContent("历史记录清除后不可恢复，确认要清空吗？")
            popup.setButtonTexts("", "")
            popup.rightListener = CalendarDateListener(7, city)
            popup.togglePopup()
            city.textPopup = popup
        }
    }

    override fun initCreate() {
        // The layout must be bound before any view in mDataBinding is used below.
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_car_intercity_city,
        )
        // Without extras no city request is sent and type stays 0, but the lists, location lookup
        // and history below are still set up.
        val bundle = intent.extras
        if (bundle != null) {
            type = bundle.getInt("type")
            bizTabCode = bundle.getString("bizTabCode") ?: ""
            // For example, type 1 in normal mode gives 3, which matches the historyType written in
            // finishWithCity.
            lineMode = when (type) {
                0 -> if (mPresenter.isHandyBusMode) {
                    4
                } else {
                    2
                }
                1 -> if (mPresenter.isHandyBusMode) {
                    5
                } else {
                    3
                }
                else -> 0
            }
            startCity = bundle.getParcelable("startCity")
            mDataBinding.intercityCityTitle.setTitle(getString(if (type == 0) R.string.select_departure else R.string.select_destination))
            // The search hint is set only in handy mode.
            mDataBinding.intercityCitySearch.setHint(if (mPresenter.isHandyBusMode) "请输入城市，支持中文/拼音/首字母" else "")
            val presenter = mPresenter
            // Four request variants: handy start cities, shift start cities (V2 with saleType
            // shift), handy target cities and shift target cities. Each shows loading, builds a
            // JSON body with getGlobalBodyParam and subscribes the matching callback, which
            // reports back to the presenter.
            if (type == 0) {
                //获取出发城市
                if (presenter.isHandyBusMode) {
                    val map = HashMap<String, String>(1)
                    map["bizTypeCode"] = presenter.mBizTypeCode ?: ""
                    presenter.mView.loading()
                    val model = presenter.mModel
                    val callback = HandyStartCitiesCallback(presenter)
                    val body = RequestBody.create(
                        "application/json; charset=utf-8".toMediaType(),
                        model.getGlobalBodyParam("findStartCities", map),
                    )
                    model.setSubscribe(model.api.findHandyBusStartCities(body), callback)
                } else {
                    val map = HashMap<String, String>(1)
                    map["saleType"] = "shift"
                    map["bizTypeCode"] = presenter.mBizTypeCode ?: ""
                    presenter.mView.loading()
                    val model = presenter.mModel
                    val callback = StartCitiesCallback(presenter)
                    val body = RequestBody.create(
                        "application/json; charset=utf-8".toMediaType(),
                        model.getGlobalBodyParam("findStartCitiesV2", map),
                    )
                    model.setSubscribe(model.api.findStartCities(body), callback)
                }
            } else {
                //获取目的城市
                val startCity = this.startCity
                // Destination requests need startCity; when it is null no request is sent and no
                // loading is shown.
                if (presenter.isHandyBusMode) {
                    if (startCity != null) {
                        Log.e("NET_TEST", JasonParsons.parseToString(startCity))
                        val map = HashMap<String, String>(3)
                        map["startCityNo"] = startCity.getRegionOrCityNo() ?: ""
                        map["startAreaNo"] = startCity.getStationOrSiteNo() ?: ""
                        map["bizTypeCode"] = presenter.mBizTypeCode ?: ""
                        presenter.mView.loading()
                        val model = presenter.mModel
                        val callback = HandyTargetCitiesCallback(presenter)
                        val body = RequestBody.create(
                            "application/json; charset=utf-8".toMediaType(),
                            model.getGlobalBodyParam("findTargetCities", map),
                        )
                        model.setSubscribe(model.api.findHandyTargetCities(body), callback)
                    }
                } else if (startCity != null) {
                    val map = HashMap<String, String>(3)
                    map["startCityNo"] = startCity.getRegionOrCityNo() ?: ""
                    map["saleType"] = "shift"
                    map["startAreaNo"] = startCity.getStationOrSiteNo() ?: ""
                    map["bizTypeCode"] = presenter.mBizTypeCode ?: ""
                    presenter.mView.loading()
                    val model = presenter.mModel
                    // The shift-mode target callback also receives the departure city.
                    val callback = TargetCitiesCallback(presenter, startCity)
                    val body = RequestBody.create(
                        "application/json; charset=utf-8".toMediaType(),
                        model.getGlobalBodyParam("findTargetCitiesV2", map),
                    )
                    model.setSubscribe(model.api.findTargetCities(body), callback)
                }
            }
        }
        layoutManager = LinearLayoutManager(mContext)
        mDataBinding.intercityCityRecycler.layoutManager = layoutManager
        // The adapter is built on the presenter's sortedCities before any request result arrives;
        // notifyCity refreshes it later.
        cityAdapter = IntercityCityAdapter(this, mPresenter.sortedCities)
        mDataBinding.intercityCityRecycler.addOnItemTouchListener(CityTouchListener(this))
        // The head view is told whether this is the departure page.
        headView = IntercityHeadView(this, type == 0)
        headView?.setOnHeadListener(HeadListener(this))
        cityAdapter?.addHeaderView(headView)
        // The device location is looked up only when picking a departure, with a rationale text
        // for the permission prompt.
        if (type == 0) {
            doLocationCacheFirst(
                false,
                "授权位置权限，将用于帮助您便捷查找当前出发城市",
                LocationCallback(this),
            )
        }
        // History is loaded with lineMode, which matches the historyType used when saving.
        mPresenter.obtainHistoryCities(lineMode, bizTabCode)
        mDataBinding.intercityCityRecycler.setAdapter(cityAdapter)
        //搜索城市
        val searchLayoutManager = LinearLayoutManager(mContext)
        mDataBinding.intercityCitySearchRecycler.layoutManager = searchLayoutManager
        searchAdapter = IntercitySearchAdapter(this, mPresenter.searchCities)
        mDataBinding.intercityCitySearchRecycler.addOnItemTouchListener(
            SearchTouchListener(
                this,
            ),
        )
        mDataBinding.intercityCitySearchRecycler.setAdapter(searchAdapter)
        //搜索监听
        mDataBinding.intercityCitySearch.setOnSearchCallBack(ChildClickListener(7, this))
        mDataBinding.intercityCitySearch.setOnDeleteCallBack(MarkerClickListener(8, this))
        mDataBinding.intercityCitySearch.setSearchCancel(LoadMoreListener(0, this))
        mDataBinding.intercityCitySide.setOnTouchingLetterChangedListener(
            CalendarClickListener(6, this),
        )

        //返回
        mDataBinding.intercityCityTitle.setOnBackListener(BackClickListener(4, this))

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyCity() {
        // Refreshes the list, then rebuilds the side bar from the cities' shortEnName.
        cityAdapter?.notifyDataSetChanged()
        val sideBar = mDataBinding.intercityCitySide
        //生成侧边字母栏，首字母非英文的城市归入"#"
        val comparator = PinyinComparator()
        val cities = mPresenter.sortedCities
        // Used as a set: each key is the upper-cased first letter of a city's shortEnName, so "bj"
        // and "Bj" both give "B".
        val letterMap = HashMap<String, String>(cities.size)
        val letters = ArrayList<String>()
        var hasOther = false
        for (result in cities) {
            // Only the first character of the name is tested. An empty name, or one that does not
            // start with an English letter, puts the city under "#".
            if (!TextUtil.isEmptyString(result.getShortEnName()) && TextUtil.isEnglish(result.getShortEnName()!![0].toString())) {
                letterMap[result.getShortEnName()!!.uppercase(Locale.getDefault())[0].toString()] = "0"
                continue
            }
            hasOther = true
        }
        val keys = letterMap.keys.toTypedArray()
        for (index in keys.indices.reversed()) {
            letters.add(keys[index])
        }
        // For example, names "sh", "bj" and a city without an English initial give the bar ["B",
        // "S", "#"]; "#" is always appended after the sorted letters.
        Collections.sort(letters, comparator)
        var bar = letters.toTypedArray()
        if (hasOther) {
            bar += "#"
        }
        sideBar.setBar(bar)
    }

    override fun notifyHistoryCity() {
        headView?.setHistory(mPresenter.historyCities)
    }

    override fun notifyLocationCity() {
        //定位
        val itemName = mPresenter.locationCity?.cityName ?: location?.city
        // A located city with an empty cityNo is shown as outside the service area; with no
        // located city, the comparison is false, so the city is treated as served.
        val isUnavailable = mPresenter.locationCity?.cityNo == ""
        headView?.setLocation(itemName, isService = !isUnavailable)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifySearch() {
        // With no matches, a text built from the query is shown instead of the list. On the
        // destination page the query is prefixed with the start city's display name.
        if (mPresenter.searchCities.isNotEmpty()) {
            mDataBinding.intercityCitySearchNo.visibility = View.GONE
            searchAdapter?.notifyDataSetChanged()
        } else {
            mDataBinding.intercityCitySearchNo.visibility = View.VISIBLE
            mDataBinding.intercityCitySearchNo.setText(
                if (type == 0) {
                    "" + mDataBinding.intercityCitySearch.text + "”出发的线路"
                } else {
                    "" + startCity?.getDisplayName() + "-" + mDataBinding.intercityCitySearch.text + ""
                }
            )
        }
    }

    override fun initPresenter(): IntercityCityPresenter {
        // The presenter gets this activity as its view and a new HireModel for network calls.
        return IntercityCityPresenter(mContext, this, HireModel())
    }

    fun hideKeyboard() {
        // Called from finishWithCity before leaving.
        SoftInput.hideSoftInput(mContext, mDataBinding.intercityCitySearch.editView)
    }
}

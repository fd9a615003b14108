/*
 * Runs a screen where the user picks a home or company address and saves it to the server.
 * initCreate reads the extras, adds a map widget, and wires the search box, city picker and both
 * list panels to this activity. A typed keyword starts a map-widget search. The results are turned
 * into SearchBean items, sorted by distance and shown on tab 1. Picking any item calls
 * saveAddress, and notifyAddAddressSucceed then closes the screen with a result. The location
 * field and the presenter's toCity, cityList, historyList and defaultList are shared state that
 * the callbacks read and refresh.
 */
package com.caltevan.client.car.online.search

import androidx.databinding.ViewDataBinding
import android.view.View

import androidx.databinding.DataBindingUtil

import address.AddressType2

import com.caltevan.base.BaseApplication
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarHailingAddressBinding
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.search.presenter.CityHotPointsObserver
import com.caltevan.client.car.online.search.presenter.SaveAddressObserver
import com.caltevan.client.car.online.search.presenter.SetAddressPresenter
import com.caltevan.client.car.online.search.widget.SearchAddressView
import com.caltevan.client.car.online.search.widget.SearchChoiceView
import com.caltevan.client.car.online.search.widget.SearchDefaultView
import route.AddressType
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.POIInfoExt
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.gen.SearchBeanDao
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.TextPopup
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import model.CarOrderModel
import model.JsonParams

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import sort.AddressComparator

/**
 * Implements the presenter's AddressView callbacks. Every mPresenter use casts to
 * SetAddressPresenter, which relies on initPresenter creating that type.
 */
class SetAddress : BaseOnlineActivity<BaseCarPresenter<*, *>, ViewDataBinding>(), SetAddressPresenter.AddressView {

    /**
     * Guards the one-time keyboard opening in onWindowFocusChanged. It is set once and never
     * reset.
     */
    var softInputShown: Boolean = false

    /**
     * Kept so onDestroy can dismiss the clear-history popup. Each call to showClearHistoryPopup
     * replaces it.
     */
    var clearPopup: TextPopup? = null

    /**
     * Last fix delivered by a doLocation callback, and null until then. Searches and distance
     * conversions fall back to 0.0 coordinates while it is null.
     */
    var location:LocationBean? = null

    /**
     * Existing entry passed in the extras. Its addressNo goes into the save request, or an empty
     * string when there is none.
     */
    var commonAddress:CommonAddressResultG? = null

    /**
     * Defaults to 1 when the extra is missing. It filters the history query and is passed as the
     * search type.
     */
    var pointType = 1

    /**
     * Last search text, shown with each result list. Clearing the input resets it to empty.
     */
    var searchKeyword = ""

    /**
     * Stays HOME unless the extras name another type. It picks the title and hint and supplies the
     * saved "type" field.
     */
    var addressType:AddressType2 = AddressType2.HOME

    /**
     * Data binding must be set first, because switchTab and every later binding cast depend on it.
     */
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_hailing_address)
        intent.extras?.also {
            addressType = AddressType2.typeOf(it.getString("addressType"))
            (mPresenter as SetAddressPresenter).toCity = it.getParcelable("city")
            commonAddress = it.getParcelable("addressInfo")
            pointType = it.getInt("pointType", 1)
        }
        // Starts on tab 0, the default and history panel, before any search runs.
        switchTab(0)
        (mDataBinding as ActivityCarHailingAddressBinding?)?.hailingAddressTitle?.setOnBackListener { onBackPressed() }
        // Any type other than HOME gets the company title and hint.
        if (this.addressType == AddressType2.HOME){
            (mDataBinding as ActivityCarHailingAddressBinding?)?.hailingAddressTitle?.setTitle("选择家的地址")
            (mDataBinding as ActivityCarHailingAddressBinding?)?.hailingAddressChoice?.setHint("请输入家的地址")
        }else {
            (mDataBinding as ActivityCarHailingAddressBinding?)?.hailingAddressTitle?.setTitle("设置公司地址")
            (mDataBinding as ActivityCarHailingAddressBinding?)?.hailingAddressChoice?.setHint("请输入公司的地址")
        }
        // The widget is created here and added to the map container. Its two search listeners
        // below feed the result panel.
        tMapWidget = TxOnlineMap(mContext)
        (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressMap.addView(tMapWidget)
        //初始化地图
        tMapWidget.setOnSearchListener { searchInfoList, _ ->
            if (!searchInfoList.isNullOrEmpty()) {
                (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressAddress.hideFriendlyView()
                // Converts the results into beans measured against the current location, or
                // against 0.0/0.0 when there is none. The copy into an ArrayList gives a list the
                // sort can reorder.
                val searchList:ArrayList<SearchBean> = ArrayList(OnlineHelper.changeSearchInfoToSearchBean(searchInfoList,location?.latAsDouble?:0.0,location?.lngAsDouble?:0.0,null))
                if (searchList.isNotEmpty())
                    // Orders by the shared AddressComparator. An empty list is not sorted.
                    Collections.sort(searchList,distanceComparator)
                (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressAddress.setAddressList(searchKeyword,searchList)
            } else {
                (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressAddress.showFriendlyView(false)
            }
        }
        // Results of the agent query started in onSearch are routed to showPoiList.
        tMapWidget.setOnAgentSearchListener { showPoiList(it) }
        //定位权限与开关
        doLocation(false,"授权位置权限，将帮助您便捷输入常用地址") {
            // Stored before loadHistory, because loadHistory computes distances from getLatLng.
            location = it
            loadHistory()
        }
        (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressChoice.initHeardView(this)
        (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressChoice.setOnSearchChoiceListener(object : SearchChoiceView.OnSearchChoiceListener {
            override fun onCancel() {
                onBackPressed()
            }

            override fun onCity() {
            }

            // Clearing the input always returns to tab 0. The isChange flag is ignored.
            override fun onDelete(isChange: Boolean) {
                searchKeyword = ""
                switchTab(0)
            }

            // An empty value switches to tab 0 without querying. Otherwise tab 1 is shown and an
            // agent search runs around the location, with empty city strings when toCity is null.
            override fun onSearch(value: String) {
                searchKeyword = value
                switchTab(if (value.isEmpty()) 0 else 1)
                if (value.isNotEmpty()) {
                    val city = (mPresenter as SetAddressPresenter).toCity
                    tMapWidget.doSearchQueryByAgent(value, location?.latAsDouble ?: 0.0, location?.lngAsDouble ?: 0.0,
                        city?.cityNo ?: "", city?.cityName ?: "", pointType, true, false)
                }
            }
        })
        (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressChoice.setOnCityChoiceListener(object : SearchChoiceView.OnCityChoiceListener {
            // Forces a fresh location, then sets the city whose adCode matches it. The result may
            // be null if no city in cityList matches.
            override fun onLocation() {
                doLocation(true, "授权位置权限，将帮助您便捷输入常用地址") {
                    location = it
                    notifyCurrentCity(OnlineHelper.getCityModel(location?.adCode, (mPresenter as SetAddressPresenter).cityList))
                }
            }

            override fun onChoiceCity(city: TargetModel?) {
                notifyCurrentCity(city)
            }
        })
        (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressAddress.setOnSearchAddressListener(object : SearchAddressView.OnSearchAddressListener {
            override fun onReport() {
                showTargetPopup()
            }

            // Picking a search result saves it at once, with no confirmation step.
            override fun onAddress(searchBean: SearchBean) {
                saveAddress(searchBean)
            }
        })
        (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressDefault.setOnSearchDefaultListener(object : SearchDefaultView.OnSearchDefaultListener {
            // Picking a default or history entry also saves it at once.
            override fun onAddress(poi: SearchBean) {
                saveAddress(poi)
            }

            override fun onCommon(itemGo: CommonAddressResultG?, type: AddressType) {
            }

            override fun onReport() {
                showTargetPopup()
            }

            override fun onMap() {
            }

            override fun onRemoveCache() {
                showClearHistoryPopup()
            }
        })
    }

    /**
     * Creates the presenter every cast in this class expects.
     */
    override fun initPresenter(): BaseCarPresenter<*, *> {
        return SetAddressPresenter(this, this, CarOrderModel())
    }

    /**
     * Runs when the presenter's city list is ready. If the city from the extras is found in that
     * list, it is applied and the location is only refreshed. Otherwise the city is derived from
     * the location's adCode.
     */
    override fun notifyCityList() {
        (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressChoice.setCityList((mPresenter as SetAddressPresenter).cityList)
        val toCity:TargetModel? = (mPresenter as SetAddressPresenter).toCity
        // Looks up by cityNo, so the model used is the list's entry rather than the one passed in.
        val cityModel:TargetModel? = if (toCity != null) OnlineHelper.getCityModel(toCity.cityNo,(mPresenter as SetAddressPresenter).cityList) else null
        if (cityModel != null) {
            notifyCurrentCity(cityModel)
            doLocation(false,"授权位置权限，将帮助您便捷输入常用地址") {
                location = it
            }
        } else {
            doLocation(false,"授权位置权限，将帮助您便捷输入常用地址") {
                location = it
                notifyCurrentCity(OnlineHelper.getCityModel(location?.adCode,(mPresenter as SetAddressPresenter).cityList))
            }
        }
    }

    /**
     * Updates the city in the choice view and the presenter. A null city just clears it, while a
     * non-null city also requests that city's hot points.
     */
    fun notifyCurrentCity(targetModel: TargetModel?) {
        (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressChoice.setCityModel(targetModel)
        val presenter = mPresenter as SetAddressPresenter
        presenter.toCity = targetModel
        if (targetModel != null) {
            // May be null when there is no usable location. It is handed to CityHotPointsObserver
            // as is.
            val latLng = getLatLng()
            val cityNo = (mPresenter as SetAddressPresenter).toCity?.cityNo
            val map = HashMap<String, String>(1)
            map["cityNo"] = cityNo ?: ""
            val model = presenter.mModel
            val observer = CityHotPointsObserver(presenter, latLng)
            // Wraps the "getToCityHotPoints" body from JsonParams as UTF-8 JSON, and the model
            // subscribes the observer to the call.
            val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), JsonParams.getBodyParam("getToCityHotPoints", map))
            model.setSubscribe(model.api.getToCityHotPoints(body), observer)
        }
    }

    /**
     * An empty default list leaves whatever the panel already shows.
     */
    override fun notifyDefaultList() {
        if ((mPresenter as SetAddressPresenter).defaultList.isNotEmpty()) {
            (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressDefault.setDefaultList((mPresenter as SetAddressPresenter).defaultList)
        }
    }

    /**
     * Pushes the list even when empty, which is how clearHistory blanks the panel.
     */
    override fun notifyHistoryList() {
        (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressDefault.setHistoryList((mPresenter as SetAddressPresenter).historyList)
    }

    /**
     * Closes the screen with mPageType as the result code.
     */
    override fun notifyAddAddressSucceed() {
        hideKeyboard()
        setResult(mPageType)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard()
        finish()
    }

    /**
     * The soft keyboard opens on the first focus gain only. Later focus changes leave it alone.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!softInputShown) {
            softInputShown = true
            (mDataBinding as ActivityCarHailingAddressBinding?)?.hailingAddressChoice?.showSoftInput()
        }
    }

    /**
     * Passes the presenter's results back to tMapWidget with every search parameter unchanged.
     */
    override fun notifySearchPoiList(data: List<POIInfoExt>, keyword: String, lat: Double, lng: Double, cityNo: String, cityName: String, type: Int, isSort: Boolean, isPoly: Boolean) {
        tMapWidget.handleAgentSearchResult(data, keyword, lat, lng,
            cityNo, cityName, type,
            isSort, isPoly)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
        // Only dismisses the popup if one was created.
        clearPopup?.dismiss()
    }

    /**
     * The DAO delete uses the array built from the list before it is cleared; clearing first would
     * delete nothing. With no DAO, only the in-memory list is emptied.
     */
    fun clearHistory() {
        val presenter = mPresenter as SetAddressPresenter
        val historyList = presenter.historyList
        presenter.searchDao?.delete(*historyList.toTypedArray())
        historyList.clear()
        presenter.mView.notifyHistoryList()
    }

    /**
     * Builds a new two-button popup on each call. Only the right button runs clearHistory.
     */
    fun showClearHistoryPopup() {
        clearPopup = TextPopup(mContext)
        clearPopup?.setLayoutMode(TextPopup.TITLE_TWO_BUTTON)
        clearPopup?.titleView?.text = "清空历史记录"
        clearPopup?.setContent("历史记录清空后不可恢复，确认要清空吗？")
        clearPopup?.setButtonTexts("取消","立即清空")
        clearPopup?.setRightListener { clearHistory() }
        clearPopup?.togglePopup()
    }

    /**
     * Hides the keyboard before the report popup, which is scoped to the current toCity.
     */
    private fun showTargetPopup() {
        hideKeyboard()
        showReportPopup((mPresenter as SetAddressPresenter).toCity)
    }

    /**
     * Rebuilds the history from the DAO, filtered by pointType, the car-hailing biz type and the
     * History property. Each bean's distance comes from getLatLng. Without a DAO, the history is
     * left as it was.
     */
    private fun loadHistory() {
        val presenter = mPresenter as SetAddressPresenter?
        if (presenter != null) {
            val latLng = getLatLng()
            val type = pointType
            val searchDao = presenter.searchDao
            if (searchDao != null) {
                val historyList = presenter.historyList
                historyList.clear()
                val beans = searchDao.query(SearchBeanDao.Properties.Type.eq(type),
                    SearchBeanDao.Properties.BizNo.eq(BizType.CAR_HAILING.type),
                    SearchBeanDao.Properties.History)
                for (index in 0 until beans.size) {
                    val bean = beans[index]
                    bean.distance = OnlineHelper.distanceBetween(latLng, bean)
                    historyList.add(bean)
                }
                presenter.mView.notifyHistoryList()
            }
        }
        (mPresenter as SetAddressPresenter?)?.loadToCities()
    }

    /**
     * Uses the same flow as the map search listener, but for POIInfoExt results. An empty list
     * shows the friendly view instead.
     */
    private fun showPoiList(poiList:List<POIInfoExt>) {
        if (poiList.isEmpty()) {
            (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressAddress.showFriendlyView(false)
        } else {
            (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressAddress.hideFriendlyView()
            val searchList:ArrayList<SearchBean> = ArrayList(OnlineHelper.changeSearchPOIInfoExtToSearchBean(poiList,location?.latAsDouble?:0.0,location?.lngAsDouble?:0.0,null))
            if (searchList.isNotEmpty())
                Collections.sort(searchList,distanceComparator)
            (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressAddress.setAddressList(searchKeyword,searchList)
        }
    }

    /**
     * Returns null when there is no location or when either coordinate is exactly 0.0. For
     * example, lat 31.2 with lng 0.0 gives null.
     */
    fun getLatLng():LatLng? {
        return if (null != location && 0.0 != location?.latAsDouble && 0.0 != location?.lngAsDouble) {
            LatLng(location?.latAsDouble ?: 0.0,
                location?.lngAsDouble ?: 0.0)
        } else {
            null
        }
    }

    fun hideKeyboard() {
        (mDataBinding as ActivityCarHailingAddressBinding?)?.hailingAddressChoice?.hideSoftInput()
    }

    /**
     * Sends nine string fields. addressNo is blank unless an existing entry was passed, isDefault
     * is always "0", and type comes from addressType. Loading is shown before the request, and
     * SaveAddressObserver handles the reply.
     */
    private fun saveAddress(searchBean: SearchBean) {
        hideKeyboard()
        val presenter = mPresenter as SetAddressPresenter?
        if (presenter != null) {
            val commonAddress = commonAddress
            val addressType = addressType
            val map = HashMap<String, String>(9)
            map["userNo"] = BaseApplication.getInstance().userToken
            map["addressNo"] = commonAddress?.addressNo ?: ""
            map["cityNo"] = searchBean.cityNo
            map["address"] = searchBean.title
            map["longitude"] = searchBean.lng
            map["latitude"] = searchBean.lat
            map["isDefault"] = "0"
            map["type"] = addressType.type
            map["mapType"] = "gaode"
            presenter.mView?.loading()
            val model = presenter.mModel
            if (model != null) {
                val observer = SaveAddressObserver(presenter)
                val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), model.getGlobalBodyParam("saveOrUpdateAddress", map))
                model.setSubscribe(model.commonApi.saveOrUpdateAddress(body), observer)
            }
        }
    }

    /**
     * Position 0 shows the default panel and 1 shows the results panel; any other value hides
     * both. The city list is collapsed every time.
     */
    fun switchTab(position:Int) {
        (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressDefault.visibility = if (position == 0) View.VISIBLE else View.GONE
        (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressAddress.visibility = if (position == 1) View.VISIBLE else View.GONE
        //对搜索框上的数据表进行全部收起
        (mDataBinding as ActivityCarHailingAddressBinding).hailingAddressChoice.hideCityList()
    }

    /**
     * One comparator instance is shared by both result paths.
     */
    val distanceComparator = AddressComparator()

    companion object {
        const val DEFAULT_PAGE_TYPE = 0
    }

}

/*
 * Backs the online-hailing place search screen. It holds the lists the view shows: history,
 * recommendations, places found, default hot places and open cities. It sends server requests and
 * passes the answers back through OnlineSearchView callbacks. A keyword search replaces poiList,
 * the saved-address request is reduced to one home and one work entry, and a search that found
 * nothing can be reported to the server. checkCityMatch checks a picked place against currentCity
 * and cityModels to decide whether the view moves the camera, switches city first, or gets null;
 * both must be filled before it is called.
 */
package com.caltevan.client.car.online.search.presenter

import android.content.Context
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.log.LogF
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.POIInfoExt
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.gen.SearchBeanDao
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import cache.CarConfigCache
import route.AddressType
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import model.CarOrderModel
import model.JsonParams

/**
 * 在线叫车搜索
 */
class HailingSearchPresenter(context: Context, iView: HailingSearchPresenter.OnlineSearchView, model: CarOrderModel) : BaseCarPresenter<HailingSearchPresenter.OnlineSearchView, CarOrderModel>(context, iView, model) {
    /**
     * The search history table, built from the base presenter's greenDao session. It is declared
     * nullable but is assigned at construction, and searchDao returns this same object.
     */
    val searchBeanCache: CarConfigCache<SearchBean, SearchBeanDao>? =
            CarConfigCache(greenDaoManager.daoSession.searchBeanDao)

    /**
     * The city the search is in. checkCityMatch compares picked places with its cityNo, and
     * searchPoiByServer passes its name to the view, or "" when it is null.
     */
    var currentCity: TargetModel? = null
    /**
     * Open cities. OnlineHelper searches this list in checkCityMatch to accept or re-home a picked
     * place.
     */
    val cityModels = ArrayList<TargetModel>()
    val historyList = ArrayList<SearchBean>()
    val recommendList = ArrayList<SearchBean>()
    /**
     * Places found by searchPoiByServer. The list is cleared and refilled on each successful
     * answer, and this same list object is handed to the view.
     */
    val poiList = ArrayList<POIInfoExt>()
    val defaultList = ArrayList<SearchBean>()

    /**
     * The running keyword search, which searchPoiByServer disposes before starting the next one.
     */
    var searchDisposable: Disposable? = null
    var noResultDisposable: Disposable? = null
    /** The running "is this place in the service area" request (a new pick disposes the old one). */
    var matchDisposable: Disposable? = null

    /** Default lists of the pick-up and the drop-off page (hot places). */
    val upDefaultList = ArrayList<SearchBean>()
    val downDefaultList = ArrayList<SearchBean>()

    /** The search history table (the screen's name for searchBeanCache). */
    val searchDao: CarConfigCache<SearchBean, SearchBeanDao>?
        get() = searchBeanCache

    /** The cities open for hailing (the screen's name for cityModels). */
    val cityList: ArrayList<TargetModel>
        get() = cityModels

    fun loadCommonAddress() = loadCommonAddresses()

    /**
     * Keyword search on the server (used where the map search finds nothing useful): the places
     * found replace poiList and go to the view unsorted by distance.
     */
    fun searchPoiByServer(type: Int, cityNo: String?, keyword: String) {
        // Dropping the previous search keeps a slow earlier answer from replacing poiList after a
        // newer keyword.
        searchDisposable?.dispose()
        val params = HashMap<String, String>(3)
        // A null city number is sent as an empty string.
        params["cityNo"] = cityNo ?: ""
        params["keyword"] = keyword
        // Type 0 is the pick-up side and any other value the drop-off side, so type 1 sends "to".
        params["searchType"] = if (type == 0) "from" else "to"
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                JsonParams.build("getSearchPoiList", params))
        searchDisposable = mModel.setSubscribe(mModel.api.getSearchPoiList(requestBody), object : SingleCallBack<BaseResult<List<POIInfoExt>>> {
            override fun onResult(result: BaseResult<List<POIInfoExt>>) {
                // On failure the old poiList stays as it was and the view is not told; only a
                // thrown error reaches netError.
                if (!result.isSuccessWithOutMsg) return
                poiList.clear()
                result.body?.let { poiList.addAll(it) }
                // The view gets lat/lng 0.0 with isSort and isPoly false, so it has no position to
                // sort these results by distance.
                mView.notifySearchPoiList(poiList, keyword, 0.0, 0.0, cityNo ?: "", currentCity?.cityName ?: "", type, false, false)
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * Fetches the user's saved addresses, keyed by the user token, and reduces them to one home
     * and one work entry for the view.
     */
    fun loadCommonAddresses() {
        val params = HashMap<String, String>(1)
        params["userNo"] = BaseApplication.getInstance().userToken
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                mModel.getGlobalBodyParam("listAddress", params))
        mModel.setSubscribe(mModel.commonApi.listAddress(requestBody), object : SingleCallBack<BaseResult<List<CommonAddressResultG>>> {
            override fun onResult(result: BaseResult<List<CommonAddressResultG>>) {
                // Nothing reaches the view when the result is not a success or the body is null.
                if (result.isSuccess) {
                    val addresses: List<CommonAddressResultG>? = result.body
                    if (addresses != null) {
                        // Placeholders are typed HOME and WORK and keep their default isSet, so
                        // the view still gets both entries when the user has saved neither.
                        var homeAddress = CommonAddressResultG()
                        homeAddress.type = AddressType.HOME.code
                        var workAddress = CommonAddressResultG()
                        workAddress.type = AddressType.WORK.code

                        // If several saved addresses share a type, the last one in the list wins.
                        // Entries of any other type are ignored.
                        for (address in addresses) {
                            if (address.type == AddressType.HOME.code) {
                                homeAddress = address
                                homeAddress.isSet = true
                            } else if (address.type == AddressType.WORK.code) {
                                workAddress = address
                                workAddress.isSet = true
                            }
                        }
                        mView.notifyCommonAddress(homeAddress, workAddress)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * type：0=上车，1=下车
     */
    fun reportSearchNoResult(type: Int, cityNo: String?, searchKey: String) {
        mView.loading()
        // Unlike searchPoiByServer, a null cityNo is put into the body as null rather than "".
        val params = HashMap<String, Any?>(3)
        params["cityNo"] = cityNo
        params["searchContent"] = searchKey
        params["searchType"] = if (type == 0) "from" else "to"
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                JsonParams.buildBodyParam("uploadSearchNoResult", params))
        // ReportNoResultCallback, given this presenter, handles the answer.
        mModel.setSubscribe(mModel.api.uploadSearchNoResult(requestBody), ReportNoResultCallback(this))
    }

    /**
     * 判断选中item的城市是否在城市列表中
     * @param item 选中的item
     */
    fun checkCityMatch(item: SearchBean?) {
        // A null pick does nothing, and the view is not called.
        if (item == null) return
        val currentCityNo = currentCity?.cityNo
        val isCurrentCity = OnlineHelper.isCurrentCity(item.cityNo, currentCity?.cityNo, cityModels)
        if (isCurrentCity) {
            LogF.d("ONLINE_LOG_BUSINESS", "城市一致，且选中城市在城市列表中")
            // The item takes the current city's number before the camera moves to it.
            item.cityNo = currentCityNo
            mView.notifyCameraPoint(item)
        } else {
            //判断该item所属的城市是否为运营城市，选中点所属城市和当前城市不一致，则立即切换置当前城市
            val cityModel = OnlineHelper.getCityModel(item.cityNo, cityModels)
            // The place is in an open city other than the current one. The view is told the new
            // city before the camera moves.
            if (cityModel != null) {
                LogF.w("ONLINE_LOG_BUSINESS", "城市不一致，触发绘制服务范围")
                item.cityNo = cityModel.cityNo
                mView.notifyCurrentCity(cityModel)
                mView.notifyCameraPoint(item)
            } else {
                //不是运营城市，则给出提示后清空回到上一个状态
                LogF.w("ONLINE_LOG_BUSINESS", "城市" + item.cityNo + "不在城市列表")
                // Null tells the view there is no point to move to, so it can fall back to its
                // previous state.
                mView.notifyCameraPoint(null)
            }
        }
    }



    /**
     * Callbacks the screen implements. The presenter calls them from request answers and from
     * checkCityMatch.
     */
    interface OnlineSearchView : BaseCarView {
        fun notifyHistoryList()
        fun notifyDefaultList()
        fun notifyRecommendList(recommendList: List<SearchBean>, latLng: LatLng?)
        fun notifySearchPoiList(data: List<POIInfoExt>, keyword: String, lat: Double, lng: Double, cityNo: String, cityName: String, type: Int, isSort: Boolean, isPoly: Boolean)
        fun notifyCityList(targetPoint: LatLng?)
        fun notifyCameraPoint(searchBean: SearchBean?)
        fun notifyCityFailed(targetPoint: LatLng?)
        fun onReqMatchScopePoiSuccess(poi: SearchBean, matched: Boolean)
        fun onReqMatchScopePoiFailed(poi: SearchBean, error: String)
        fun notifyCommonAddress(homeAddress: CommonAddressResultG, workAddress: CommonAddressResultG)
        fun notifyCurrentCity(targetModel: TargetModel?)
    }

}

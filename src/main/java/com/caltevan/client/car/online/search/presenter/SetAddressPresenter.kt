/*
 * Backs the screen for setting a common address. It holds the city, history and default lists that
 * the view reads and redraws through AddressView callbacks. loadToCities shows loading, then posts
 * a getToCities request with an empty parameter map and hands the answer to GetToCitiesCallback,
 * which gets this presenter.
 */
package com.caltevan.client.car.online.search.presenter

import android.content.Context
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.POIInfoExt
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.gen.SearchBeanDao
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import cache.CarConfigCache
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import model.CarOrderModel
import model.JsonParams

/**
 * 设置常用地址搜索
 */
class SetAddressPresenter(context: Context, iView: SetAddressPresenter.AddressView, model: CarOrderModel)
    : BaseCarPresenter<SetAddressPresenter.AddressView, CarOrderModel>(context, iView, model) {
    val cityList = ArrayList<TargetModel>()
    val historyList = ArrayList<SearchBean>()
    val defaultList = ArrayList<SearchBean>()
    var toCity: TargetModel? = null
    var subscription: Disposable? = null

    /**
     * Private history table. Other code reaches it through searchDao.
     */
    private val searchBeanCache: CarConfigCache<SearchBean, SearchBeanDao>? =
            CarConfigCache(greenDaoManager.daoSession.searchBeanDao)

    /** 搜索历史（本地库） */
    val searchDao: CarConfigCache<SearchBean, SearchBeanDao>?
        get() = searchBeanCache

    fun loadToCities() {
        mView?.loading()
        // When there is no model, no request is sent.
        mModel?.let { model ->
            val params = HashMap<String, Any?>(0)
            val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                    JsonParams.buildBodyParam("getToCities", params))
            model.setSubscribe(model.api.getToCities(requestBody), GetToCitiesCallback(this))
        }
    }


    interface AddressView: BaseCarView {
        fun notifyHistoryList()
        fun notifyDefaultList()
        fun notifySearchPoiList(data: List<POIInfoExt>, keyword: String, lat: Double,
                                lng: Double, cityNo: String, cityName: String,
                                type: Int, isSort: Boolean, isPoly: Boolean)
        fun notifyCityList()
        fun notifyAddAddressSucceed()
    }
}

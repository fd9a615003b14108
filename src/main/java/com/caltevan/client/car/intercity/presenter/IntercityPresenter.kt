/*
 * Backs the intercity home screen. It holds the notice, tabs, popular routes, recent trips, search
 * history and order detail that the view renders. At construction it opens the line history cache
 * only if a greenDao session exists. loadHistoryList reads history for a tab from that cache, and
 * loadLatestTrip asks the server for recent trips when the user is logged in. Each load replaces
 * its list and then calls the matching view notification.
 */
package com.caltevan.client.car.intercity.presenter

import com.caltevan.base.BaseApplication
import com.caltevan.base.data.global.NoticeInfo
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.car.intercity.presenter.IntercityHelper.KEY_BIZ_TYPE_CODE
import com.caltevan.client.data.dao.CarCityLineBean
import com.caltevan.client.data.entity.car.IntercityPriceList
import com.caltevan.client.data.entity.car.QuickOrderDetailResult
import com.caltevan.client.data.entity.car.QuickLatestTripResult
import com.caltevan.client.data.gen.CarCityLineBeanDao
import com.caltevan.client.mvp.BaseCarPresenter
import cache.CarConfigCache
import entity.LocationCityResult
import model.HireModel
import com.caltevan.lib.bean.TabBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class IntercityPresenter(activity: IBaseActivity?,
                         iView: IntercityView, mode: HireModel) :
    BaseCarPresenter<IntercityPresenter.IntercityView, HireModel>(activity, iView, mode) {

    /**
     * 当前广告
     */
    var noticeInfo: NoticeInfo? = null

    /**
     * History rows for the current tab, followed by one blank bean when any rows exist.
     */
    val historyList = ArrayList<CarCityLineBean>()
    /**
     * 业务选项卡
     */
    val tabList = ArrayList<TabBean>()
    /**
     * 热门列表
     */
    val popularList = ArrayList<IntercityPriceList>()
    /**
     * 行程
     */
    val travelList = ArrayList<Any>()
    /**
     * 本地缓存
     */
    var lineCache: CarConfigCache<CarCityLineBean, CarCityLineBeanDao>? = null
    /**
     * 订单详情结果
     */
    var orderDetail: QuickOrderDetailResult? = null

    init {
        val session = greenDaoManager.daoSession
        // When there is no session, lineCache stays null and loadHistoryList always reports an
        // empty history.
        if (session != null) {
            lineCache = CarConfigCache(session.carCityLineBeanDao)
        }
    }

    /**
     * 加载最近查询
     */
    fun loadHistoryList(bizTabCode: String) {
        // The list is cleared before the query, so a null or empty result leaves it empty and the
        // view is notified of the empty list.
        historyList.clear()
        // Rows are filtered by bizTabCode and ordered by HistoryTime.
        val lines = lineCache?.queryOrderBy(CarCityLineBeanDao.Properties.BizTabCode.eq(bizTabCode),
                CarCityLineBeanDao.Properties.HistoryTime)

        if (lines == null || lines.isEmpty()) {
            mView.notifyHistoryList()
            return
        }
        historyList.addAll(lines)
        // A blank CarCityLineBean is added only after real rows, so three stored lines give a list
        // of four.
        historyList.add(CarCityLineBean())
        mView.notifyHistoryList()
    }

    /**
     * 最近行程
     */
    fun loadLatestTrip(bizTypeCode: String) {
        // A logged-out user gets no request and no notification, and travelList keeps what it
        // held.
        if(!BaseApplication.getInstance().isLogin()){
            return
        }
        // bizTag is fixed to "shift_intercity"; only the business type code varies.
        val map = hashMapOf(
                "bizTag" to "shift_intercity", KEY_BIZ_TYPE_CODE to bizTypeCode)
        mView.loading()
        val callBack = object : SingleCallBack<BaseResult<List<QuickLatestTripResult>>> {
            override fun onResult(result: BaseResult<List<QuickLatestTripResult>>) {
                mView.stopLoading()
                if (result.isSuccess()) {
                    // The list is cleared only on success, so a failed or error response leaves
                    // the earlier trips in place.
                    travelList.clear()
                    if (result.body != null) {
                        travelList.addAll(result.body as List<Any>)
                    }
                    mView.notifyTravelData()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        }
        // The map is wrapped under "latest_trip" in the global body format and sent as a UTF-8
        // JSON body.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                mModel.getGlobalBodyParam("latest_trip", map))
        mModel.setSubscribe(mModel.api.getLatestTrip(body), callBack)
    }

    interface IntercityView : IBaseView {
        /**
         * 定位城市信息
         */
        fun notifyLocationCity(cityResult: LocationCityResult?)

        /**
         * 通知，广告
         */
        fun notifyNotice()

        /**
         * 更新订单详情内容
         */
        fun notifyOrderDetail()

        /**
         * 通知，选项卡
         */
        fun notifyTab()

        /**
         * 通知历史记录
         */
        fun notifyHistoryList()

        /**
         * 通知，热门列表
         */
        fun notifyPopularList(list: List<IntercityPriceList>)

        /**
         * 通知，行程数据
         */
        fun notifyTravelData()
    }
}

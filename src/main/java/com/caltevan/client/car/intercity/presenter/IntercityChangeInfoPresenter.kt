/*
 * Loads the departure and then the arrival areas of a product line for the multi-trip rebooking
 * screen, and hands both to the view together. loadLineArea starts with the departure query and,
 * on success, calls itself for the arrival query. It passes the first result along as lineArea, so
 * the view receives both results and the chosen day in a single notifyPassingArea call. Each
 * request shows loading first; a successful or failed result stops it, while a network error goes
 * only to netError.
 */
package com.caltevan.client.car.intercity.presenter

import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.car.intercity.presenter.IntercityHelper.KEY_PRODUCT_NO
import com.caltevan.client.data.dao.CarConfigResult
import com.caltevan.client.data.gen.CarConfigResultDao
import com.caltevan.client.mvp.BaseCarPresenter
import cache.CarConfigCache
import entity.LineAreaResult
import model.HireModel

/**
 *  多日程改签
 */
class  IntercityChangeInfoPresenter(context:IBaseActivity,iView:  ShiftView, mode:  HireModel) :
    BaseCarPresenter< IntercityChangeInfoPresenter.ShiftView,  HireModel>(context, iView, mode) {

    val dataList = ArrayList<Any>()

    /**
     * 区域查询
     * @param areaType 区域类型，0=出发区域，1=到达区域
     */
    fun loadLineArea(areaType:Int, productNo:String, lineArea:LineAreaResult?, preDay:Int) {
        val map = HashMap<String, String>(4)
        map[KEY_PRODUCT_NO] = productNo
        // Only 0 selects "departure"; every other areaType value is sent as "arrival".
        map["areaType"] = if(areaType ==0) "departure" else "arrival"
        map["cityNo"] = ""
        // loading() is shown once per request, so the two-step chain shows and stops loading
        // twice.
        mView.loading()
        mModel.quickFindLineArea(map, object : SingleCallBack<BaseResult<LineAreaResult>> {
            override fun onResult(result: BaseResult<LineAreaResult>) {
                mView.stopLoading()
                if (result.isSuccess()) {
                    // Chained lookup, for example loadLineArea(0, "P1", null, 2): departure query,
                    // then loadLineArea(1, "P1", departureBody, 2), then
                    // notifyPassingArea(departureBody, arrivalBody, 2).
                    if(areaType ==0){
                        loadLineArea(1, productNo, result.body, preDay)
                    }else{
                        // If the result is not a success, the view gets nothing here, so a failed
                        // arrival step drops the departure data.
                        mView.notifyPassingArea(lineArea, result.body,preDay)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }


    interface  ShiftView : IBaseView {


        /**
         * 通知，根据改签后日期加载数据
         */
        fun notifyPreDate(preDay: Int,isNoData:Boolean)
        /**
         * 通知，过期班次更新列表
         */
        fun notifyShiftList()
        /**
         * 通知，无网络，加载失败
         */
        fun notifyNoNet()
        /**
         * 通知，无内容，加载无内容或者失败
         */
        fun notifyNoData()
        /**
         * 改签成功
         */
        fun notifyChangeSucceed(time: String?)
        /**
         * 刷新完成，主要用于SwipeRefreshView非Loading重新加载
         */
        fun resetRefresh()
        /**
         * 通知，线路区域查询成功
         */
        fun notifyPassingArea(lineArea: LineAreaResult?, area: LineAreaResult?,preDay: Int)

    }


    /**
     * The safe call on daoSession means the cache gets a null dao argument when no session exists.
     */
    val configCache:CarConfigCache<CarConfigResult, CarConfigResultDao>? = CarConfigCache(greenDaoManager.daoSession?.carConfigResultDao)

}

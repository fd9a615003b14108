/*
 * Loads the areas an existing intercity order may be changed to. loadChangeArea reads the order
 * number from orderDetail, which must be set first, and builds a JSON body through the model's
 * global parameter wrapper. It sends the body to the findOrderChangeArea endpoint and passes a
 * non-null successful result, tagged with the requested area type, to notifyToAddress. A loading
 * indicator that the user cannot cancel covers the request.
 */
package com.caltevan.client.car.intercity.presenter

import androidx.appcompat.app.AppCompatActivity
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.entity.car.QuickOrderDetailResult
import com.caltevan.client.mvp.BaseCarPresenter
import entity.LineAreaResult
import model.HireModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

/**
 * 城际出行修改页面
 */
class  IntercityEditPresenter(context:AppCompatActivity?,iView:IntercityEditPresenter.EditView, mode:HireModel) : BaseCarPresenter<IntercityEditPresenter.EditView,HireModel>(context, iView, mode) {

    //订单数据
    var orderDetail: QuickOrderDetailResult? = null
    /**
     * 查询订单可修改的区域
     * @param areaType 区域类型，0=出发区域，1=到达区域
     */
    fun loadChangeArea(areaType: Int) {
        val orderNo = orderDetail?.orderNo
        val map = HashMap<String, String>(3)
        map["areaType"] = if(areaType ==0) "departure" else "arrival"
        // Without an orderDetail the request is still sent, with an empty orderNo.
        map["orderNo"] = orderNo ?: ""
        // loadingNoCancel keeps the user from dismissing the wait while the area list loads.
        mView.loadingNoCancel()
        val callBack = object : SingleCallBack<BaseResult<LineAreaResult>> {
            override fun onResult(result: BaseResult<LineAreaResult>) {
                mView.stopLoading()
                if (result.isSuccess()) {
                    // A successful result with a null body stops loading and returns without
                    // notifying the view.
                    val lineAreas = result.body ?: return
                        mView.notifyToAddress(areaType, lineAreas)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        }
        // The map is wrapped under the method name "findOrderChangeArea" and sent as a UTF-8 JSON
        // body.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                mModel.getGlobalBodyParam("findOrderChangeArea", map))
        mModel.setSubscribe(mModel.api.findOrderChangeArea(body), callBack)
    }

    interface  EditView : IBaseView
    {
        /**
         * 到达地址查询完成
         */
        fun notifyToAddress(areaType: Int, lineArea: LineAreaResult)

        /**
         * 修改成功
         */
        fun notifyChangeSuccess()

        /**
         * 出发时间修改成功后
         */
        fun showTimeChangePopup()

    }
}

/*
 * Drives an online order while it is in progress. It can load the first order of a carpool group,
 * reload the order detail with an optional local state override and then request a rating, and
 * re-check an order before sending the user to pay. Every request goes through CarOrderModel with
 * SingleCallBack, and results reach OnlineMapView. orderDetail is shared state:
 * loadOrderDetailWithStatus writes it, and loadCarpoolOrders reads it to skip its query once the
 * order has the ARRIVE state. mModel and mView are accessed with safe calls, so when either is
 * null the matching step is skipped silently.
 */
package com.caltevan.client.car.online.presenter



import k4.RateCallBack
import android.content.Context
import com.caltevan.base.data.global.StarRating
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.ApplyResult
import com.caltevan.client.data.entity.online.CarpoolOrder
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.RuleResult
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import com.caltevan.client.mvp.UtilCarActivity
import e5.PreAddPrice
import route.OrderState
import route.OrderStatus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import model.CarOrderModel
import model.JsonParams

class OnlineRunPresenter(context: Context, iView: OnlineMapView, model: CarOrderModel) :
    BaseCarPresenter<OnlineRunPresenter.OnlineMapView, CarOrderModel>(context, iView, model) {
    var orderDetail: OrderDetailResult? = null
    var ruleList: List<RuleResult>? = null
    fun loadCarpoolOrders(carpoolGroupNo: String?) {
        // A local copy lets the compiler smart-cast the mutable property after the null check.
        val order = orderDetail

        // With no detail loaded yet, the carpool query always proceeds. Only a loaded order in the
        // ARRIVE state stops it.
        if (order != null) {

            if (order.hasState(OrderState.ARRIVE))
            {
                return
            }
        }
        val map = HashMap<String, Any>(1)
        // A null group number is sent as an empty string rather than being left out.
        map["carpoolGroupNo"] = carpoolGroupNo ?: ""
        // If mModel is null, no request is made and the view is never notified.
        mModel?.let { carModel ->
            // JSON request body for the carpool order query
            val body = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                JsonParams.buildGlobalParam("getCarpoolOrders", map)
            )
            carModel.setSubscribe(carModel.api.getCarpoolOrders(body), object : SingleCallBack<BaseResult<List<CarpoolOrder>>> {
                override fun onResult(result: BaseResult<List<CarpoolOrder>>) {
                    val carpoolOrders: List<CarpoolOrder>? = result.body as List<CarpoolOrder>?
                    if (!result.isSuccess || carpoolOrders.isNullOrEmpty()) {
                        mView?.notifyCarpoolOrders(null)
                        return
                    }
                    // Only the first order is passed on. For example, with three carpool orders
                    // returned, the view sees just index 0.
                    mView?.notifyCarpoolOrders(carpoolOrders[0])
                }

                override fun onError(e: Throwable) {
                    // No stopLoading is needed here, because this method never calls loading.
                    mView?.netError(e)
                }
            })
        }
    }

    fun loadOrderDetailWithStatus(orderNo: String?, state: OrderState?)
    {
        val map = HashMap<String, Any>(1)
        // A null order number is sent as an empty string.
        map["orderNo"] = orderNo ?: ""
        mView?.loading()
        mModel?.requestOrderDetail(map,object : SingleCallBack<BaseResult<OrderDetailResult>> {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

           override fun onResult(result: BaseResult<OrderDetailResult>) {
               mView?.stopLoading()
               if (result.isSuccess) {
                   orderDetail = result.body as OrderDetailResult?
                   state?.apply {
                       orderDetail?.state = this
                   }
                   // The view is notified after the override, so it sees the overridden state.
                   mView?.notifyOrderDetail()
                   // A rating request is sent only when the fetched order has a non-blank phone,
                   // which is sent as rateTargetPhone.
                   if(!(result.body as OrderDetailResult).phone.isNullOrBlank())
                   {
                       val param = HashMap<String, Any>(1)
                       param["rateTargetPhone"] = (result.body as OrderDetailResult).phone
                       // RateCallBack receives the outer presenter rather than this anonymous
                       // callback.
                       mModel?.requestRate(param,RateCallBack(this@OnlineRunPresenter))
                   }
               }
           }
        })
    }

    /**
     * The order is fetched again before paying, so a revoked order can be caught. payType 0 opens
     * a web pay page, and 1 starts a WeChat scan payment. Any other value just stops loading.
     */
    fun checkApplyAndPay(applyResult: ApplyResult, payType: Int) {
        val map = HashMap<String, Any>(1)
        map["orderNo"] = applyResult.orderNo
        mView?.loading()
        mModel?.requestOrderDetail(map, object : SingleCallBack<BaseResult<OrderDetailResult>> {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(result: BaseResult<OrderDetailResult>) {
                mView?.stopLoading()
                if(result.isSuccess)
                {
                    val curOrder = result.body as OrderDetailResult
                    // A revoked order shows the error popup, and no payment step runs.
                    if (curOrder.hasStatus(OrderStatus.REVOKED)) {
                        mView?.showPrepaidErrorPopup("由于您长时间没有支付，订单已被系统取消。")
                        return ;
                    }
                    if (payType == 0) {
                        var payUrl: String? = UtilCarActivity.getBasePayUrl(applyResult.orderId, applyResult.tradeType)
                        // The base pay URL is extended with backToShift=1 and hasCountdown=0
                        // before it goes to the view.
                        payUrl += "&backToShift=1&hasCountdown=0"
                        // A null orderNo is passed to the view as an empty string.
                        mView?.jumpToPrepaidPay(payUrl, applyResult.orderNo ?: "")
                    } else if (payType == 1) {
                        // The four entries are tradeType, channel "weixin", pay trade type "SCAN"
                        // and orderId, all taken from the apply result apart from the two
                        // constants.
                        val paramMap = HashMap<String, Any>(4)
                        paramMap["tradeType"] = applyResult.tradeType
                        paramMap["payChannel"] = "weixin"
                        paramMap["payTradeType"] = "SCAN"
                        // 订单编号传递
                        paramMap["orderId"] = applyResult.orderId
                        // Loading is shown again for the pay request, whose result is handled by
                        // PayCallBack with this presenter.
                        mView?.loading()
                        mModel?.requestPay(paramMap, PayCallBack(this@OnlineRunPresenter))
                    }
                }
            }
        })

    }


    /**
     * This presenter calls only loading, stopLoading, netError, notifyCarpoolOrders,
     * notifyOrderDetail, showPrepaidErrorPopup and jumpToPrepaidPay.
     */
    interface OnlineMapView : BaseCarView {
        /**
         * 显示计价规则
         */
        fun notifyPriceRule()
        /**
         * 显示取消规则
         */
        fun notifyCancelRule(html: String)
        /**
         * 已进入计时
         */
        fun setFindViewSeconds(seconds: Int, preAddPrice: PreAddPrice)

        fun notifyCarpoolOrders(carpoolOrder: CarpoolOrder?)

        fun notifyOrderDetail()

        /**
         * 预付加价
         */
        fun notifyOrderPrePrice(preAddPrice: PreAddPrice, isConfirmPage: Boolean)

        /**
         * 设置星级
         */
        fun setStarValue(starRating: StarRating)

        /**
         * 预付成功
         */
        fun notifyPrePaySucceed()

        /**
         * 推荐订单
         */
        fun notifyRecommend()

        /**
         * 二维码预付费信息
         */
        fun notifyQrPrePayDetail(time:Long,code:String)

        /**
         * 切单
         */
        fun notifyChangeSucceed(startInfo: SearchBean, result: ApplyResult)

        /**
         * 切单弹出窗
         */
        fun notifyChangePopup(startInfo: SearchBean,
                              searchBean: SearchBean, prePrice: String, alreadyPrepayAmount: String?)

        /**
         * 设置云端加价为成功
         */
        fun addPriceSuccess()

        /**
         * 跳转预付
         */
        fun jumpToPrepaidPay(url: String, orderNo: String)
        fun showPrepaidErrorPopup(error: String)

        /**
         * 跳转搜索
         */
        fun notifyToSearchTarget(city: TargetModel)

        /**
         * The page identifiers are 2 and 3.
         */
        companion object{
            const val PAGE_FIND = 2
            const val PAGE_SERVICE = 3
        }
    }

}

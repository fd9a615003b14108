/*
 * Loads an online car order's detail and, for a completed or refunded order, follows up with
 * either the user's existing comment or a comment template. loadOrderDetail shows loading and asks
 * CarOrderModel for the detail. On success it stores the result in orderDetail, notifies the view,
 * and then picks the follow-up request. getOrderAmount reads that stored orderDetail, so it
 * returns a real amount only after a successful load. Every request reports back through
 * SingleCallBack to the OnlineView callbacks, and network errors go to netError.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.dao.UserInfoResultGDao
import com.caltevan.base.data.global.CardInfo
import com.caltevan.base.data.global.CommentInfo
import com.caltevan.base.data.global.CommentedInfo
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.RoutePathInfo
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import com.caltevan.lib.util.TextUtil
import route.OrderStatus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import dao.DaoFactory
import dao.DaoHelper
import model.CarOrderModel

class OnlineOrderDetailPresenter (context: Context, iView: OnlineView) :
    BaseCarPresenter<OnlineOrderDetailPresenter.OnlineView, CarOrderModel>(
        context, iView,
        CarOrderModel()
    ){
    var userInfo: UserInfoResultG? = null
    var orderDetail: OrderDetailResult? = null
    var cardInfo: CardInfo? = null
    /**
     * Kotlin runs the base presenter constructor before this initializer, so mContext is already
     * set when the DaoFactory is created here.
     */
    val userInfoCache: DaoHelper<UserInfoResultG, UserInfoResultGDao>? = DaoHelper(DaoFactory(mContext).daoSession.userInfoResultGDao)
    var orderNo:String = ""
                set(value) {
                    field = value
                }
    val routeList:ArrayList<RoutePathInfo> = ArrayList()
    val trackList:ArrayList<RoutePathInfo> = ArrayList()
    /** 本单可用的会员卡（支付弹框） */
    val memberLines: ArrayList<com.caltevan.base.data.global.MemberLineResultG> = ArrayList()
    fun loadCommentContent(orderNo: String, showComment: Boolean) {
        mView.loading()
        // The capacity of 2 matches the two keys put below: the order number and the current
        // user's token as userNo.
        val map = HashMap<String, Any>(2)
        map["orderNo"] = orderNo
        map["userNo"] = BaseApplication.getInstance().userToken
        // JSON request body for the comment content query
        val body = RequestBody.create("application/json; charset=utf-8".toMediaType(),
            mModel.getGlobalBodyObjectParam("getUserCommentContent", map)
        )
        // The JSON body is built by the model under the "getUserCommentContent" method name. The
        // observable and this callback are handed to setSubscribe.
        mModel.setSubscribe(mModel.commonApi.getUserCommentContent(body), object : SingleCallBack<BaseResult<CommentedInfo>> {
            override fun onResult(result: BaseResult<CommentedInfo>) {
                mView.stopLoading()
                // When the result is not successful, loading is stopped but the view receives no
                // comment content.
                if (result.isSuccess) {
                    // The body is cast as nullable, so a successful result with no body reaches
                    // the view as null. showComment is passed through unchanged.
                    mView.notifyCommentContent(result.body as CommentedInfo?, showComment)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun loadOrderDetail(orderNo: String) {
        val map = HashMap<String, Any>(1)
        map["orderNo"] = orderNo
        mView.loading()
        mModel.requestOrderDetail(map, object : SingleCallBack<BaseResult<OrderDetailResult>> {
            override fun onResult(result: BaseResult<OrderDetailResult>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    // The stored detail is replaced before the view is notified, so
                    // notifyOrderDetail can read the new orderDetail.
                    orderDetail = result.body as OrderDetailResult?
                    mView.notifyOrderDetail()
                    // A successful result with a null body still notifies the view, then stops
                    // here without any follow-up request.
                    val temp=orderDetail ?: return
                     // Only orders with COMPLETE or REFUNDED status get a comment follow-up; any
                     // other status ends after notifyOrderDetail.
                     if(temp.hasStatus(OrderStatus.COMPLETE) || temp.hasStatus(OrderStatus.REFUNDED)){
                         if(temp.needsComment())
                         {
                             // showComment is false on this path, so the view is told only which
                             // comment content was loaded.
                             loadCommentContent(orderNo,false)
                         }else{
                             // Without a templateNo no template request is made, and the detail
                             // load ends here.
                             val templateNo = temp.templateNo ?: return
                             mView.loading()
                             val params = HashMap<String, String>(1)
                             params["templateNo"] = templateNo
                             // This body is built with getGlobalBodyParam from a String map, while
                             // the comment query uses getGlobalBodyObjectParam with an Any map.
                             val body = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                                 mModel.getGlobalBodyParam("getTemplate", params)
                             )
                             // TemplateCallBack receives this presenter, not the anonymous
                             // callback, because this@ selects the outer class.
                             mModel.setSubscribe(mModel.commonApi.getTemplate(body), TemplateCallBack(this@OnlineOrderDetailPresenter))
                         }

                     }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }
    /**
     * Returns 0.0 when no detail is loaded. A settled order, or a prepaid order whose service is
     * completed, uses totalAmount; any other order uses payAmount. For example, a settled order
     * with totalAmount 25.5 returns 25.5.
     */
    fun getOrderAmount(): Double {
        if (orderDetail == null) {
            return 0.0
        }
        val curOrderDetail = orderDetail ?: return 0.0
        // For example, a prepaid order with SERVICE_COMPLETED status but not settled still takes
        // totalAmount.
        val orderCompleteAndPrePaid = curOrderDetail.isPrepaid && curOrderDetail.hasStatus(
            OrderStatus.SERVICE_COMPLETED
        )
        val amount: Double
        amount = if (curOrderDetail.isSettled || orderCompleteAndPrePaid) {
            // 当订单已结算或者已经完成的预付，显示订单实际金额
            curOrderDetail.totalAmount
        } else {
            // For example, an order that is neither settled nor prepaid-and-completed, with
            // payAmount 18.0, returns 18.0.
            curOrderDetail.payAmount
        }
        return amount
    }
    /**
     * In this presenter only loading, stopLoading, netError, notifyOrderDetail and
     * notifyCommentContent are called.
     */
    interface OnlineView : BaseCarView {
        fun notifyCommentContent(commentedInfo: CommentedInfo?, showComment: Boolean)
        /**
         * 评价成功
         */
        fun notifyCommentResult(isSuccess: Boolean)

        /**
         * 订单详情
         */
        fun notifyOrderDetail()

        /**
         * 订单轨迹
         */
        fun notifyOrderTrack(route:List<RoutePathInfo>?)

        /**
         * 评论模板
         */
        fun notifyCommentTemplate(info: CommentInfo?)

        fun notifyPayPopup()
        /**
         * 已取消
         */
        fun notifyCancelSuccess()

        /**
         * 刷新会员价格
         */
        fun refreshMemberPrice()

        /**
         * 通知收银
         */
        fun notifyToPayFinish()

        /**
         * 会员卡信息
         */
        fun notifyMemberCard(cardResult: MemberCardResultG?, position: Int)
        fun notifyMemberToPay(type: Int, isZero: Boolean)

        /**
         * 错误
         */
        fun notifyErrorPopup(error: String?)
        /**
         * 二维码预付费
         */
        fun notifyQrPrePay(result: OrderDetailResult?)
        /**
         * 更新剩余时间
         */
        fun notifyQrPrePayDetail(time:Long,code:String?)
        fun notifyQrPayResult()
    }
}

/*
 * Links an online-order screen to a background heartbeat service and routes the service's order
 * updates to that screen. The receiver and connection fields are set from outside this class and
 * released by stopHeartbeat, which also stops HeartbeatService. Updates arrive through
 * refreshListener, which hands them to oldListener or onlineListener. Its refreshState decides
 * whether to stop the heartbeat, show the cancel detail, open the order detail page, or pass the
 * state on.
 */
package com.caltevan.client.car.online.module.heart

import android.content.Intent
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.log.LogF
import com.caltevan.client.car.online.OnlineOrderDetail
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.data.entity.car.CarOrderInfo
import com.caltevan.client.http.heart.HeartbeatService
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.TextUtil
import route.ConfirmState
import route.DispatchState
import route.OrderState
import receiver.HeartbeatReceiver
import connection.HeartbeatConnection
import heartbeat.HeartbeatHandlerCallback

class HeartModule {

    @JvmField
    val activity:BaseOnlineActivity<*,*>

    var handler: MyHandler

    constructor(activity: BaseOnlineActivity<*,*>){
        this.activity = activity
        handler = MyHandler(activity, HeartbeatHandlerCallback(this))
    }

    @JvmField
    var receiver: HeartbeatReceiver? = null
    @JvmField
    var connection: HeartbeatConnection? = null

    /*状态监听*/
    @JvmField
    var oldListener:OldRunningListener?=null
    @JvmField
    var onlineListener:OnlineRunningListener?=null

    /* 停止自动刷新*/
    fun stopHeartbeat() {
        // Each resource is released only when its field is non-null, and the field is then
        // cleared, so a later call does not unregister or unbind the same object twice.
        val ctx = activity ?: return
        //卸载广播
        if (null != receiver) {
            ctx.unregisterReceiver(receiver)
            receiver = null
        }
        //卸载服务连接
        if (null != connection) {
            ctx.unbindService(connection)
            connection = null
        }
        // The service is stopped with an explicit intent that also carries the action name and a
        // stop flag set to true.
        val heartbeat = Intent(ctx, HeartbeatService::class.java)
        heartbeat.action = "com.caltevan.client.http.heart.HeartbeatService"
        heartbeat.putExtra("stop", true)
        ctx.stopService(heartbeat)
    }

    /**
     * Each event is forwarded to the matching listener and dropped if that listener is null;
     * refreshConfirm alone goes to oldListener, after ConfirmState.typeOf maps the JSON string.
     */
    @JvmField
    val refreshListener = object :RefreshListener{
        override fun notifyIM(count:Int,tipShow: Boolean) {
            onlineListener?.notifyIM(count,tipShow)
        }

        override fun notifyNoticeInfo(info: CarOrderInfo.NoticeInfo) {
            onlineListener?.notifyNoticeInfo(info)
        }

        override fun refreshConfirm(jsonConfirm: String?) {
            oldListener?.onConfirmState(ConfirmState.typeOf(jsonConfirm))
        }

        override fun refreshTrip(isFastTrip: Boolean) {
            onlineListener?.refreshTrip(isFastTrip)
        }

        override fun refreshCarpool(isCarpool: Boolean) {
            onlineListener?.refreshCarpool(isCarpool)
        }

        override fun refreshRecommend(jsonRecommend: String?) {
            onlineListener?.refreshRecommend(jsonRecommend)
        }

        override fun refreshOutSide() {
            onlineListener?.refreshOutSide()
        }

        override fun refreshState(jsonState: String?) {
            // A null payload is ignored, without touching the listeners or the heartbeat.
            if (null == jsonState) return
            val orderDetail = JasonParsons.parseToObject(jsonState, CarOrderInfo::class.java)
            val orderState = orderDetail.orderState
            val dispatchState = orderDetail.dispatchState
            val nOrderStatus = orderDetail.orderStatus
            LogF.w("ONLINE_LOG_BUSINESS", "HeartModule refreshState 订单状态：$nOrderStatus,服务状态：$orderState")
            // A redispatching order is forwarded below even when it is not in a navigation state.
            val isReSend = orderDetail.dispatchState == DispatchState.REDISPATCHING
            // 订单结束
            val isFinish = OnlineHelper.isFinishState(orderState, nOrderStatus)
            // The heartbeat is stopped before any screen reaction to a finished order.
            if (isFinish) stopHeartbeat()
            val isCancel = OnlineHelper.isCancelState(orderState, nOrderStatus)
            // Examples: a cancelled order shows the cancel detail. A finished order that is
            // neither redispatching nor in a navigation state opens OnlineOrderDetail with its
            // orderNo and pageType and closes this screen. A redispatching or navigation-state
            // order reaches both listeners, even when finished. Any other state is dropped.
            if (isCancel) {
                activity.showCancelDetail(orderDetail,orderDetail.cancelInfo)
            } else if (!isReSend && !OnlineHelper.isNaviState(orderState)) {
                if (isFinish) {
                    val pageType = activity.mPageType
                    val intent = Intent(activity, OnlineOrderDetail::class.java)
                    intent.putExtra("orderNo", orderDetail.orderNo)
                    intent.putExtra("pageType", pageType)
                    activity.customStartActivity(intent, pageType)
                    activity.finish()
                }
            } else {
                if (orderState == OrderState.PRE_DRIVER) activity.openMusic()
                if (null!=oldListener) oldListener!!.onOrderState(orderState, dispatchState)
                if (null!=onlineListener){
                    var totalPrice = ""
                    // totalPrice stays an empty string when orderPrice is empty; otherwise it
                    // holds totalPrice formatted by TextUtil.subDoubleText.
                    if (!TextUtil.isEmptyString(orderDetail.orderPrice)) totalPrice = TextUtil.subDoubleText(orderDetail.totalPrice)
                    onlineListener!!.onOrderState(orderDetail,totalPrice)
                }
            }
        }
    }

    /**
     * refreshListener implements these eight callbacks and splits them between the two narrower
     * listener interfaces below.
     */
    interface RefreshListener{
        fun refreshState(jsonState: String?)
        fun refreshConfirm(jsonConfirm: String?)
        fun refreshRecommend(jsonRecommend: String?)
        fun refreshOutSide()
        fun refreshCarpool(isCarpool:Boolean)
        fun refreshTrip(isFastTrip:Boolean)
        fun notifyNoticeInfo(info: CarOrderInfo.NoticeInfo)
        fun notifyIM(count:Int,tipShow: Boolean)
    }

    interface OldRunningListener{
        fun onOrderState(orderState: OrderState,dispatchState:DispatchState)
        fun onConfirmState(state:ConfirmState)
    }

    interface OnlineRunningListener{
        fun onOrderState(orderDetail: CarOrderInfo,totalPrice: String)
        fun refreshRecommend(jsonRecommend: String?)
        fun refreshOutSide()
        fun refreshCarpool(isCarpool:Boolean)
        fun refreshTrip(isFastTrip:Boolean)
        fun notifyNoticeInfo(info: CarOrderInfo.NoticeInfo)
        fun notifyIM(count:Int,tipShow: Boolean)
    }



}

/*
 * Drives the in-trip screen of a hailed car order, from waiting for a driver through the trip
 * itself, on top of a map widget. initCreate asks the presenter to load the order, and the
 * presenter answers through the notify callbacks. notifyOrderPrePrice sets waiting mode (message
 * code 2 with a FindView), and notifyOrderDetail sets trip mode (code 3 with a TakeView). Each
 * sends its code to stateHandler, and handleRunMessage draws the matching markers and starts
 * location or track sync. A heartbeat listener then reports state changes, which changeOrderState
 * turns into a reload or a jump to the order detail page. The fields orderState, redispatchState,
 * messageWhat and the lastOrderNo/lastCarpoolId pair carry these decisions between callbacks.
 */
package com.caltevan.client.car.online

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.StarRating
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarOnlineMapBinding
import com.caltevan.client.car.online.module.heart.HeartModule
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.presenter.OnlineRunPresenter
import com.caltevan.client.car.online.presenter.PreAddPriceCallback
import com.caltevan.client.car.online.presenter.RecommendConfirmCallback
import com.caltevan.client.car.online.presenter.StarRatingCallback
import com.caltevan.client.car.online.price.OnlinePriceActivity
import com.caltevan.client.car.online.price.OnlinePriceCarpool
import com.caltevan.client.car.online.search.HailingSearch
import com.caltevan.client.car.online.widget.FindView
import com.caltevan.client.car.online.widget.OnlinePrepaidPopup
import com.caltevan.client.car.online.widget.OnlineRecommendPopup
import com.caltevan.client.car.online.widget.TakeView
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.car.CarOrderInfo
import com.caltevan.client.data.entity.online.ApplyResult
import com.caltevan.client.data.entity.online.CallBusinessInfo
import com.caltevan.client.data.entity.online.CarpoolOrder
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.main.PayActivity
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.client.util.CarTextUtil
import com.caltevan.client.util.RxViewUtils
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.R as LibR
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ImageUtil
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.PicassoUtil
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import p2.AddressResultCallback

import e5.PreAddPrice

import commonlisteners.HorizontalCalendarClickListener

import click.ChildClickListener

import marker.RouteMarkerClickListener

import model.CarOrderModel
import model.JsonParams

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import onlinerun.FindViewListener
import onlinerun.LeftTimeListener
import k4.LocationCallback
import onlinerun.PrepaidClickListener
import onlinerun.PrepaidDismissListener
import onlinerun.QrDismissListener
import onlinerun.RefreshRunnable
import onlinerun.RepeatLocationListener
import onlinerun.RuleDialogListener
import onlinerun.StateHandlerCallback
import onlinerun.TakeViewListener

import popup.QrCodePopup

import listener.ReportMapClickListener

import route.DispatchState
import route.OrderState
import route.OrderStatus
import route.OrderType
import route.PageType

import java.util.ArrayList
import java.util.HashMap

/**
 * 行程中页面
 */
class OnlineRunActivity : BaseOnlineActivity<OnlineRunPresenter, ActivityCarOnlineMapBinding>(),
    OnlineRunPresenter.OnlineMapView {
    /**
     * Finding-car panel created anew by each notifyOrderPrePrice call; it stays null until then,
     * and addPriceSuccess does nothing while it is null.
     */
    var findView: FindView? = null
    /**
     * Trip panel created once in notifyOrderDetail and reused on later calls; notifyCarpoolOrders
     * and notifyChangePopup do nothing while it is null.
     */
    var takeView: TakeView? = null
    /**
     * Start and end points rebuilt from the order at the end of notifyOrderDetail; they feed map
     * markers and the search page's startLatLng.
     */
    var startBean: SearchBean? = null
    var endBean: SearchBean? = null
    /**
     * Latest recommended-car popup; showRecommendPopup dismisses the old one before replacing it,
     * and its countdown callback is removed before each dismissal here.
     */
    var recommendPopup: OnlineRecommendPopup? = null
    /**
     * Carries the map message codes 2 and 3; it is created at the end of initCreate, and the safe
     * calls skip any send made while it is still null.
     */
    var stateHandler: MyHandler? = null

    /**
     * Both launchers are created by registerForActivityResult in initCreate, which AndroidX
     * requires to happen before the activity reaches STARTED.
     */
    var searchLauncher: ActivityResultLauncher<Intent>? = null
    var payLauncher: ActivityResultLauncher<Intent>? = null

    var savedIndex: Int = 0
    /**
     * Start point of the carpool currently drawn, built from the carpool order;
     * notifyCarpoolOrders compares its name and address to detect a moved start.
     */
    var carpoolStartBean: SearchBean? = null
    /**
     * These three popups are closed together by dismissPopups before a new prepaid-related popup
     * is shown.
     */
    var prePaymentPopup: OnlinePrepaidPopup? = null
    var errorPopup: TextPopup? = null
    var qrPopup: QrCodePopup? = null
    /**
     * refreshHandler and refreshTask work as a pair: postRefresh runs the task 10 ms later on this
     * handler.
     */
    var refreshHandler: MyHandler? = null
    var refreshTask: RefreshRunnable? = null

    // 地图消息类型：2 待派车，3 行程中
    var messageWhat: Int = 2
    /**
     * Last known order state; it is reset to OTHER before every full reload so that the next
     * heartbeat state, whatever it is, counts as a change in onOrderState.
     */
    var orderState: OrderState? = OrderState.OTHER
    /**
     * Only changeOrderState's navigation branch updates this, and onOrderState compares each
     * heartbeat's dispatch state against it.
     */
    var redispatchState: DispatchState? = DispatchState.NO_REDISPATCH
    /**
     * The main order number and carpool id last drawn by notifyCarpoolOrders; resetting both to ""
     * forces the next call to redraw the whole carpool.
     */
    var lastOrderNo: String? = ""
    var lastCarpoolId: String = ""
    /**
     * Filled from ApplyResult.prepayOrderNo when a destination change needs prepayment.
     */
    var prePayOrderNo: String = ""

    /**
     * Steps run in this order: layout binding, result launchers, refresh task, map setup,
     * location, heartbeat stop, network watcher, back button, order load, then the state handler
     * and the IM banner click.
     */
    public override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_map)
        searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddressResultCallback(9, this))
        payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReportMapClickListener(8, this))

        refreshHandler = MyHandler(mContext)
        refreshTask = RefreshRunnable(this)

        /*地图相关初始化*/
        tMapWidget = TxOnlineMap(mContext)
        tMapWidget.upCenterPoint()
        // The map widget goes into the layout before refreshMap and the rule-dialog listener are
        // applied.
        mDataBinding?.onlineMapLayout?.addView(tMapWidget)
        tMapWidget.refreshMap()
        tMapWidget.setOnRuleDialogListener(RuleDialogListener(this))

        /*设置定位信息*/
        doLocation(false, "授权位置权限，可显示您的当前位置", LocationCallback(this))

        /* 初始化页面：网络监听、标题、订单流程状态 */
        stopHeartbeat()
        LogF.w("ONLINE_LOG_HEART", "初始化界面,停止心跳")
        // Paired with unregisterWifiReceiver in onDestroy.
        mDataBinding?.onlineRunWifiView?.registerWifiChange()

        /*标题栏*/
        mDataBinding?.onlineMapTitle?.setOnBackListener(ChildClickListener(10, this))

        /*获取订单详情*/
        val extras = intent.extras
        // With no extras at all, nothing is loaded and the page stays open; with extras but no
        // orderNo key, the page closes.
        if (extras != null) {
            if (extras.containsKey("orderNo")) {
                val orderNo = intent.extras?.getString("orderNo")
                // A null state asks the presenter for a plain load; the result comes back through
                // notifyOrderDetail or notifyOrderPrePrice.
                mPresenter.loadOrderDetailWithStatus(orderNo, null)
            } else {
                finish()
            }
        }
        // Created after the load request, so an answer sent before this line would find
        // stateHandler null.
        stateHandler = MyHandler(mContext, StateHandlerCallback(this))

        RxViewUtils.clicks(mDataBinding?.imNewMsgView, HorizontalCalendarClickListener(12, this))
    }

    /**
     * 临表页处理事件，切换
     *
     * @param businessInfo 临表页数据
     */
    fun startPriceActivity(businessInfo: CallBusinessInfo) {
        // cityNo is read from the current order detail and is null if no detail has loaded yet;
        // isReserved is always false on this path.
        val intent: Intent
        // Only carpooled "1" opens the carpool price page.
        if (businessInfo.carpooled == "1") {
            intent = Intent(mContext, OnlinePriceCarpool::class.java)
        } else {
            intent = Intent(mContext, OnlinePriceActivity::class.java)
        }
        intent.putExtra("businessInfo", businessInfo)
        intent.putExtra("tradeTypeNo", businessInfo.bizNo)
        intent.putExtra("cityNo", mPresenter.orderDetail?.cityNo)
        intent.putExtra("isReserved", false)
        customStartActivity(intent)
    }

    /**
     * 路线规划获取的业务列表处理
     *
     * @param prePrice 业务信息
     */
    fun startRoutePrice(prePrice: RouteBusinessInfo) {
        // Same page choice as startPriceActivity, but it is decided by isCarpool() and passes the
        // route info under the "prePrice" key.
        val intent: Intent
        if (prePrice.isCarpool()) {
            intent = Intent(mContext, OnlinePriceCarpool::class.java)
        } else {
            intent = Intent(mContext, OnlinePriceActivity::class.java)
        }
        intent.putExtra("prePrice", prePrice)
        intent.putExtra("tradeTypeNo", prePrice.bizNo)
        intent.putExtra("cityNo", mPresenter.orderDetail?.cityNo)
        intent.putExtra("isReserved", false)//非预约单
        customStartActivity(intent)
    }

    /**
     * A null state does nothing. A finished or cancelled state jumps to the detail page. A
     * navigation state stores the new dispatch state and reloads with the known state. Any other
     * state does nothing, and redispatchState is then left as it was.
     */
    fun changeOrderState(orderNo: String?, orderState: OrderState?, redispatchState: DispatchState?, orderStatus: OrderStatus) {
        if (orderState != null)
            if (OnlineHelper.isFinishState(orderState, orderStatus)) {//完成或取消
                jumpToOrderDetail(orderNo)
            } else if (OnlineHelper.isNaviState(orderState, redispatchState)) {
                this.redispatchState = redispatchState
                mPresenter.loadOrderDetailWithStatus(orderNo, orderState)
            }
    }

    /*推荐车辆确认或拒绝*/
    fun recommendConfirm(simpleCar: CarOrderInfo.RecommendCar, confirm: Boolean) {
        // Builds a three-key JSON request. For example, confirm = true gives state "confirmed",
        // and a missing order number is sent as "". No request is made when the presenter has no
        // model, and RecommendConfirmCallback handles the reply.
        val presenter = mPresenter
        val orderNo = presenter.orderDetail?.orderNo
        val vehicleNo = simpleCar.vehicleNo
        val map = HashMap<String, String>(3)
        map["orderNo"] = orderNo ?: ""
        map["state"] = if (confirm) "confirmed" else "refused"
        map["vehicleNo"] = vehicleNo
        val model = presenter.mModel
        if (model != null) {
            val callback = RecommendConfirmCallback(presenter)
            val body = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                JsonParams.buildParams("confirmRecommendCar", map))
            model.setSubscribe(model.api.confirmRecommendCar(body), callback)
        }
    }

    /**
     * Launched through payLauncher, so the result reaches the ReportMapClickListener registered in
     * initCreate; overridePendingTransition(0, 0) turns off the switch animation.
     */
    override fun jumpToPrepaidPay(url: String, orderNo: String) {
        val intent = Intent(this@OnlineRunActivity, PayActivity::class.java)
        intent.putExtra("title", "")
        intent.putExtra("url", url)
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("bizType", BizType.CAR_HAILING.value)
        intent.putExtra("pageType", PageType.ONLINE_MAP.value)
        intent.putExtra("isTip", true)
        payLauncher?.launch(intent)
        this.overridePendingTransition(0, 0)
    }

    /*点击IM新消息提示，进入聊天页*/
    fun onNoticeClick() {
        // Opens chat only when the banner holds a message, but the banner is hidden in both cases.
        val noticeInfo = mDataBinding?.imNewMsgView?.curMsg

        if (noticeInfo != null) {
            val tradeNo = noticeInfo.orderNo ?: ""
            val intent = Intent(this@OnlineRunActivity, OnlineChatActivity::class.java)
            val bundle = Bundle()
            bundle.putString("orderNo", tradeNo)
            bundle.putString("title", null)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        mDataBinding?.imNewMsgView?.hide()
    }

    /**
     * The pending countdown callback is removed first, so it does not run after the popup is
     * dismissed.
     */
    override fun notifyRecommend() {
        recommendPopup?.let {
            it.handler?.removeCallbacks(it.countdownTask)
            it.dismiss()
        }
    }

    /**
     * Price rules are applied only in trip mode (code 3); in waiting mode the call is ignored.
     */
    override fun notifyPriceRule() {
        if (messageWhat == 3)
            tMapWidget.setPriceRule(mPresenter.ruleList)
    }

    override fun setFindViewSeconds(seconds: Int, prePriceBean: PreAddPrice) {
        findView?.setSeconds(seconds)
        findView?.setPreAddPrice(prePriceBean)
    }

    /**
     * Updates the trip panel's score, then the recommend popup if one exists. For example, "4.5"
     * draws 4.5 of 5 stars and shows "4.5", while a score that does not parse as a float falls
     * into the catch and shows zero stars and "0".
     */
    override fun setStarValue(body: StarRating) {
        takeView?.setStarValue(body.score ?: "")
        recommendPopup?.let { popup ->
            val score = body.score ?: ""
            if (popup.starView != null || popup.starValueView != null) {
                val activity = popup.activity
                if (activity != null) {
                    try {
                        if (!TextUtil.isEmptyString(score) || score.toFloat() != 0.0f) {
                            popup.starView.setImageBitmap(ImageUtil.getStarImage(score.toFloat(), 5, activity))
                            popup.starValueView.text = score
                        }
                    } catch (e: NumberFormatException) {
                        popup.starView.setImageBitmap(ImageUtil.getStarImage(0.0f, 5, activity))
                        popup.starValueView.text = "0"
                    }
                }
            }
        }
    }

    /**
     * Extends the search only when the finding-car panel exists, then tells the user the search
     * range was widened.
     */
    override fun addPriceSuccess() {
        if (findView == null) {
            return
        }
        findView?.addPriceSuccess()
        toast("已扩大寻车范围，继续努力为您寻车......")
    }

    /**
     * Each presenter gets its own new CarOrderModel.
     */
    public override fun initPresenter() = OnlineRunPresenter(this, this, CarOrderModel())

    /**
     * After super, this clears popups, removes all handler callbacks, stops and destroys the map,
     * stops the find timer, cancels the recommend countdown and unregisters the network watcher.
     */
    public override fun onDestroy() {
        super.onDestroy()
        dismissPopups()
        // Passing null to removeCallbacksAndMessages removes every pending message and runnable on
        // the handler.
        stateHandler?.removeCallbacksAndMessages(null)
        refreshHandler?.removeCallbacksAndMessages(null)
        tMapWidget?.stopSynchro()
        tMapWidget?.onDestroy()
        findView?.stopTimer()
        recommendPopup?.let {
            it.handler?.removeCallbacks(it.countdownTask)
            it.dismiss()
        }
        mDataBinding?.onlineRunWifiView?.unregisterWifiReceiver()
    }

    /*10ms后执行刷新任务*/
    fun postRefresh() {
        // Recreates the handler if it was cleared, and does nothing when refreshTask is null; it
        // is called after a QR popup is shown.
        if (refreshHandler == null) refreshHandler = MyHandler(mContext)
        val task = refreshTask
        if (task != null) {
            refreshHandler?.postDelayed(task, 10L)
        }
    }

    /**
     * Other prepaid popups are closed first, so only the error shows; keeping it in errorPopup
     * lets dismissPopups close it later.
     */
    override fun showPrepaidErrorPopup(error: String) {
        dismissPopups()
        val errorPopup = TextPopup(this)
        errorPopup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON)
        errorPopup.setContentWithColor(ContextCompat.getColor(this, R.color.dim), error)
        errorPopup.rightButton.text = "我知道了"
        errorPopup.togglePopup()
        this.errorPopup = errorPopup
    }

    /**
     * Shows the QR code only when both the expiry time is non-zero and the code is non-empty;
     * otherwise the call does nothing.
     */
    override fun notifyQrPrePayDetail(time: Long, code: String) {
        if (time != 0L && !TextUtil.isEmptyString(code)) {
            val popup = QrCodePopup(mContext)
            popup.setQrCode(code)
            popup.setExpireTime(time)
            qrPopup = popup
            popup.showPopup()
            qrPopup?.setOnDismissListener(QrDismissListener(this))
            postRefresh()
        }
    }

    /**
     * Acts only while driving and when a trip panel exists. An already-prepaid amount is passed
     * only when it is above zero: "12.5" is passed as it is, while "0" becomes "".
     */
    override fun notifyChangePopup(startInfo: SearchBean, searchBean: SearchBean, prePrice: String, alreadyPrepayAmount: String?) {

        if (takeView != null && orderState == OrderState.DRIVING) {
            val isOffLine = mPresenter.orderDetail?.isOrderType(OrderType.OFFLINE) == true
            takeView?.showChangePopup(startInfo, searchBean, prePrice,
                if (TextUtil.strToFloat(alreadyPrepayAmount) > 0.0f) alreadyPrepayAmount else "", isOffLine)
        }
    }

    /**
     * If prepayment is needed, a prepaid popup with the amount is shown. Otherwise the heartbeat
     * and track sync stop, the state is reset, and the whole order reloads.
     */
    override fun notifyChangeSucceed(startInfo: SearchBean, result: ApplyResult) {
        if (result.isNeedPrepaid()) {
            dismissPopups()
            prePayOrderNo = result.prepayOrderNo
            val payPopup = OnlinePrepaidPopup(mContext)
            payPopup.priceView.text = result.prepayAmount
            payPopup.listener = PrepaidClickListener(this, result)
            if (payPopup.isShowing) {
                payPopup.dismiss()
            } else {
                payPopup.animationStyle = LibR.style.PickerDialogStyle
                payPopup.showAtLocation(payPopup.contentView, Gravity.TOP, 0, 0)
            }
            prePaymentPopup = payPopup
            // PrepaidDismissListener receives this activity when the prepaid popup closes.
            payPopup.setOnDismissListener(PrepaidDismissListener(this))

        } else {
            LogF.w("ONLINE_LOG_HEART", "重新获取订单详情,停止心跳")
            stopHeartbeat()
            tMapWidget?.stopSynchro()
            orderState = OrderState.OTHER
            val presenter = mPresenter
            presenter.loadOrderDetailWithStatus(presenter.orderDetail?.orderNo, null)
        }
    }

    /**
     * A new main order or carpool id triggers a full redraw: markers, order, start marker and
     * track sync on the carpool id. The same pair with a changed start name or address redraws
     * only the start marker. For example, if carpool "C1" keeps its id but gets a new start name,
     * only the marker is redrawn.
     */
    override fun notifyCarpoolOrders(carpoolBean: CarpoolOrder?) {

        if (takeView == null) {
            return
        }

        if (carpoolBean == null) {
            takeView?.setLeftTime(null)
            return
        }

        val orderNo = mPresenter.orderDetail?.mainOrderNo
        val carpoolId = carpoolBean.carpoolId
        // Compares the main order number, not the order's own number, so all orders in one main
        // order share one redraw.
        if (orderNo != lastOrderNo || carpoolId != lastCarpoolId) {
            lastOrderNo = orderNo
            lastCarpoolId = carpoolId!!
            takeView?.setCarpoolData(carpoolBean.carpoolId, mPresenter.orderDetail?.orderNo == carpoolBean.orderNo)
            tMapWidget.removeOnlineMark()
            tMapWidget.setOrder(carpoolBean, mPresenter.orderDetail?.carInfo?.carType)

            carpoolStartBean = OnlineHelper.changeCarpoolToSearchBean(carpoolBean, mPresenter.orderDetail?.regionCode)
            tMapWidget.addDefaultMarkPopup(null, carpoolStartBean)
            tMapWidget.initLocusSynchro(carpoolBean.carpoolId)
            tMapWidget.startSynchro()
        } else if (carpoolBean.startName != carpoolStartBean?.poiName || carpoolBean.startAddress != carpoolStartBean?.poiAddress) {
            tMapWidget.removeOnlineMark()

            carpoolStartBean = OnlineHelper.changeCarpoolToSearchBean(carpoolBean, mPresenter.orderDetail?.regionCode)
            tMapWidget.addDefaultMarkPopup(null, carpoolStartBean)
        }
    }

    override fun notifyToSearchTarget(city: TargetModel) {

        // Needs the car's map position; without it the search page is not opened.
        if (tMapWidget.carLatLng == null) {
            return
        }

        val intent = Intent(mContext, HailingSearch::class.java)
        intent.putExtra("pageType", 1)
        intent.putExtra("location", tMapWidget.carLatLng)
        intent.putExtra("city", city)
        intent.putExtra("startLatLng", startBean?.latLng)
        // The picked address returns through searchLauncher to the AddressResultCallback
        // registered in initCreate.
        searchLauncher?.launch(intent)
        this.overridePendingTransition(0, 0)
    }

    /**
     * Finished orders jump away before the start and end points are rebuilt. Unassigned orders
     * that are not being redispatched only request the pre-add-price data. Every other state
     * switches to trip mode and starts the heartbeat.
     */
    override fun notifyOrderDetail() {
        val orderDetail = mPresenter.orderDetail
        if (orderDetail == null) {
            return
        }

        // The map receives the order before any state check, so it also sees finished orders.
        tMapWidget.setOrder(orderDetail)

        // orderState is set before jumpToOrderDetail, because that method reads the field to
        // decide whether to close the page.
        if (orderDetail.isFinished()) {
            orderState = orderDetail.orderState
            jumpToOrderDetail(orderDetail.orderNo)
            return
        }

        when {
            orderDetail.isOrderState(OrderState.UNASSIGN)
                    && !orderDetail.isRedispatchState(DispatchState.REDISPATCHING) -> {
                //持续获取待司机接单车型调价倍量信息
                val presenter = mPresenter
                // The pre-add-price request is sent with an empty parameter map and is skipped
                // when the presenter has no model.
                val map = HashMap<String, String>(0)
                val model = presenter.mModel
                if (model != null) {
                    model.getPreAddPrice(map, PreAddPriceCallback(presenter))
                }
            }

            else -> {
                orderState = orderDetail.orderState
                messageWhat = 3

                val intent = Intent()
                // The broadcast carries only this action string and no extras.
                intent.action = "com.caltevan.client.car.online.presenter.PriceRuleReceiver"
                sendBroadcast(intent)

                tMapWidget?.refreshMap()
                // Trip mode sends code 3 at once, while waiting mode sends code 2 after 300 ms.
                stateHandler?.sendEmptyMessage(messageWhat)
                mDataBinding?.onlineTabShadow?.visibility = View.GONE
                mDataBinding?.onlineMapTitle?.setTitle(mPresenter.orderDetail?.orderState?.getName())

                // takeView is reused, so it must first be detached by removeAllViews; adding a
                // view that still has a parent throws IllegalStateException.
                mDataBinding?.onlineBusiness?.removeAllViews()
                if (takeView == null) {
                    takeView = TakeView(this)
                    takeView?.setOnTake(TakeViewListener(this))
                }
                takeView?.setChatView(mPresenter.orderDetail?.hasUnreadMessage() == true)
                takeView?.setChatViewGone(mPresenter.orderDetail?.isImEnabled() != true)
                takeView?.setDriverInfo(mPresenter.orderDetail)
                mDataBinding?.onlineBusiness?.addView(takeView)
                LogF.w("ONLINE_LOG_HEART", "行程中,开启心跳")
                startRunHeartbeat()
            }
        }

        // Reached from both the unassigned and trip branches; the points are built from the same
        // order just drawn.
        startBean = null
        endBean = null
        startBean = OnlineHelper.searchBeanStart(orderDetail)
        endBean = OnlineHelper.searchBeanEnd(orderDetail)
        setSearchInfo(startBean, endBean, orderDetail)
    }

    /**
     * Sets waiting mode and sends code 2 after 300 ms even when no order detail is loaded. The
     * panel setup below runs only when a detail exists.
     */
    override fun notifyOrderPrePrice(prePrice: PreAddPrice, outSideRobbed: Boolean) {
        val orderNo = prePrice.orderNo
        orderState = OrderState.UNASSIGN
        messageWhat = 2

        mDataBinding?.onlineTabShadow?.visibility = View.GONE
        mDataBinding?.onlineMapTitle?.setTitle("等待应答")
        mDataBinding?.onlineBusiness?.removeAllViews()
        stateHandler?.sendEmptyMessageDelayed(messageWhat, 300L)
        if (mPresenter.orderDetail == null) return

        // A new FindView is created on each call and tied to this prePrice's order number.
        findView = FindView(this, FindViewListener(this, orderNo))

        // Reserved orders show their reserved time; other orders may offer extra business types.
        if (mPresenter.orderDetail?.isReserved() == true) {
            findView?.setReserved(mPresenter.orderDetail?.reservedTime)
        } else {
            findView?.setEnableAppendBiz(mPresenter.orderDetail?.tradeTypeNo ?: "", mPresenter.orderDetail?.appendBizInfo)
        }
        findView?.setCarpool(outSideRobbed, mPresenter.orderDetail?.carpoolType, mPresenter.orderDetail?.passengerCount ?: 0)

        findView?.setChoiceBiz(mPresenter.orderDetail?.choiceBiz)
        findView?.setPreAddPrice(prePrice)
        if (mPresenter?.orderDetail?.isOutSideRobbed() == true) findView?.setOutSideRobed()

        mDataBinding?.onlineBusiness?.addView(findView)

        val presenter = mPresenter
        // The countdown is the gap between endTime and beginTime. For example, 10:00:00 to
        // 10:03:00 on the same day gives 180000 ms, or 180 s. A missing time or a gap of zero or
        // less sets no countdown.
        val bef = prePrice.beginTime
        if (!bef.isNullOrEmpty()) {
            val aft = prePrice.endTime
            if (!aft.isNullOrEmpty()) {
                val diffInMillis =
                    DateUtil.getDateTime(prePrice.endTime, "yyyy-MM-dd HH:mm:ss") -
                            DateUtil.getDateTime(prePrice.beginTime, "yyyy-MM-dd HH:mm:ss")
                if (diffInMillis > 0L)
                    // Seconds reach the panel through the presenter's mView and not directly.
                    presenter.mView?.setFindViewSeconds((diffInMillis / 1000).toInt(), prePrice)
            }
        }

        findView?.setCityNo(mPresenter.orderDetail?.startCityNo, mPresenter.orderDetail?.isCityOpened() == true)

        LogF.w("ONLINE_LOG_HEART", "待派车,开启心跳")
        startRunHeartbeat()
    }

    /**
     * Same reload sequence as the no-prepay branch of notifyChangeSucceed, after closing the
     * prepaid popups.
     */
    override fun notifyPrePaySucceed() {
        dismissPopups()
        LogF.w("ONLINE_LOG_HEART", "重新获取订单详情,停止心跳")
        stopHeartbeat()
        tMapWidget?.stopSynchro()
        orderState = OrderState.OTHER
        mPresenter.loadOrderDetailWithStatus(mPresenter.orderDetail?.orderNo, null)
    }

    /**
     * Opens the rich-text page with the cancel-rule title and HTML.
     */
    override fun notifyCancelRule(html: String) {
        val intent = Intent(mContext, RichActivity::class.java)
        intent.putExtra("title", getString(R.string.cancel_rule))
        intent.putExtra("html", html)
        customStartActivity(intent)
    }

    /**
     * 处理地图消息：2 待派车，3 行程中
     */
    fun handleRunMessage(msg: Message) {
        // Code 2 draws the order and a find-car marker, then starts repeat location and zoom
        // gestures. Code 3 draws trip markers and starts track sync. Other codes are ignored.
        when (msg.what) {
            2 -> {
                val orderDetail = mPresenter.orderDetail

                if (orderDetail != null) {
                    tMapWidget.setOrder(orderDetail)
                    if (orderDetail.isFindCar()) {
                        tMapWidget.addFindPointMark(startBean, orderDetail.isReserved())
                    }
                }
                tMapWidget.startRepeatLocation()
                tMapWidget?.setRepeatLocationListener(RepeatLocationListener(this))
                tMapWidget.startGestureListenerForZoom()
            }

            3 -> {//同步坐标
                // If the map cannot sync yet, the current messageWhat (not msg.what) is sent again
                // after 300 ms, which repeats until sync is possible.
                if (tMapWidget.isCanSynchro) {

                    val orderDetail = mPresenter.orderDetail

                    // With no detail loaded, the message is dropped without a retry.
                    if (orderDetail == null) {
                        return
                    }

                    tMapWidget.setOrder(orderDetail)

                    val findOnBus = orderDetail.isRedispatchState(DispatchState.REDISPATCHING)//改派中
                    when {
                        // Driving or arrived: load carpool orders or clear them, set the last
                        // point from the start only if none exists, and mark the destination.
                        orderDetail.isOrderState(OrderState.DRIVING) || orderDetail.isOrderState(OrderState.ARRIVE) -> {
                            tMapWidget.setShowLocationMarker(false)//不绘制初始marker

                            if (mPresenter.orderDetail?.isCarpool() == true) {
                                mPresenter.loadCarpoolOrders(orderDetail.carpoolNo)
                            } else {
                                notifyCarpoolOrders(null)
                            }

                            if (tMapWidget.lastLatLng == null) {
                                startBean?.let {
                                    tMapWidget.setLastPoint(LatLng(it.latitude, it.longitude))
                                }
                            }
                            tMapWidget.addDefaultMarkPopup(null, endBean)
                        }
                        else -> {
                            // The order's start point becomes the last point only when none is set
                            // and no redispatch has happened.
                            if (tMapWidget.lastLatLng == null && orderDetail.isRedispatchState(DispatchState.NO_REDISPATCH)) {
                                tMapWidget.setLastPoint(orderDetail.startPoint)
                            }
                            // operateType "self" picks icon 3; any other value, including null,
                            // picks icon 2.
                            val startIcon = if (orderDetail.operateType == "self") R.mipmap.car_start_icon_3 else R.mipmap.car_start_icon_2
                            // Checked in priority order: redispatching shows a text marker,
                            // pre-assigned shows a waypoint and sets isPreSynchro, and finding car
                            // shows the default start marker. A missing startBean puts the
                            // waypoint at 0.0, 0.0.
                            if (findOnBus) {//改派
                                tMapWidget.addPointMarkByText(startBean, "正在改派中...", startIcon)
                            } else if (orderDetail.isPreAssigned()) {
                                tMapWidget.addWayPointMark(
                                        LatLng(startBean?.latitude ?: 0.0, startBean?.longitude ?: 0.0),
                                        tMapWidget.getDecView(startBean?.title, startIcon),
                                        BitmapDescriptorFactory.fromResource(startIcon).width)
                                tMapWidget.isPreSynchro = true
                            } else if (orderDetail.isFindCar()) {
                                tMapWidget.addDefaultMarkPopup(startBean, null)
                            }
                            tMapWidget?.setRepeatLocationListener(RepeatLocationListener(this))
                        }

                    }

                    // When not redispatching, carpools reset the last drawn pair so the coming
                    // notifyCarpoolOrders call does a full redraw, and other orders sync on
                    // locusId; redispatching stops sync.
                    if (!findOnBus) {//非改派
                        if (orderDetail.isCarpool()) {
                            lastCarpoolId = ""
                            lastOrderNo = ""
                            mPresenter.loadCarpoolOrders(orderDetail.carpoolNo)

                        } else {
                            tMapWidget.initLocusSynchro(orderDetail.locusId)//初始化同步
                            tMapWidget.startSynchro()
                        }
                    } else {
                        tMapWidget.stopSynchro()
                    }

                    tMapWidget.setLeftTimeListener(LeftTimeListener(this, orderDetail))
                    tMapWidget.startRepeatLocation()//开启自定义定位
                    tMapWidget.startGestureListenerForZoom()//绑定地图触摸
                } else {
                    stateHandler?.sendEmptyMessageDelayed(messageWhat, 300L)
                }
            }

            else -> {
            }
        }
    }

    /*弹出推荐车辆popup*/
    fun showRecommendPopup(simpleCar: CarOrderInfo.RecommendCar?) {
        // A null car shows nothing; otherwise any previous popup is dismissed before the new one
        // is built.
        if (simpleCar == null) {
            return
        }
        recommendPopup?.dismiss()
        val popup = OnlineRecommendPopup(mContext)
        popup.recommendListener = RouteMarkerClickListener(this, simpleCar)

        val carIconId = R.id.online_recommend_car_icon
        val popupView = popup.contentView
        val carIconView = popupView.findViewById<ImageView>(carIconId)
        val popupActivity = popup.activity
        PicassoUtil.picassoGlideRound(popupActivity, simpleCar.carIcon, R.mipmap.car_default_icon, carIconView)

        val carTypeView = popupView.findViewById<TextView>(R.id.online_recommend_car_type)
        carTypeView.text = simpleCar.carLevel.levelName + "-" + simpleCar.carModel

        popupView.findViewById<TextView>(R.id.online_recommend_car_dec).text = simpleCar.carDesc

        val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.leftToRight = carIconId
        layoutParams.leftMargin = Dip.dip2px(11)
        // The car-type text always sits 11 dp right of the icon. Without a description it is
        // centred on the icon; with one it sits 27 dp below online_recommend_dec.
        if (TextUtil.isEmptyString(simpleCar.carDesc)) {
            layoutParams.topToTop = carIconId
            layoutParams.bottomToBottom = carIconId
        } else {
            layoutParams.topMargin = Dip.dip2px(27)
            layoutParams.topToBottom = R.id.online_recommend_dec
        }
        carTypeView.layoutParams = layoutParams

        // Shows the driver's order count followed by the order unit.
        popupView.findViewById<TextView>(R.id.online_recommend_driver_orders).text = "${simpleCar.driverOrders}单"

        val driverHeadView = popupView.findViewById<ImageView>(R.id.online_recommend_driver_head)
        PicassoUtil.picassoGlideRound(popupActivity, simpleCar.driverHead, R.mipmap.car_driver_head_default, driverHeadView)
        popupView.findViewById<TextView>(R.id.online_recommend_driver_name).text = simpleCar.driverName

        popupView.findViewById<TextView>(R.id.online_recommend_price).text = TextUtil.subZeroAndDot(simpleCar.price)

        val disView = popupView.findViewById<TextView>(R.id.online_recommend_dis)
        // The discount line appears only for a discount above zero, with the amount highlighted.
        if (simpleCar.discount > 0.0) {
            disView.visibility = View.VISIBLE
            val mon = TextUtil.subDoubleText(simpleCar.discount)
            disView.text = TextUtil.getSpannableString(popupActivity, "券已抵扣${mon}元", mon, R.color.cyclic_orange)
        } else {
            disView.visibility = View.GONE
        }

        val infoView = popupView.findViewById<TextView>(R.id.online_recommend_info)
        // Distance is divided by 1000 before the kilometre unit is added, so 2500 gives 2.5. The
        // distance and time parts are both highlighted in the text.
        val disText = TextUtil.subZeroAndDot(simpleCar.distance / 1000.0) + "公里"
        val timeText = CarTextUtil.formatMinutes(simpleCar.duration) + "分钟"
        val infoText = "距您${disText}，预计$timeText"
        val highlights = ArrayList<String>()
        highlights.add(disText)
        highlights.add(timeText)
        infoView.text = TextUtil.getSpannableStrings(popupActivity, infoText, highlights, R.color.orange_3)

        // countdown is set on the class and not on this popup, so it is shared by all instances;
        // the countdown task first runs one second later.
        OnlineRecommendPopup.countdown = simpleCar.countdown
        popup.handler.postDelayed(popup.countdownTask, 1000L)
        if (popup.isShowing) {
            popup.dismiss()
        } else if (!popupActivity.isFinishing) {
            popup.animationStyle = LibR.style.PickerDialogStyle
            popup.showAtLocation(popupView, Gravity.TOP, 0, 0)
        }
        recommendPopup = popup
    }

    /**
     * Starts the heartbeat with the current order number and state, then registers a new listener
     * object; every method below reads the activity's fields at call time.
     */
    fun startRunHeartbeat() {
        startHeartbeat(mPresenter.orderDetail?.orderNo, mPresenter.orderDetail?.orderState)
        setOnlineRunningListener(object : HeartModule.OnlineRunningListener {
            // A count above zero shows the unread mark, and IM being disabled hides the chat
            // entry.
            override fun notifyIM(count: Int, enabled: Boolean) {
                takeView?.setChatView(count > 0)
                takeView?.setChatViewGone(!enabled)
            }

            // The price text updates on every beat. A change is counted only for a non-null state
            // that differs from the stored one. For example, stored UNASSIGN and reported DRIVING:
            // the state is stored, the find timer stops, and changeOrderState runs.
            override fun onOrderState(order: CarOrderInfo, price: String) {
                LogF.w("ONLINE_LOG_BUSINESS", "OnlineRunActivity onOrderState 订单状态：" + order.state)
                tMapWidget.setPriceText(price)
                val newState = order.orderState
                val newDispatchState = order.redispatchState
                val stateChanged = newState != null && newState != orderState
                val dispatchChanged = newDispatchState != null && newDispatchState != redispatchState
                if (stateChanged || dispatchChanged) {
                    orderState = newState
                    findView?.stopTimer()
                    changeOrderState(order.orderNo, newState, newDispatchState, order.state)
                }
            }

            // For carpools, a blank carpool number reloads the whole order, while a known one
            // loads only carpool orders; non-carpool orders clear carpool data.
            override fun refreshCarpool(isCarpool: Boolean) {
                if (isCarpool) {
                    val carpoolNo = mPresenter.orderDetail?.carpoolNo
                    if (carpoolNo.isNullOrBlank()) {
                        mPresenter.loadOrderDetailWithStatus(mPresenter.orderDetail?.orderNo, null)
                    } else {
                        mPresenter.loadCarpoolOrders(mPresenter.orderDetail?.carpoolNo)
                    }
                } else {
                    notifyCarpoolOrders(null)
                }
            }

            override fun refreshOutSide() {
                findView?.setOutSideRobed()
            }

            // An empty payload is ignored. Otherwise the JSON becomes a recommended car, its popup
            // is shown, and the driver's rating is requested by phone number.
            override fun refreshRecommend(recommend: String?) {
                if (TextUtil.isEmptyString(recommend)) {
                    return
                }
                val recommendBean = JasonParsons.parseToObject(recommend, CarOrderInfo.RecommendCar::class.java)
                showRecommendPopup(recommendBean)

                //获取推荐司机评分
                val presenter = mPresenter
                val phone = recommendBean.driverPhone
                val map = HashMap<String, String>(1)
                map["rateTargetPhone"] = phone
                val model = presenter.mModel
                if (model != null) {
                    model.getDriverStarRating(map, StarRatingCallback(presenter))
                }
            }

            // Reloads only when a pre-assigned trip was syncing and the order is now taken. The
            // flag then becomes !robbed: true then robbed gives one reload and sets the flag
            // false, so later taken reports do not reload again.
            override fun refreshTrip(robbed: Boolean) {
                if (tMapWidget.isPreSynchro && robbed) {
                    mPresenter.loadOrderDetailWithStatus(mPresenter.orderDetail?.orderNo, null)
                }
                tMapWidget.isPreSynchro = !robbed
            }

            override fun notifyNoticeInfo(notice: CarOrderInfo.NoticeInfo) {
                if (notice != null) {
                    mDataBinding?.imNewMsgView?.setNewMsg(notice)
                }
            }
        })
    }

    /**
     * Stops the heartbeat before leaving. The page closes only when the stored orderState is
     * COMPLETE, so other finished states such as cancelled keep this page under the detail page.
     */
    fun jumpToOrderDetail(orderNo: String?) {
        LogF.w("ONLINE_LOG_HEART", "跳转到订单详情页,停止心跳")
        stopHeartbeat()
        this@OnlineRunActivity.jumpToDetail(mPageType, orderNo)
        LogF.w("ONLINE_LOG_BUSINESS", "OnlineRunActivity jumpToDetail：$orderState")
        if (orderState == OrderState.COMPLETE) { //已完成状态，退出页面
            finish()
        }
    }


    /**
     * Passes orderNo, which initCreate requires, and pageType.
     */
    object Launcher {
        @JvmStatic
        fun start(activity: IBaseActivity, orderNo: String?, pageType: Int) {
            val intent = Intent(activity, OnlineRunActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("pageType", pageType)
            activity.customStartActivity(intent)
        }
    }


    /**
     * On the online-map page type, back opens the home screen with an empty order number and index
     * 0, then calls CacheActivity.finishActivity(); other page types just finish. It returns false
     * for every key.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPageType == PageType.ONLINE_MAP.value) {
                OnlineHomeFragment.startFromOrderNo(this@OnlineRunActivity, "", 0)
                CacheActivity.finishActivity()
            } else {
                this@OnlineRunActivity.finish()
            }
        }
        return false
    }

    /**
     * Closes the error, prepaid and QR popups; the recommend popup is handled separately.
     */
    fun dismissPopups() {
        errorPopup?.dismiss()
        prePaymentPopup?.dismiss()
        qrPopup?.dismiss()
    }


    companion object {
        const val defaultStateCode = 0
    }


}

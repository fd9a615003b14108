/*
 * Shows a single ride-hailing order, identified by the "orderNo" intent extra, on a map screen and
 * drives its payment. initCreate starts loading the order through OnlineOrderDetailPresenter. The
 * presenter's callbacks then reach this activity through the notify* methods. notifyOrderDetail
 * places the markers, requests the driven track and, for completed orders, calls checkMemberOrPay,
 * which either asks for member cards by trade type or opens the pay popup at once. Choices in the
 * pay popup go to payWithCoupon or to member-card queries, and refreshMemberPrice recomputes the
 * shown price from the presenter's cardInfo. QR payment starts the orderStatusPoller chain on
 * pollHandler, and onDestroy removes it.
 */
package com.caltevan.client.car.online

import androidx.databinding.ViewDataBinding
import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import action.AddressItemClickListener
import action.ConfirmClickListener
import click.CloseClickListener
import com.caltevan.base.BaseApplication
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.CommentInfo
import com.caltevan.base.data.global.CommentedInfo
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.member.MemberCardPopup
import com.caltevan.base.member.MemberRightDetail
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.web.BaseWebActivity
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarOnlineOrderDetailBinding
import com.caltevan.client.car.online.presenter.InnerPayCallback
import com.caltevan.client.car.online.presenter.MatchMemberCardCallback
import com.caltevan.client.car.online.presenter.MemberCardOneCallback
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter
import com.caltevan.client.car.online.presenter.OrderStatusCallback
import com.caltevan.client.car.online.presenter.OrderTrackCallback
import com.caltevan.client.car.online.presenter.PayResultCallback
import com.caltevan.client.car.online.presenter.PrePayOrderCallback
import com.caltevan.client.car.online.presenter.ScanPayCallback
import com.caltevan.client.car.online.presenter.TradeTypeCardCallback
import com.caltevan.client.car.online.presenter.TyingCouponCallback
import com.caltevan.client.car.online.presenter.UserInfoCallback
import com.caltevan.client.car.online.widget.OnlinePayPopup
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.RoutePathInfo
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.client.mvp.UtilCarActivity
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.Arith
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.ScreenUtil
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import listener.LineAreaCallback
import listener.OnCancelListener
import listener.OnCommentListener
import listener.OnPayListener
import model.JsonParams
import popup.QrCodePopup
import popup.TripDetailPopup
import com.caltevan.base.data.enums.BenefitType
import route.OrderStatus
import route.PageType
import com.caltevan.base.data.enums.ProtocolType
import route.SwitchUtil

/**
 * Reads and writes shared order state only through the presenter: orderDetail, cardInfo,
 * memberLines, trackList and userInfo. It rebuilds its popups from that state whenever a callback
 * fires.
 */
class OnlineOrderDetail : BaseOnlineActivity<BaseCarPresenter<*, *>, ViewDataBinding>(), OnlineOrderDetailPresenter.OnlineView {

    /**
     * 更新订单状态
     */
    var pollHandler: MyHandler? = null

    /**
     * 会员卡
     */
    var memberCardPopup: MemberCardPopup? = null

    /**
     * Holds the pay popup that notifyPayPopup built most recently. refreshMemberPrice and the
     * member-card popup's onSubmit update this instance, so it must be assigned before they run.
     */
    var onlinePayPopup: OnlinePayPopup? = null

    /**
     * Set by notifyQrPrePayDetail. It is dismissed when the QR payment finishes, when the prepay
     * result arrives, or when the screen closes.
     */
    var qrCodePopup: QrCodePopup? = null

    /**
     * Assigned by showTripDetail so that dismissAllPopups can close it.
     */
    var tripDetailPopup: TripDetailPopup? = null

    /**
     * Read by fitMapToRoute as the only anchor point when the order's own start is not valid.
     */
    var startLocation: LocationBean? = null

    /**
     * Stays an empty string if the intent has no "orderNo" extra. It is used by the poller, the
     * track request, the pay-status query and the navigation after payment.
     */
    var orderNo: String = ""

    /**
     * 心跳
     */
    val orderStatusPoller: Runnable = object : Runnable {
        // Each run queries the order detail with OrderStatusCallback and then re-posts itself. The
        // first run comes 1000 ms after notifyQrPrePayDetail, then one follows every 3000 ms until
        // onDestroy removes the callback.
        @SuppressLint("SetTextI18n")
        override fun run() {
            val presenter = mPresenter as OnlineOrderDetailPresenter
            // This is false when orderDetail has not loaded yet, so the first polls may treat a
            // prepay order as a normal one.
            val isPrePay = presenter.orderDetail?.isPrePay == true
            val params = HashMap<String, String>(1)
            params["orderNo"] = orderNo
            presenter.mModel.queryOrderDetail(params, OrderStatusCallback(presenter, isPrePay))
            // Re-posting at the end keeps the poll going even if the query fails, because the next
            // run does not depend on the response.
            pollHandler?.postDelayed(this, 3000L)
        }
    }

    /**
     * The activity is passed twice, once as the context and once as the OnlineView that receives
     * the callbacks.
     */
    override fun initPresenter(): BaseCarPresenter<*, *> {
        return OnlineOrderDetailPresenter(this, this)
    }

    /**
     * The order of steps matters. orderNo must be read before loadOrderDetail, and the map widget
     * must be added to the layout before it is refreshed and starts repeated location.
     */
    override fun initCreate() {
        //设置布局
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_order_detail)
        // A missing extra gives "" rather than null, so every later request sends an empty order
        // number instead of crashing.
        orderNo = intent.extras?.getString("orderNo")?:""
        // The default status bar is turned off before the immersive mode is applied, and dark
        // status text is then set so it stays readable over the map.
        setDefaultStatusBar(false)
        //此界面沉浸式
        immersiveStatusBar()
        StatusBarUtils.setStatusTextColor(true, mContext)
        //订单状态轮询
        pollHandler = MyHandler(mContext)
        // tMapWidget is created here and has no null check before use in the notify methods, so
        // initCreate must run before any presenter callback.
        tMapWidget = TxOnlineMap(mContext)
        (mDataBinding as ActivityCarOnlineOrderDetailBinding?)?.onlineOrderMap?.addView(tMapWidget)
        tMapWidget.refreshMap()
        // Repeated location started here is stopped only in onDestroy.
        tMapWidget.startRepeatLocation()
        // The cancel, comment and pay listeners all receive this activity and are handed to the
        // order business view in one call.
        val onCommentListener = OnCommentListener(this)
        val onCancelListener = OnCancelListener(this)
        val onPayListener = OnPayListener(this)
        (mDataBinding as ActivityCarOnlineOrderDetailBinding?)?.onlineOrderBusiness?.setOrderListener(
            onCancelListener,
            onCommentListener,
            onPayListener
        )
        (mDataBinding as ActivityCarOnlineOrderDetailBinding?)
        val presenter = mPresenter as OnlineOrderDetailPresenter
        // Loading the order is started before the user-info check, so the detail request does not
        // wait for user data.
        presenter.loadOrderDetail(orderNo)
        //有缓存
        val userInfo = presenter.userInfo
        // There are three cases. If the presenter already holds a user, only orderNo is set.
        // Otherwise the first cached user is used. If the cache is null or empty, the user is
        // fetched from the server.
        if (userInfo != null) {
            presenter.orderNo = orderNo
        } else {
            val userList = presenter.userInfoCache?.queryAll()
            if (userList.isNullOrEmpty()) {
                val body = HashMap<String, String>(1)
                // The request looks the user up by the application's current userToken, sent as
                // "userNo".
                body["userNo"] = BaseApplication.getInstance().userToken
                presenter.mView.loading()
                val model = presenter.mModel
                val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                    model.getGlobalBodyParam("getByCondition", body)
                )
                // UserInfoCallback handles the response. In this branch presenter.orderNo is not
                // set here, unlike the other two branches.
                model.setSubscribe(model.commonApi.getByCondition(requestBody), UserInfoCallback(presenter))
            } else {
                // Only the first row of the cache is used, and any further rows are ignored.
                val user = userList[0]
                presenter.userInfo = user
                presenter.orderNo = orderNo
            }
        }
    }

    /**
     * 根据订单信息是否显示支付弹窗
     */
    fun checkMemberOrPay() {
        // Does nothing while the order detail is null.
        val orderDetail = (mPresenter as OnlineOrderDetailPresenter).orderDetail
        if (orderDetail != null) {
            // The server is asked for member cards only when all three conditions hold. For
            // example, a completed order with departureStand 0.0 and an open member switch sends
            // the request. The same order with departureStand 2.5 goes straight to the pay popup.
            if (orderDetail.isStatus(OrderStatus.SERVICE_COMPLETED)
                && orderDetail.departureStand == 0.0
                && !SwitchUtil.isClosed(orderDetail.memberSwitch)
            ) {
                val presenter = mPresenter as OnlineOrderDetailPresenter
                // The body carries tradeType plus an "arguments" map with the start and end
                // regions, which are used for region-based card matching.
                val params = HashMap<String, Any?>(2)
                params["tradeType"] = orderDetail.tradeType
                val regionArgs = HashMap<String, String?>(2)
                regionArgs["coupon_region_start"] = orderDetail.startRegion
                regionArgs["coupon_region_end"] = orderDetail.endRegion
                params["arguments"] = regionArgs
                // A non-cancelable loader is shown, so the user cannot dismiss it while the card
                // query runs.
                presenter.mView.loadingNoCancel()
                val model = presenter.mModel
                val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                    model.getGlobalBodyObjectParam("queryMemberCardByTradeType", params)
                )
                // TradeTypeCardCallback receives the card list for this trade type.
                model.setSubscribe(
                    model.commonApi.queryMemberCardByTradeType(requestBody),
                    TradeTypeCardCallback(presenter)
                )
            } else {
                // When there is no card query, the pay popup opens at once, and the price is then
                // refreshed with whatever cardInfo the presenter holds.
                notifyPayPopup()
                refreshMemberPrice()
            }
        }
    }

    /**
     * 订单信息展示
     */
    override fun notifyOrderDetail() {
        // Line syncing is stopped and the map center is reset before the order's own markers and
        // route take over.
        tMapWidget.stopSynchroLine()
        tMapWidget.upCenterPoint(0.5f)
        (mDataBinding as ActivityCarOnlineOrderDetailBinding?)?.onlineOrderBusiness
            ?.setOrderDetail((mPresenter as OnlineOrderDetailPresenter).orderDetail)
        val orderDetail = (mPresenter as OnlineOrderDetailPresenter).orderDetail
        if (orderDetail != null) {
            // With no valid start point, the current location is resolved through
            // LineAreaCallback. Otherwise markers are placed from the order's coordinates.
            if (!orderDetail.isStartValid) {
                doLocation(false, "", LineAreaCallback(this))
            } else {
                val isPointTwo = orderDetail.isEndValid
                var startBean: SearchBean? = null
                startBean = OnlineHelper.searchBeanStart(orderDetail)
                // The end marker is added only when the order's end point is valid. Otherwise only
                // the start is marked.
                val stopBean: SearchBean? = if (isPointTwo) {
                    OnlineHelper.searchBeanEnd(orderDetail)
                } else {
                    null
                }
                tMapWidget.addOrderMark(startBean, stopBean)
            }
            // This fit uses whatever trackList the presenter holds at this moment.
            // notifyOrderTrack fits again once the track arrives.
            fitMapToRoute(false)
            // The track is requested for every order that has already started. "3" is sent as the
            // track type exactly as written.
            if (!orderDetail.isNotStarted) {
                val presenter = mPresenter as OnlineOrderDetailPresenter
                val params = HashMap<String, String>(2)
                params["trackType"] = "3"
                params["orderNo"] = orderNo
                val model = presenter.mModel
                val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                    JsonParams.build("getTrack", params)
                )
                model.setSubscribe(model.api.getTrack(requestBody), OrderTrackCallback(presenter))
            }
            // Completed orders go on to the member-card check or the payment prompt.
            if (orderDetail.isStatus(OrderStatus.SERVICE_COMPLETED)) {
                checkMemberOrPay()
            }
        }
    }

    /**
     * 聚合支付弹窗
     */
    override fun notifyPayPopup() {
        // A new popup is built on every call, filled from the current orderDetail and memberLines,
        // and stored in onlinePayPopup at the end.
        val payPopup = OnlinePayPopup(this)
        val orderDetail = (mPresenter as OnlineOrderDetailPresenter).orderDetail
        payPopup.orderDetail = orderDetail
        val popupBinding = payPopup.binding
        if (orderDetail != null) {
            popupBinding.popupOnlinePayAmount.setExpandAmount(true)
            popupBinding.popupOnlinePayAmount.setOrderDetail(orderDetail)
            // The alternative-payment section is visible only for completed orders.
            val isCompleted = orderDetail.isStatus(OrderStatus.SERVICE_COMPLETED)
            popupBinding.popupOnlinePayOther.visibility = if (isCompleted) View.VISIBLE else View.GONE
            // A zero or negative payAmount marks the popup as a zero-amount payment. That flag is
            // passed back as isZeroPay to onPay and onOther.
            payPopup.zeroAmount = orderDetail.payAmount <= 0.0
            // The button label shows the amount formatted by TextUtil.subDoubleText between the
            // fixed Chinese prefix and suffix.
            popupBinding.popupOnlinePayButton.text =
                "直接支付" + TextUtil.subDoubleText(orderDetail.payAmount) + "元"
        }
        val cardList = (mPresenter as OnlineOrderDetailPresenter).memberLines
        // The member-card row is hidden when the presenter has no member lines, whether the list
        // is null or empty.
        if (cardList.isNullOrEmpty()) {
            popupBinding.popupOnlinePayMember.visibility = View.GONE
        } else {
            popupBinding.popupOnlinePayMember.setData(cardList)
            popupBinding.popupOnlinePayMember.visibility = View.VISIBLE
        }
        payPopup.payListener = (object : OnlinePayPopup.OnPayListener {
            // The alternative-payment button uses pay channel 1, and the main button uses
            // DEFAULT_STATE (0). Both go through payWithCoupon.
            override fun onOther(isZeroPay: Boolean) {
                payWithCoupon(this@OnlineOrderDetail, isZeroPay, 1)
            }

            override fun onPay(isZeroPay: Boolean) {
                payWithCoupon(this@OnlineOrderDetail, isZeroPay, DEFAULT_STATE)
            }

            // Fetches the full details of the tapped card by id. The list position is handed to
            // MemberCardOneCallback along with the request.
            override fun onMemberCard(cardId: String, position: Int) {
                val presenter = mPresenter as OnlineOrderDetailPresenter
                val params = HashMap<String, String>(1)
                params["memberCardId"] = cardId
                presenter.mView.loading()
                val model = presenter.mModel
                val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                    model.getGlobalBodyParam("queryMemberCardOne", params)
                )
                model.setSubscribe(
                    model.commonApi.queryMemberCardOne(requestBody),
                    MemberCardOneCallback(presenter, position)
                )
            }

            // A null card or a closed member switch clears the selected card and recomputes the
            // price locally, without any request.
            override fun onCheckMemberCard(cardInfo: MemberLineResultG?) {
                val presenter = mPresenter as OnlineOrderDetailPresenter
                if (cardInfo == null || SwitchUtil.isClosed(presenter.orderDetail?.memberSwitch)) {
                    presenter.cardInfo = null
                    refreshMemberPrice()
                    return
                }
                // Without an order detail, nothing is requested and the previous cardInfo is kept.
                val detail = presenter.orderDetail ?: return
                // This is the amount after the order discount. For example, totalAmount 30.0 minus
                // discountAmount 5.0 gives 25.0, which is sent as the string "25.0" both as
                // orderAmount and as the single product price.
                val orderAmount = detail.totalAmount - detail.discountAmount
                val params = HashMap<String, Any?>(6)
                params["memberCardId"] = cardInfo.memberCardId
                params["orderTime"] = detail.orderTime ?: ""
                params["orderAmount"] = "$orderAmount"
                params["tradeType"] = detail.tradeType
                val attachArgs = HashMap<String, String?>(2)
                attachArgs["coupon_region_start"] = detail.startRegion
                attachArgs["coupon_region_end"] = detail.endRegion
                params["attachArgs"] = attachArgs
                // The consumed items list always holds exactly one "product" entry, priced at the
                // whole discounted amount.
                val consumeItems = ArrayList<HashMap<String, String>>()
                val productItem = HashMap<String, String>(2)
                productItem["type"] = "product"
                productItem["price"] = "$orderAmount"
                consumeItems.add(productItem)
                params["orderConsumeItems"] = consumeItems
                presenter.mView.loading()
                val model = presenter.mModel
                val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                    model.getGlobalBodyObjectParam("matchTicketLineMemberCardByOrderConsumeItem", params)
                )
                // MatchMemberCardCallback receives the match result for the chosen card.
                model.setSubscribe(
                    model.commonApi.matchTicketLineMemberCardByOrderConsumeItem(requestBody),
                    MatchMemberCardCallback(presenter)
                )
            }
        })
        //显示弹窗
        payPopup.let {
            // A popup reported as already showing is dismissed instead. Otherwise it slides in
            // from the top of its own root view using PickerDialogStyle.
            if (it.isShowing) {
                it.dismiss()
            } else {
                it.animationStyle = com.caltevan.lib.R.style.PickerDialogStyle
                it.showAtLocation(it.binding.root, Gravity.TOP, 0, 0)
            }
        }
        // The popup must be stored before refreshMemberPrice, because that method writes the price
        // into onlinePayPopup.
        onlinePayPopup = payPopup
        refreshMemberPrice()
    }


    /**
     * A null route is ignored. Otherwise the line is drawn and the map refit, and fitMapToRoute
     * reads the presenter's trackList rather than this route list.
     */
    override fun notifyOrderTrack(route: List<RoutePathInfo>?) {
        route?.let {
            tMapWidget.drawOrderLine(it)
            fitMapToRoute(false)
        }
    }

    /**
     * Three paths exist. isZero wins regardless of type and starts an internal payment. type 0
     * opens the web payment page. Any other type requests a scan payment. For example, type 1 with
     * isZero false goes to the "weixin"/"SCAN" prepay.
     */
    override fun notifyMemberToPay(type: Int, isZero: Boolean) {
        if (isZero) {
            val presenter = mPresenter as OnlineOrderDetailPresenter
            val orderDetail = presenter.orderDetail
            if (orderDetail != null) {
                // The zero-amount path always uses the order's own number and trade type, even for
                // prepay orders, and null values become "".
                val orderId = orderDetail.orderNo ?: ""
                val tradeType = orderDetail.tradeType ?: ""
                val params = HashMap<String, String>(4)
                params["tradeType"] = tradeType
                params["payChannel"] = "innerpay"
                params["payTradeType"] = "APP"
                params["orderId"] = orderId
                presenter.mView.loading()
                presenter.mModel.prePay(params, InnerPayCallback(presenter))
            }
        } else if (type == 0) {
            val orderDetail = (mPresenter as OnlineOrderDetailPresenter).orderDetail
            if (orderDetail != null) {
                var orderId = orderDetail.orderNo ?: ""
                var tradeNo = orderDetail.tradeType ?: ""
                // Prepay orders pay against their prepay order number and trade type instead of
                // the main ones.
                if (orderDetail.isPrePay) {
                    orderId = orderDetail.prePayOrderNo ?: ""
                    tradeNo = orderDetail.prePayTradeType ?: ""
                }
                // The page is opened with extra query flags appended to the base pay URL, along
                // with the car-hailing business code, the current page type and the prepay flag.
                customStartWeb(
                    "",
                    UtilCarActivity.getBasePayUrl(orderId, tradeNo) + "&backToShift=1&hasCountdown=0",
                    orderDetail.orderNo,
                    BizType.CAR_HAILING.bizCode,
                    mPageType,
                    orderDetail.isPrePay
                )
            }
        } else {
            val presenter = mPresenter as OnlineOrderDetailPresenter
            val orderDetail = presenter.orderDetail
            if (orderDetail != null) {
                // This path also switches to the prepay numbers, but unlike the other paths it
                // passes nulls through into the request map.
                var tradeNo = orderDetail.tradeType
                var orderId = orderDetail.orderNo
                if (orderDetail.isPrePay) {
                    tradeNo = orderDetail.prePayTradeType
                    orderId = orderDetail.prePayOrderNo
                }
                val params = HashMap<String, String?>(4)
                params["tradeType"] = tradeNo
                params["payChannel"] = "weixin"
                params["payTradeType"] = "SCAN"
                params["orderId"] = orderId
                presenter.mView.loading()
                // ScanPayCallback handles the scan-payment response.
                presenter.mModel.prePay(params, ScanPayCallback(presenter))
            }
        }
    }

    /**
     * 主动取消
     */
    override fun notifyCancelSuccess() {
        // A successful cancel leaves the screen the same way the back flow does for non-prepay
        // orders.
        exitPage()
    }

    /**
     * 会员卡
     */
    override fun notifyMemberCard(cardResult: MemberCardResultG?, position: Int) {
        // A new card popup is created per call and replaces the memberCardPopup reference.
        val cardPopup = MemberCardPopup(mContext)
        cardPopup.protocolListener = object : MemberCardPopup.OnProtocolListener {
            override fun onProtocol() {
                jumpToProtocol(ProtocolType.MEMBER_CARD_PROTOCOL)
            }

            // The chosen benefit index is forwarded to the pay popup's member section. If no pay
            // popup exists, the choice is dropped.
            override fun onSubmit(index: Int) {
                if (onlinePayPopup != null) {
                    onlinePayPopup!!.binding.popupOnlinePayMember.setUseRight(index)
                }
            }

            override fun onDetail(benefitsItem: MemberCardResultG.BenefitsItem) {
                OnlineOrderDetail.openBenefitDetail(this@OnlineOrderDetail, benefitsItem)
            }
        }
        cardPopup.updateCardInfo(cardResult, position)
        cardPopup.toggleVisibility()
        memberCardPopup = cardPopup
    }

    /**
     * Both payment popups are closed first, and then the next screen is chosen from the page that
     * opened this one and from the result.
     */
    override fun notifyQrPrePay(result: OrderDetailResult?) {
        qrCodePopup?.dismiss()
        onlinePayPopup?.dismiss()
        // The result counts as a success only when the response exists and marks the order as
        // prepay.
        val orderSuccess = result != null && result.isPrePay
        // From the online map, the home fragment reopens the order with -2 on success and 0
        // otherwise. From the order list, a success returns to the list, and a failure goes home
        // with result type 1. From any other page, nothing is opened here.
        if (mPageType == PageType.ONLINE_MAP.pageCode) {
            OnlineHomeFragment.startFromOrderNo(
                this,
                orderNo, if (orderSuccess) -2 else 0
            )
        } else if (mPageType == PageType.ONLINE_ORDER_LIST.pageCode) {
            if (orderSuccess) {
                OnlineOrderList.launchOrderList(this@OnlineOrderDetail, orderNo)
            } else {
                jumpToHome(1)
            }
        }
        CacheActivity.finishActivity()
    }

    /**
     * 二维码支付-请求支付数据
     */
    override fun notifyQrPrePayDetail(time: Long, code: String?) {
        // Nothing is shown when the expiry time is 0 or the code is empty, and in that case the
        // poller is not started either.
        if (time != 0L && !TextUtil.isEmptyString(code)) {
            val qrCodePopup = QrCodePopup(mContext)
            qrCodePopup.setQrCode(code)
            qrCodePopup.setExpireTime(time)
            this.qrCodePopup = qrCodePopup
            qrCodePopup.showPopup()
            // 二维码弹窗关闭后查询支付结果
            this.qrCodePopup?.setOnDismissListener {
                val presenter = mPresenter as OnlineOrderDetailPresenter
                presenter.mView.loadingNoCancel()
                val params = HashMap<String, String>(2)
                params["orderNo"] = orderNo
                params["userToken"] = BaseApplication.getInstance().userToken
                presenter.mModel.queryPayStatus(params, PayResultCallback(presenter))
            }
            // Starts the status poll 1000 ms after the QR code appears. Each run then re-posts
            // itself every 3000 ms.
            pollHandler?.postDelayed(orderStatusPoller, 1000L)
        }
    }

    /**
     * Shows the error in a one-button popup. The confirm button uses ConfirmClickListener with
     * code 11, and the popup is stored in textPopup so dismissAllPopups can close it.
     */
    override fun notifyErrorPopup(error: String?) {
        val popup = TextPopup(mContext)
        popup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON)
        popup.setContentWithColor(
            ContextCompat.getColor(this, R.color.dim),
            error
        )
        popup.confirmButton.text = "我知道了"
        popup.rightListener = (ConfirmClickListener(11, this))
        popup.togglePopup()
        textPopup = popup
    }

    /**
     * Opens the pay-finish screen for this order and then closes this screen.
     */
    override fun notifyToPayFinish() {
        OnlinePayFinish.launchPayFinish(this, orderNo)
        this.finish();
    }

    /**
     * The comment-related callbacks only forward the server data to the order business view.
     */
    override fun notifyCommentContent(commentedInfo: CommentedInfo?, isCommented: Boolean) {
        (mDataBinding as ActivityCarOnlineOrderDetailBinding?)?.onlineOrderBusiness
            ?.setCommentContext(commentedInfo, isCommented)
    }

    override fun notifyCommentTemplate(template: CommentInfo?) {
        (mDataBinding as ActivityCarOnlineOrderDetailBinding?)?.onlineOrderBusiness?.setCommentTemplate(template)
    }

    override fun notifyCommentResult(isSuccess: Boolean) {
        (mDataBinding as ActivityCarOnlineOrderDetailBinding?)?.onlineOrderBusiness?.setCommentResult(isSuccess)
    }

    /**
     * Closes the QR popup once the presenter reports the QR payment result.
     */
    override fun notifyQrPayResult() {
        qrCodePopup?.dismiss()
    }

    //**********************************************************************************************

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // All popups are closed before doBack, so a confirmation dialog from doBack is not closed
        // along with them.
        dismissAllPopups()
        doBack()
    }

    /**
     * A missing detail or a non-prepay order leaves the screen at once. Prepay orders first ask
     * whether to cancel.
     */
    fun doBack() {
        val detail = (mPresenter as OnlineOrderDetailPresenter).orderDetail
        if (detail == null || !detail.isPrePay) {
            exitPage()
            return
        }
        val textPopup = TextPopup(mContext)
        // Layout mode 1 is passed to TextPopup as is, which gives the two-button layout filled
        // below.
        var textLayoutMode = 1
        textPopup.setLayoutMode(textLayoutMode)
        textPopup.setContentWithColor(
            ContextCompat.getColor(this, R.color.dim),
            "您是否要取消订单？"
        )
        val strArray = arrayOf("稍后再说", "确定取消")
        textPopup.setButtonTexts(strArray[0], strArray[1])
        // The left button uses CloseClickListener with code 8 and the right one uses
        // AddressItemClickListener with code 11. Both codes are passed as is.
        CloseClickListener(8, this).also { textPopup.leftListener = it }
        AddressItemClickListener(11, this).also { textPopup.rightListener = it }
        textPopup.togglePopup()
        this.textPopup = textPopup
    }

    /**
     * When opened from the order list, the screen just finishes. Otherwise it first goes home,
     * with result type 1 for prepay orders and DEFAULT_STATE otherwise.
     */
    fun exitPage() {
        if (mPageType != PageType.ONLINE_ORDER_LIST.pageCode) {
            val orderDetail = (mPresenter as OnlineOrderDetailPresenter).orderDetail
            // A null detail also selects type 1, but jumpToHome then does nothing because it needs
            // the detail.
            if (orderDetail == null || orderDetail.isPrePay) {
                jumpToHome(1)
            } else {
                jumpToHome(DEFAULT_STATE)
            }
        }
        this.finish();
    }


    /**
     * Recomputes the payable amount and pushes it, together with the card detail, into the current
     * pay popup. It does nothing visible when no pay popup exists.
     */
    override fun refreshMemberPrice() {
        val presenter = mPresenter as OnlineOrderDetailPresenter
        val card = presenter.cardInfo
        //更新会员卡内容
        if (card == null) {
            // With no card selected, the full order amount is shown and 0.0 is shown as the card
            // part.
            onlinePayPopup?.updatePrice(presenter.getOrderAmount(), 0.0)
            onlinePayPopup?.binding?.popupOnlinePayAmount?.refreshOrderAmount(onlinePayPopup?.orderDetail, null)
        } else {
            // Card strings are parsed with TextUtil.strToDouble before the arithmetic.
            val cardBalance = TextUtil.strToDouble(card.cardBalance)
            val cardBalanceUse = TextUtil.strToDouble(presenter.cardInfo?.cardBalanceUse)
            // The amount is order amount plus card balance minus the card balance used. For
            // example, 25 + 100 - 110 = 15. With 25 + 0 - 30 = -5, the result is clamped to 0.0 on
            // the next line.
            var amount = Arith.sub(
                Arith.add(
                    presenter.getOrderAmount(),
                    cardBalance
                ), cardBalanceUse
            )
            amount = if (amount < 0) 0.0 else amount
            // The card balance used is shown as the card's share of the payment.
            onlinePayPopup?.updatePrice(amount, cardBalanceUse)
            onlinePayPopup?.binding?.popupOnlinePayAmount?.refreshOrderAmount(
                onlinePayPopup?.orderDetail,
                presenter.cardInfo
            )
        }
    }

    /**
     * Does nothing when the detail is null. Otherwise both start and end search beans are built,
     * whether or not the end point is valid.
     */
    fun jumpToHome(resultType: Int) {
        val orderDetail = (mPresenter as OnlineOrderDetailPresenter).orderDetail
        if (orderDetail != null) {
            val startBean = OnlineHelper.searchBeanStart(orderDetail)
            val stopBean = OnlineHelper.searchBeanEnd(orderDetail)
            OnlineHomeFragment.backToHome(this, orderDetail, startBean, stopBean, resultType, false)
        }
    }

    /**
     * Gathers the points to show on the map. These are the order's start and valid end, or
     * startLocation when the start is invalid, followed by every track point.
     */
    fun fitMapToRoute(isShowButton: Boolean) {
        val orderDetail = (mPresenter as OnlineOrderDetailPresenter).orderDetail
        if (orderDetail != null) {
            val points = ArrayList<LatLng>()
            if (!orderDetail.isStartValid) {
                if (this.startLocation != null) {
                    this.startLocation?.let {
                        points.add(LatLng(it.latAsDouble, it.lngAsDouble))
                    }
                }
            } else {
                val isPointTwo = orderDetail.isEndValid
                points.add(LatLng(orderDetail.startLat, orderDetail.startLng))
                if (isPointTwo) {
                    points.add(LatLng(orderDetail.endLat, orderDetail.endLng))
                }
            }
            for (item in (mPresenter as OnlineOrderDetailPresenter).trackList) {
                // Track coordinates arrive as strings and are parsed with TextUtil.strToDouble.
                points.add(LatLng(TextUtil.strToDouble(item.lat), TextUtil.strToDouble(item.lng)))
            }
            // With two or more points the camera fits them all. With exactly one point it centers
            // on that point. With no points the camera stays where it is.
            if (points.size > 1) {
                // This computes the height value passed as the last fit argument. For example, on
                // a 2000 px screen with an 80 px status bar and no button, 2000 × 0.6 plus
                // dip2px(25) plus 80 is used. With isShowButton true, 2000 × 0.45 + 80 = 980 is
                // used.
                var showHeight = ScreenUtil.getScreenHeight(mContext).toDouble()
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext)
                showHeight = if (isShowButton) {
                    showHeight * 0.45
                } else {
                    showHeight * 0.6 + Dip.dip2px(25)
                }
                showHeight += statusBarHeight.toDouble()
                // The fit uses 60 dp, 100 dp and 60 dp as the first three padding values.
                tMapWidget.fitsWithRoute(
                    points,
                    Dip.dip2px(60),
                    Dip.dip2px(100),
                    Dip.dip2px(60),
                    showHeight.toInt()
                )
            } else if (points.size == 1) {
                // A single point is placed higher on screen, at a center ratio of 0.3, than the
                // 0.5 set in notifyOrderDetail.
                tMapWidget.upCenterPoint(0.3f)
                tMapWidget.moveCamera(points[0].latitude, points[0].longitude)
            }
        }
    }


    /**
     * Location updates and the status-poll chain are stopped here, so no order query is posted
     * after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissAllPopups()
        tMapWidget?.stopRepeatLocation()
        pollHandler?.removeCallbacks(orderStatusPoller)
    }

    /**
     * This also ends the business view's own work through its onDestroy, and it runs on back press
     * as well as on destroy.
     */
    fun dismissAllPopups() {
        textPopup?.dismiss()
        onlinePayPopup?.dismiss()
        memberCardPopup?.dismiss()
        qrCodePopup?.dismiss()
        tripDetailPopup?.dismiss()
        (mDataBinding as ActivityCarOnlineOrderDetailBinding?)?.onlineOrderBusiness?.onDestroy()
    }

    companion object {
        /**
         * Used as the main-button pay channel and as the default result type in exitPage.
         */
        const val DEFAULT_STATE = 0

        /**
         * Does nothing without an order detail. Otherwise a new trip popup is built from arrival
         * and departure times, departureStand and priceInfo, then shown from the top or dismissed
         * if it reports it is already showing.
         */
        @JvmStatic
        fun showTripDetail(detail: OnlineOrderDetail) {
            val orderDetail = (detail.mPresenter as OnlineOrderDetailPresenter).orderDetail
            if (orderDetail == null) return
            val departureTime = orderDetail.departureTime
            val departureStand = orderDetail.departureStand
            val arrivalTime = orderDetail.arrivalTime
            val tripDetailPopup = TripDetailPopup(detail)
            tripDetailPopup.setTripInfo(arrivalTime, departureTime, departureStand, orderDetail.priceInfo)
            tripDetailPopup.let {
                if (it.isShowing) {
                    it.dismiss()
                } else {
                    it.animationStyle = R.style.PickerDialogStyle
                    it.showAtLocation(it.binding.root, Gravity.TOP, 0, 0)
                }
            }
            detail.tripDetailPopup = tripDetailPopup
        }

        /**
         * 打开司机详情
         */
        @JvmStatic
        fun openDriverDetail(detail: OnlineOrderDetail) {
            // The current orderDetail is passed as the "orderDetail" extra and may be null.
            val intent = Intent(detail.mContext, OnlineDriverDetail::class.java)
            intent.putExtra("orderDetail", (detail.mPresenter as OnlineOrderDetailPresenter).orderDetail)
            detail.customStartActivity(intent)
        }

        /**
         * 打开费用明细
         */
        @JvmStatic
        fun openCostDetail(detail: OnlineOrderDetail) {
            val intent = Intent(detail.mContext, OnlineCostDetail::class.java)
            intent.putExtra("orderDetail", (detail.mPresenter as OnlineOrderDetailPresenter).orderDetail)
            detail.customStartActivity(intent)
        }

        /**
         * 打开发票
         */
        @JvmStatic
        fun openInvoice(detail: OnlineOrderDetail) {
            // Opens the web page at the car-hailing invoice URL.
            val intent = Intent(detail.mContext, BaseWebActivity::class.java)
            val url = UtilCarActivity.getInvoiceUrl(BizType.CAR_HAILING.bizCode)
            intent.putExtra("url", url)
            detail.customStartActivity(intent)
        }

        /**
         * Text benefits open a rich-text page with the benefit's HTML and name. H5 benefits open
         * MemberRightDetail with the whole item. Any other introduce type opens nothing.
         */
        @JvmStatic
        fun openBenefitDetail(
            detail: OnlineOrderDetail,
            benefitsItem: MemberCardResultG.BenefitsItem
        ) {
            var intent: Intent? = null
            if (BenefitType.TEXT.typeCode == benefitsItem.introduceType) {
                intent = Intent(detail.mContext, RichActivity::class.java)
                intent.putExtra("html", benefitsItem.introduceText)
                intent.putExtra("title", benefitsItem.name)
            } else if (BenefitType.H5.typeCode == benefitsItem.introduceType) {
                intent = Intent(detail.mContext, MemberRightDetail::class.java)
                intent.putExtra("info", benefitsItem)
            }
            if (intent == null) return
            detail.customStartActivity(intent)
        }

        /**
         * Does nothing without an order detail. Prepay orders reload the order detail before
         * paying. Other orders first bind the selected coupon card to the order.
         */
        @JvmStatic
        fun payWithCoupon(
            detail: OnlineOrderDetail,
            isZeroPay: Boolean,
            payChannel: Int
        ) {
            val orderDetail = (detail.mPresenter as OnlineOrderDetailPresenter).orderDetail ?: return
            // PrePayOrderCallback receives the pay channel and the zero-pay flag so the payment
            // can continue after the reload.
            if (orderDetail.isPrePay) {
                val presenter = detail.mPresenter as OnlineOrderDetailPresenter
                val orderNo = orderDetail.orderNo ?: ""
                val params = HashMap<String, String>(1)
                params["orderNo"] = orderNo
                presenter.mView.loading()
                presenter.mModel.queryOrderDetail(params, PrePayOrderCallback(presenter, payChannel, isZeroPay))
            } else {
                // With no selected card, or a card without a number, an empty couponCardNo is
                // sent.
                val couponPayCard = (detail.mPresenter as OnlineOrderDetailPresenter).cardInfo?.couponCardNo ?: ""
                val orderNo = (detail.mPresenter as OnlineOrderDetailPresenter).orderDetail?.orderNo ?: ""
                val presenter = detail.mPresenter as OnlineOrderDetailPresenter
                val params = HashMap<String, String>(2)
                params["orderNo"] = orderNo
                params["couponCardNo"] = couponPayCard
                presenter.mView.loading()
                val model = presenter.mModel
                val callback = TyingCouponCallback(presenter, payChannel, isZeroPay)
                val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                    JsonParams.build("tyingCouponCard", params)
                )
                // TyingCouponCallback receives the pay channel and the zero-pay flag once the
                // coupon card has been bound.
                model.setSubscribe(model.api.tyingCouponCard(requestBody), callback)
            }
        }
    }
}

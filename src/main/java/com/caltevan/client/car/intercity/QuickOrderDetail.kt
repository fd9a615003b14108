/*
 * Shows one intercity car order and lets the user act on it: pay, cancel, refund, change tickets,
 * edit contact details, rate the driver, track the vehicle and navigate to the pickup point. The
 * presenter owns the loaded order (quickOrderDetail) and the current button type, and calls back
 * into this activity through the DetailView methods. notifyDetail rebuilds the whole body each
 * time it runs, by clearing intercityDetailLayout and adding order panels in the order set by the
 * button type. Later responses, such as service packages, member cards, comment state and refund
 * prices, patch the panels kept in fields or open popups. After a refund or a payment timeout, the
 * presenter's cancelSucceeded flag makes doBack mark the order list for refresh.
 */
package com.caltevan.client.car.intercity

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltevan.base.BaseApplication
import com.caltevan.base.R as BaseR
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.YesNo
import com.caltevan.base.data.global.CommentInfo
import com.caltevan.base.data.global.CommentedInfo
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.member.MemberCardPopup
import com.caltevan.base.member.MemberRightDetail
import com.caltevan.base.widget.evaluate.EvaluatePopup
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarIntercityDetailBinding
import com.caltevan.client.car.intercity.presenter.CommentCommitCallback
import com.caltevan.client.car.intercity.presenter.MemberCardCallback
import com.caltevan.client.car.intercity.presenter.QuickDetailPresenter
import com.caltevan.client.car.intercity.presenter.ServicePackageCallback
import com.caltevan.client.car.intercity.presenter.VehicleCommentCallback
import com.caltevan.client.car.intercity.widget.CarCheckPassengerPopup
import com.caltevan.client.car.intercity.widget.OrderAdditional
import com.caltevan.client.car.intercity.widget.OrderAlternate
import com.caltevan.client.car.intercity.widget.OrderAmount
import com.caltevan.client.car.intercity.widget.OrderAssign
import com.caltevan.client.car.intercity.widget.OrderElectronic
import com.caltevan.client.car.intercity.widget.OrderNumber
import com.caltevan.client.car.intercity.widget.OrderPassenger
import com.caltevan.client.car.intercity.widget.OrderTravel
import com.caltevan.client.car.intercity.widget.RefundAlternatePopup
import com.caltevan.client.car.intercity.widget.RefundPricePopup
import com.caltevan.client.data.entity.car.QuickOrderDetailResult
import com.caltevan.client.data.entity.car.TicketInfo
import com.caltevan.client.data.entity.car.VehiclesInfo
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.util.CarAppUtil
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.bean.PriceDetailBean
import com.caltevan.lib.dialog.TextDialog
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.caltevan.lib.widget.TimeView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import callback.MemberProtocolListener
import callback.PayCallBack
import callback.RefundPriceCallback
import submit.CommentSubmitData
import listener.GoRefundListener
import model.HireModel
import navi.MapAppHelper
import navi.MapNavigation
import com.caltevan.base.data.enums.BenefitType
import route.OrderStatus2
import route.RefundState
import seat.SeatPopup

/**
 * Activity side of the QuickDetailPresenter pair: it renders whatever the presenter loaded and
 * passes user actions back as presenter calls or result-launched screens.
 */
class QuickOrderDetail:BaseCarActivity<QuickDetailPresenter, ActivityCarIntercityDetailBinding>(), QuickDetailPresenter.DetailView {

    /**
     * Drives the payment countdown; created in initCreate, so the countdown runnable does nothing
     * before then.
     */
    private var handler: MyHandler? = null

    private var orderNo: String? = null
    //支付倒计时时间
    private var remainingSeconds:Long = 18 * 60

    /**
     * Countdown view rebuilt on each payable render; the runnable writes to whichever instance is
     * current.
     */
    private var timeView: TimeView? = null

    /**
     * Kept so showEvaluateData can refresh driver rows on the panel added by the last render;
     * stays null until addAssignView runs.
     */
    private var orderAssign: OrderAssign? = null

    private var evaluatePopup: EvaluatePopup? = null

    private var refundAlternatePopup: RefundAlternatePopup? = null

    /**
     * Both kept so service-package and member-card responses can update the panels already on
     * screen without a full re-render.
     */
    private var orderAdditional: OrderAdditional? = null
    private var orderAmount: OrderAmount? = null

    /**
     * changeLauncher returns from ticket change, editLauncher from contact edit; both are
     * registered in initCreate before the activity starts.
     */
    private var changeLauncher: ActivityResultLauncher<Intent>? = null
    private var editLauncher: ActivityResultLauncher<Intent>? = null

    private var memberCardPopup: MemberCardPopup? = null

    private var dialog:TextDialog?=null

    private var seatPopup: SeatPopup?=null

    private var checkPassengerPopup: CarCheckPassengerPopup? = null

    /**
     * Once-per-second tick for the unpaid countdown. It re-posts itself before updating the text,
     * and it decrements after the text is shown, so the value displayed is the value before the
     * decrement.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {

            // Trace from 2: it shows 0分2秒 and drops to 1, then shows 0分1秒 and drops to 0, then the
            // next tick takes the zero branch. A negative start value matches neither branch, so
            // the runnable only decrements and does not post again.
            if (remainingSeconds > 0) {
                handler?.postDelayed(this, 1000)
                // Integer split for display, for example 125 gives 2 minutes and 5 seconds.
                val  minutes = remainingSeconds / 60
                val  seconds = remainingSeconds % 60
                timeView?.setText("$minutes"+"分"+"$seconds"+"秒","，逾期将自动取消")

            } else if(remainingSeconds == 0L){
                // Not posting again stops the loop. Setting cancelSucceeded makes doBack flag the
                // order list for refresh before this screen closes.
                handler?.removeCallbacks(this)
                timeView?.setOutTime(getString(R.string.please_buy_again))
                mPresenter.cancelSucceeded = true
                doBack()
            }

            remainingSeconds -= 1
        }
    }

    /**
     * Every exit path that should refresh the list goes through here. The title-bar back arrow
     * calls finish directly, so it skips both the confirmation and the refresh flag.
     */
    override fun doBack() {
        if(mPresenter.cancelSucceeded){
            QuickOrderList.needRefresh = true
        }
        finish()
    }

    /**
     * Setup order matters: the binding must exist before any listener is attached, and both
     * launchers are registered here, during creation, so that they can be used later.
     */
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_detail)
        handler = MyHandler(mContext)
        isDefaultStatus = false
        mDataBinding.intercityDetailTitle.setStatusBar(this)
        mDataBinding.intercityDetailTitle.setOnBackListener {
            finish()
        }
        // A successful ticket change reloads the same order. Any other result closes this screen.
        changeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                mPresenter.loadOrderDetail(orderNo)
            }else{
                finish()
            }
        }
        // Reloads only when the edit screen returns a non-blank order number, using that returned
        // number rather than the field.
        editLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == RESULT_OK){
                val data = result.data
                val orderNo = data?.getStringExtra("orderNo")
                if(!orderNo.isNullOrBlank()){
                    mPresenter.loadOrderDetail(orderNo)
                }
            }
        }

        // A missing extra leaves orderNo null, and that null is passed to the presenter as is.
        orderNo = intent.extras?.getString("orderNo")
        mPresenter.loadOrderDetail(orderNo)
        mDataBinding.intercityOrderEvaluate.setOnClickListener {
            // The bottom evaluate button only ever targets the first vehicle; showEvaluateData
            // shows it only when there is exactly one.
            handleVehicleEvaluate(mPresenter.quickOrderDetail?.vehicles?.firstOrNull())
        }
        // Missing vehicle or coordinate numbers become empty strings before the vehicle lookup.
        RxViewUtils.clicks(mDataBinding.intercityDetailDragging) {
            val vehicle = mPresenter.quickOrderDetail?.vehicles?.firstOrNull()
            if(vehicle != null){
                startDriverLocation(vehicle.vehicleNo ?: "", vehicle.coordinateNo ?: "")
            }
        }
        RxViewUtils.clicks(mDataBinding.intercityOrderRefund) {
            // The true argument marks this as a user-triggered check. The call at the end of
            // initCreate passes false for the preload.
            mPresenter.checkCancelLimit(true)
        }
        RxViewUtils.clicks(mDataBinding.intercityOrderChange) {
            mPresenter.queryRefundRule()
        }
        RxViewUtils.clicks(mDataBinding.intercityOrderEdit) { startEditActivity() }
        // Routes the system back gesture through confirmBack so that leaving an unpaid order asks
        // first.
        onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmBack()
            }
        })
        mDataBinding.intercityOrderDetailRefresh.setOnRefreshListener { mPresenter.loadOrderDetail(orderNo) }
        // Loads the cancel-limit data up front alongside the order detail.
        mPresenter.checkCancelLimit(false)
    }

    /**
     * Only an order in PLACED state (placed but not paid) gets the confirm dialog. The left button
     * leaves through doBack, and every other state leaves at once.
     */
    private fun confirmBack(){
        val detailResult = mPresenter.quickOrderDetail
        if(detailResult?.getStateType() == OrderStatus2.PLACED){
            dialog = TextDialog(this).setType(1)
                .setText("您还未完成支付，确定要返回吗？").setButtonLeftColor(ContextCompat.getColor(this,R.color.text_black))
                .setButton("","").setOnLeftListener(object : TextDialog.OnLeftListener {
                    override fun onLeft() {
                        doBack()
                    }
                })
            dialog?.show()
        }else{
            doBack()
        }
    }

    /**
     * Rebuilds the detail body from scratch for the given button type (0 to 4). For any other
     * value, only the title, the cleared body and the bottom buttons are updated. The pay bar,
     * refund button and gradient are hidden first, and each case turns on what it needs.
     */
    override fun notifyDetail(detailResult: QuickOrderDetailResult?, buttonType: Int) {
        detailResult?.let {
            val title: String?
            title = if(it.isCandidate){
                 it.getStateType()?.candidateName
            }else{
                it.getStateType()?.getName()
            }
            mDataBinding.intercityDetailTitle.setTitle(title)
            mDataBinding.intercityDetailLayout.removeAllViews()
            mDataBinding.intercityDetailPay.visibility = View.GONE
            mDataBinding.intercityOrderRefund.visibility = View.GONE
            mDataBinding.intercityGradualView.visibility = View.GONE
            when(buttonType){
                // Type 0: driver not yet assigned, so the assign panel shows its waiting state.
                0->{
                    showGradualView()
                    addAssignView(false)
                    addTravelView()
                    addPassengerView()
                    if(!it.isCandidate) {
                        addAdditionalView()
                    }
                    addAmountView()
                    addOrderNumberView()
                }
                // Type 1: unpaid. It shows the countdown panel first, then the order panels, then
                // the pay bar.
                1->{
                    timeView = TimeView(this)
                    remainingSeconds = DateUtil.getSectionTime(
                        mPresenter.quickOrderDetail?.expireTime,
                        mPresenter.quickOrderDetail?.serverTime).toLong()
                    val minutes = remainingSeconds / 60
                    val seconds = remainingSeconds % 60
                    timeView?.setText("$minutes"+"分"+"$seconds"+"秒")
                    mDataBinding.intercityDetailLayout.addView(timeView)
                    // Removing any pending tick before posting stops a reload from running two
                    // countdown loops at once, which would decrement twice per second.
                    handler?.removeCallbacks(countdownRunnable)
                    handler?.postAtFrontOfQueue(countdownRunnable)
                    addTravelView()
                    addPassengerView()
                    if(!it.isCandidate) {
                        addAdditionalView()
                    }
                    addAmountView()
                    addOrderNumberView()
                    // Candidate orders clear the title and get no service tip.
                    if(it.isCandidate){
                        mDataBinding.intercityDetailTitle.setTitle("")
                    }else{
                        addServiceTipView()
                    }
                    mDataBinding.intercityDetailPay.visibility = View.VISIBLE
                    mDataBinding.intercityDetailPay.setPayText(mPresenter.quickOrderDetail?.realAmount)
                    // PayCallBack receives this activity so the payment flow can call back into
                    // it.
                    mDataBinding.intercityDetailPay.setOnPayListener(PayCallBack(this))
                }
                // Type 2: assigned or issued. It shows the e-ticket entry when tickets exist, plus
                // driver details on the assign panel.
                2-> {
                    showGradualView()
                    if (it.hasTicketFlag) {
                        val electronic = OrderElectronic(this)
                        electronic.setElectronicListener(GoRefundListener(2, this))
                        mDataBinding.intercityDetailLayout.addView(electronic)
                    }
                    addAssignView(true)
                    addTravelView()
                    addPassengerView()
                    if (!it.isCandidate){
                        addAdditionalView()
                    }
                    addAmountView()
                    addOrderNumberView()
                    // A candidate order in MADE state shows the service tip only once some
                    // passenger has changed tickets. Every other order always shows it.
                    if (it.isCandidate && it.getStateType() == OrderStatus2.MADE) {
                        if (hasChangedTicket(mPresenter.quickOrderDetail)) {
                            addServiceTipView()
                        }
                    } else {
                        addServiceTipView()
                    }
                }
                // Type 3: refunded or closed. Candidates see the waitlist status, others see an
                // orange refund-timing notice.
                3->{
                    if(it.isCandidate){
                        showGradualView()
                        addAlternateView()
                    }else{
                        val tips = TextView(this)
                        tips.setPadding(Dip.dip2px(15),Dip.dip2px(10),Dip.dip2px(15),Dip.dip2px(10))
                        tips.setTextColor(ContextCompat.getColor(this,R.color.orange_3))
                        tips.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(14).toFloat())
                        tips.setBackgroundResource(R.color.trans_orange_3)
                        tips.setText(R.string.amount_return_seven_day_1)
                        mDataBinding.intercityDetailLayout.addView(tips)
                    }
                    addTravelView()
                    addPassengerView()
                    if(!it.isCandidate) {
                        addAdditionalView()
                    }
                    addAmountView()
                    addOrderNumberView()
                    // The service tip and customer-service phone line appear for normal orders,
                    // and for candidate orders only once vehicles exist.
                    if(!it.isCandidate || it.hasVehicles){
                        addServiceTipView()
                        val tips = TextView(this)
                        tips.setPadding(Dip.dip2px(21),Dip.dip2px(12),Dip.dip2px(21),Dip.dip2px(12))
                        tips.setTextColor(ContextCompat.getColor(this,R.color.light_grey))
                        tips.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12).toFloat())
                        tips.text = getString(R.string.pleas_call_customer_service)+ mPresenter.quickOrderDetail?.servicePhoneNum
                        mDataBinding.intercityDetailLayout.addView(tips)
                    }
                }
                // Type 4: waitlist with tickets. Refund here opens the multi-select refund popup
                // directly (isSingleRefund false) instead of running the cancel-limit check.
                4->{
                    showGradualView()
                    if(it.hasTicketFlag){
                        val electronic = OrderElectronic(this)
                        electronic.setElectronicListener(GoRefundListener(2,this))
                        mDataBinding.intercityDetailLayout.addView(electronic)
                    }
                    addAlternateView()
                    addTravelView()
                    addPassengerView()
                    if(!it.isCandidate) {
                        addAdditionalView()
                    }
                    addAmountView()
                    addOrderNumberView()
                    mDataBinding.intercityOrderRefund.visibility = View.VISIBLE
                    mDataBinding.intercityOrderRefund.text = ""
                    mDataBinding.intercityOrderRefund.setOnClickListener {
                        showRefundCheckPopup(false)
                    }
                }
            }
            // The change button needs all of these: canEndorse equal to the YesNo TRUE value,
            // button type 2, state not COMPLETE, and at least one refundable ticket with no
            // changeTime. A ticket that was already changed once does not count toward showing it.
            mDataBinding.intercityOrderChange.visibility = if(!TextUtil.isEmptyString(mPresenter.quickOrderDetail?.canEndorse)
                    && YesNo.TRUE.value == mPresenter.quickOrderDetail?.canEndorse
                    && mPresenter.detailButtonType == 2
                    && mPresenter.quickOrderDetail?.getStateType() != OrderStatus2.COMPLETE
                    && mPresenter.quickOrderDetail?.tickets?.any { ticket ->
                        ticket.isRefundable() && TextUtil.isEmptyString(ticket.changeTime) } == true) View.VISIBLE else View.GONE
            // Recomputed for every button type after the switch, so this assignment decides the
            // final refund-button visibility, including in case 4. It needs a state that is not
            // COMPLETE, canRefundType TRUE, and at least one refundable ticket.
            mDataBinding.intercityOrderRefund.visibility = if(mPresenter.quickOrderDetail?.getStateType() != OrderStatus2.COMPLETE
                    && mPresenter.quickOrderDetail?.canRefundType == YesNo.TRUE
                    && mPresenter.quickOrderDetail?.tickets?.isNotEmpty() == true
                    && mPresenter.quickOrderDetail?.tickets?.any { ticket -> ticket.isRefundable() } == true) View.VISIBLE else View.GONE
            // Shown when either the phone or the address change field is exactly an empty string;
            // null values do not count.
            mDataBinding.intercityOrderEdit.visibility = if(mPresenter.quickOrderDetail?.changeOrderPhone == ""
                || mPresenter.quickOrderDetail?.changeOrderAddress == "") View.VISIBLE else View.GONE
            // For completed orders, sends one comment-status request per vehicle. The index goes
            // to VehicleCommentCallback so each result can be matched to its vehicle, and loading
            // is shown once per request.
            if(OrderStatus2.COMPLETE == it.getStateType() &&
                mPresenter.quickOrderDetail?.vehicles != null){
                mPresenter.quickOrderDetail?.vehicles?.let { vehicles ->
                    vehicles.forEachIndexed { index, vehicleInfo->
                        val map = HashMap<String, Any>(4)
                        val orderNoList = ArrayList<Any?>()
                        orderNoList.add(mPresenter.buildOrderKey(vehicleInfo))
                        map["orderNoList"] = orderNoList
                        map["rateTargetNo"] = "${vehicleInfo.driverNo}"
                        map["rateTargetPhone"] = ""
                        map["userNo"] = BaseApplication.getInstance().userToken
                        mPresenter.mView?.loading()
                        mPresenter.mModel?.getCommentResult(map, VehicleCommentCallback(mPresenter, index))
                    }
                }
            }
        }
    }

    /**
     * 是否有乘客的改签时间不为空
     */
    private fun hasChangedTicket(order:QuickOrderDetailResult?):Boolean{
        // Returns true at the first ticket with a non-blank changeTime; a null order or null
        // ticket list gives false.
        order?.tickets?.forEach {
            if (!it.changeTime.isNullOrBlank()) {
                return true
            }
        }
        return false
    }

    /**
     * Gate for the change flow: a missing order, or a null or empty ticket list, only shows a
     * toast, otherwise the passenger selection popup opens.
     */
    override fun notifyRefundRule() {
        val order = mPresenter.quickOrderDetail
        val tickets = order?.tickets
        if(order == null || tickets == null){
            ToastUtil.showShortToast(mPresenter.mContext,"无可改签的乘客")
            return
        }
        if(tickets.isEmpty()){
            ToastUtil.showShortToast(mPresenter.mContext,"无可改签的乘客")
            return
        }
        mPresenter.mView?.showChangeCheckPopup()
    }

    /**
     * Uses the presenter's cancel-limit data. With no limit data, or when isPayLimitEmpty is
     * false, it goes straight to the plain cancel confirm. Otherwise it warns about the daily
     * cancel cap first.
     */
    override fun notifyCancelPopup() {
        mPresenter.limitResult?.let {
            if(it.isPayLimitEmpty()){
                val black = ContextCompat.getColor(this@QuickOrderDetail,R.color.black)
                val blue = ContextCompat.getColor(this@QuickOrderDetail,R.color.blue_8)
                mPresenter.limitResult?.let { data->
                    val content = "温馨提示：一天内${data.cancelCountMax}次提交订单成功后取消订单，当日将不能继续购票"
                    var spanned =  SpannableString(content)
                    val popup: TextPopup
                    // With cancels left, the popup has two buttons and the right one cancels. With
                    // none left, it has one button and cannot cancel.
                    if(data.getSurplusCountAsInt() > 0){
                        data.surplusCount?.let {count->
                            val countContent = "$content\n" +
                                    "今天还可以取消 ${count}"
                            spanned = SpannableString(countContent).apply {
                                // Colors the first occurrence of the remaining-count text within
                                // the combined message.
                                val indexOf = countContent.indexOf(count)
                                setSpan(ForegroundColorSpan(blue), indexOf, indexOf + count.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }

                        popup = TextPopup(this)
                        popup.setLayoutMode(TextPopup.TITLE_TWO_BUTTON)
                        popup.setBoldTitle(black,"")

                        popup.contentText.setTextColor(black)
                        popup.contentText.text = spanned
                        popup.contentText.gravity = Gravity.LEFT
                        popup.setButtonTexts("","")
                        popup.setRightListener {
                            mPresenter.cancelQuickOrder(orderNo)
                        }
                    }else{
                        popup = TextPopup(this)
                        popup.setLayoutMode(TextPopup.TITLE_ONE_BUTTON)
                        popup.setBoldTitle(black,"")

                        popup.contentText.setTextColor(black)
                        popup.contentText.text = spanned
                        popup.contentText.gravity = Gravity.LEFT
                        popup.rightButton.text = ""
                    }
                    popup.togglePopup()
                }
            }else{
                showCancelConfirm()
            }
        }?: apply {
            showCancelConfirm()
        }
    }

    /**
     * Called when the service-package lookup returns. If the package name differs from the one
     * stored on the order, the order is updated and the amount panel redrawn, so the fee lines
     * show the current package name.
     */
    override fun notifyServicePackage(servicePackageResult: ServicePackageResultG?) {
        servicePackageResult?.let {
            orderAdditional?.setServicePackageData(it)
            if(mPresenter.quickOrderDetail?.customServicePackageName != it.name){
                mPresenter.quickOrderDetail?.customServicePackageName = it.name?:""
                orderAmount?.setQuickAmountData(mPresenter.quickOrderDetail)
            }
        }
    }

    override fun notifyMemberCard(memberCardResult: MemberCardResultG?) {
        memberCardResult?.let {
            orderAdditional?.setMemberCardData(it)
        }
    }

    /**
     * Sends up to two lookups, one for the service package and one for the member card. The panel
     * is added only if at least one ID is present, since its content comes only from those
     * responses through notifyServicePackage and notifyMemberCard.
     */
    private fun addAdditionalView(){
        val packageNo = mPresenter.quickOrderDetail?.servicePackageNo
        val memberCardNo = mPresenter.quickOrderDetail?.memberCardId
        var loadData = false
        if(!packageNo.isNullOrBlank()){
            mPresenter.mView?.loading()
            val map = HashMap<String, String>(2)
            map["code"] = packageNo
            // The package price is sent along with the package code, falling back to an empty
            // string when the order has none.
            map["productPrice"] = mPresenter.quickOrderDetail?.schPrice ?: ""
            mPresenter.mModel?.queryOneServicePackageById(map, ServicePackageCallback(mPresenter))
            loadData = true
        }
        if(!memberCardNo.isNullOrBlank()){
            mPresenter.mView?.loading()
            val map = HashMap<String, String>(1)
            map["memberCardId"] = memberCardNo
            mPresenter.mModel?.getMemberCardOne(map, MemberCardCallback(mPresenter))
            loadData = true
        }
        if(loadData){
            val additionalView = OrderAdditional(this)
            orderAdditional = additionalView
            additionalView.setOnAdditionalListener(object:OrderAdditional.OnAdditionalListener{
                override fun onPackageDetail(servicePackage: ServicePackageResultG) {
                    startServicePackage()
                }

                // Opens the member card read-only: the protocol link and the confirm button are
                // hidden after the popup is shown.
                override fun onMemberCard(memberCard: MemberCardResultG) {
                    val popup = MemberCardPopup(this@QuickOrderDetail)
                    popup.protocolListener = MemberProtocolListener(this@QuickOrderDetail)
                    popup.updateCardInfo(memberCard, 0)
                    popup.toggleVisibility()
                    memberCardPopup = popup
                    val view = popup.contentView
                    view.findViewById<View>(BaseR.id.popup_member_card_protocol).visibility = View.GONE
                    view.findViewById<View>(BaseR.id.popup_member_card_ensure).visibility = View.GONE
                }
            })
            mDataBinding.intercityDetailLayout.addView(additionalView)
        }
    }

    private fun addAlternateView(){
        val alternateView = OrderAlternate(this)
        alternateView.setAlternateState(mPresenter.quickOrderDetail?.getStateType())
        mDataBinding.intercityDetailLayout.addView(alternateView)
    }

    /**
     * With showDriver and at least one vehicle, shows driver rows with rate, call and track
     * actions. Otherwise it falls back to the waiting state. In both cases the view is stored in
     * orderAssign.
     */
    private fun addAssignView(showDriver:Boolean){
        val assignView = OrderAssign(this)
        orderAssign = assignView
        val vehicles = mPresenter.quickOrderDetail?.vehicles
        if(showDriver && !vehicles.isNullOrEmpty()){
            assignView.setDriverData(vehicles, mPresenter.quickOrderDetail?.getStateType(),
                BizType.CAR_INTERCITY.type, mPresenter.quickOrderDetail?.productNo)
            assignView.setOnAssignListener(object:OrderAssign.OnAssignListener{
                override fun evaluate(vehiclesInfo: VehiclesInfo) {
                    handleVehicleEvaluate(vehiclesInfo)
                }

                override fun call(phone: String) {
                    doCall(phone)
                }

                override fun location(vehicleNo: String, coordinateNo: String) {
                    startDriverLocation(vehicleNo,coordinateNo)
                }
            })
            mDataBinding.intercityDetailLayout.addView(assignView)
            return
        }
        assignView.setWaiting()
        mDataBinding.intercityDetailLayout.addView(assignView)
    }

    /**
     * Skipped when the order has no tickets, so orderAmount keeps the previous instance in that
     * case.
     */
    private fun addAmountView(){
        mPresenter.quickOrderDetail?.let {
            if(it.tickets?.isNotEmpty() == true  ){
                val amountView = OrderAmount(this)
                orderAmount = amountView
                amountView.setQuickAmountData(it)
                amountView.setPhone(it.contactPhone)
                mDataBinding.intercityDetailLayout.addView(orderAmount)
            }
        }
    }

    private fun addOrderNumberView(){
        val detailResult = mPresenter.quickOrderDetail
        val numberView = OrderNumber(this)
        numberView.setNumberDate(detailResult?.orderNo,
            detailResult?.placeTime)
        numberView.setNotesText(detailResult?.remark)
        mDataBinding.intercityDetailLayout.addView(numberView)
    }

    /**
     * Seat actions open the seat map for a dispatch bill. E-ticket actions pass the tapped
     * position, which startElectronicTicket maps onto the list that excludes refunded tickets.
     */
    private fun addPassengerView(){
        val passengerView = OrderPassenger(this)
        passengerView.setPassengerList(mPresenter.quickOrderDetail?.tickets,mPresenter.hasBlankDispatchBill(),mPresenter.quickOrderDetail?.getSupportShowSeatNo())
        passengerView.setChangeClick(object: OrderPassenger.OnChangeClickListener {
            override fun onSeat(dispatchBillNo: String) {
                showSeatPopup(dispatchBillNo)
            }

            override fun onElectronic(position: Int) {
                startElectronicTicket(position)
            }

        })
        mDataBinding.intercityDetailLayout.addView(passengerView)
    }

    /**
     * Addresses are city name plus address. A null detail makes the string template print "null"
     * for both parts.
     */
    private fun addTravelView(){
        val detailResult = mPresenter.quickOrderDetail
        val travelView = OrderTravel(this)
        travelView.setStartAddress("${detailResult?.fromCityName} ${detailResult?.fromAddress}")
        travelView.setEndAddress("${detailResult?.toCityName} ${detailResult?.toAddress}")
        detailResult?.let {
            travelView.showTimeView(it) }
        travelView.setOnTravelListener(object: OrderTravel.OnTravelListener {
            override fun change() {
            }

            // Navigation starts only when the stored pickup coordinates parse to a position that
            // CarAppUtil.isValid accepts; otherwise the tap does nothing.
            override fun startNavi() {
                val address = mPresenter.quickOrderDetail?.fromAddress?: ""
                val latitude = TextUtil.strToDouble(mPresenter.quickOrderDetail?.formLatitude)
                val longitude = TextUtil.strToDouble(mPresenter.quickOrderDetail?.formLongitude)
                if(CarAppUtil.isValid(latitude,longitude)){
                    navigateWithMap(
                        address,
                        LatLng(latitude,longitude))
                }
            }

        })
        mDataBinding.intercityDetailLayout.addView(travelView)
    }

    private fun showGradualView(){
        mDataBinding.intercityGradualView.visibility = View.VISIBLE
    }

    /**
     * Plain two-button confirm; the right button cancels the current order through the presenter.
     */
    fun showCancelConfirm(){
        val content = getString(R.string.is_cancel_order)
        val black = ContextCompat.getColor(this@QuickOrderDetail,R.color.black)
        val popup = TextPopup(this)
        popup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON)
        popup.setContentWithColor(black,content)
        popup.setButtonTexts("","")
        popup.setRightListener {
            mPresenter.cancelQuickOrder(orderNo)
        }
        popup.togglePopup()
    }

    /**
     * 增加服务提示
     */
    private fun addServiceTipView(){
        // The tip text is the title immediately followed by the content, with null parts left out.
        val tips = TextView(this)
        tips.setPadding(Dip.dip2px(16),Dip.dip2px(10),Dip.dip2px(16),0)
        tips.setTextColor(ContextCompat.getColor(this,R.color.grey_text_7))
        tips.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12).toFloat())
        tips.text = (mPresenter.quickOrderDetail?.serviceTipTitle ?: "") +
                (mPresenter.quickOrderDetail?.serviceTipContent ?: "")
        mDataBinding.intercityDetailLayout.addView(tips)
    }

    override fun commentSuccessResult() {
        evaluatePopup?.showSuccessResult()
    }

    override fun commentFailResult() {
        evaluatePopup?.showFailResult()
    }

    override fun initPresenter(): QuickDetailPresenter {
        return QuickDetailPresenter(this,this,HireModel())
    }

    /**
     * An already rated vehicle loads the user's existing comment. Otherwise, including when the
     * vehicle is null, the rating template is loaded.
     */
    private fun handleVehicleEvaluate(vehiclesInfo: VehiclesInfo?) {
        val evaluate = vehiclesInfo?.isEvaluate ?: false
        if (evaluate) {
            mPresenter.loadUserComment(vehiclesInfo)
        } else {
            mPresenter.loadCommentTemplate(vehiclesInfo)
        }
    }

    /**
     * Replaces any open rating popup with a read-only one showing the submitted rating.
     */
    override fun showCommentedPopup(commentedInfo: CommentedInfo?) {
        commentedInfo?.let {
            evaluatePopup?.dismiss()
            val popup = EvaluatePopup(mContext)
            popup.switchAdapter(true)
            popup.setEvaluateData(it)
            popup.toggle()
            evaluatePopup = popup
        }
    }

    override fun showChangeCheckPopup() {
        val tickets = mPresenter.quickOrderDetail?.tickets
        // Type 0 puts the shared passenger popup in change mode; the chosen tickets go straight to
        // the change screen.
        val popup = CarCheckPassengerPopup(this,true,"")
        popup.updateForType(0)
        popup.refreshTickets(tickets)
        popup.listener = object :CarCheckPassengerPopup.OnCheckListListener{
            override fun onSubmit(ticketList: List<TicketInfo>) {
                startChangeActivity(ticketList)
            }

            // 改签时不提供联系客服
            override fun onCall(phone: String?) {
            }

        }
        if (popup.isShowing) {
            popup.dismiss()
        } else {
            popup.showAtLocation(popup.binding.root,
                Gravity.TOP, 0, 0)
        }
        checkPassengerPopup = popup
    }

    /**
     * Opens the editable rating form. Back reloads the template, show-result loads the submitted
     * comment, and submit posts only when a vehicle was given.
     */
    override fun showCommentPopup(commentInfo: CommentInfo?, vehiclesInfo: VehiclesInfo?) {
        commentInfo?.let {
            evaluatePopup?.dismiss()
            val popup = EvaluatePopup(mContext)
            popup.switchAdapter(false)
            popup.setUnEvaluateData(it)
            popup.submitListener = object: EvaluatePopup.OnSubmitListener {
                override fun onSubmit(evaluateReq: CommentSubmitData) {
                    if (vehiclesInfo != null) {
                        mPresenter.mView?.loading()
                        val map = HashMap<String, Any>(10)
                        // The order key is built per vehicle by the presenter, and the dimension
                        // ratings come from the popup's submit data.
                        map["orderNo"] = mPresenter.buildOrderKey(vehiclesInfo)
                        map["rate_target_no"] = vehiclesInfo.driverNo ?: ""
                        map["userNo"] = BaseApplication.getInstance().userToken
                        map["templateNo"] = ""
                        map["phone"] = mPresenter.quickOrderDetail?.contactPhone ?: ""
                        map["sourceType"] = "MANUAL"
                        map["isAnonymity"] = "1"
                        map[""] = BizType.CAR_INTERCITY.type
                        map["commentDimensionList"] = evaluateReq.commentDimensionList
                        map["rateTargetPhone"] = ""
                        mPresenter.mModel?.commitComment(map, CommentCommitCallback(mPresenter, vehiclesInfo))
                    }
                }

                override fun onBack() {
                    mPresenter.loadCommentTemplate(vehiclesInfo)
                }

                override fun onShow() {
                    mPresenter.loadUserComment(vehiclesInfo)
                }

            }
            popup.toggle()
            evaluatePopup = popup
        }
    }

    /**
     * With exactly one vehicle, the bottom evaluate button is shown and its label depends on
     * whether that vehicle was rated. With zero or several vehicles, the driver rows on the
     * existing assign panel are refreshed, which does nothing if no assign panel was built.
     */
    override fun showEvaluateData() {
        val detail = mPresenter.quickOrderDetail
        if (detail?.vehicles?.size == 1) {
            mDataBinding.intercityOrderEvaluate.visibility = View.VISIBLE
            val vehiclesInfo = mPresenter.quickOrderDetail?.vehicles?.get(0)
            val isEvaluate = vehiclesInfo?.isEvaluate ?: false
            mDataBinding.intercityOrderEvaluate.text =
                if (isEvaluate) "" else "评价本次服务"
        } else {
            orderAssign?.setDriverData(mPresenter.quickOrderDetail?.vehicles,
                mPresenter.quickOrderDetail?.getStateType(), BizType.CAR_INTERCITY.type,
                mPresenter.quickOrderDetail?.productNo)
        }
    }

    /**
     * Type 1 puts the passenger popup in refund mode. The chosen tickets go to queryRefundPrice,
     * and the call action dials the order's service number.
     */
    override fun showRefundCheckPopup(isSingleRefund: Boolean) {
        val order = mPresenter.quickOrderDetail
        val tickets = order?.tickets
        val popup = CarCheckPassengerPopup(this,isSingleRefund,mPresenter.quickOrderDetail?.servicePhoneNum?:"")
        popup.updateForType(1)
        popup.refreshTickets(tickets)
        popup.listener = object :CarCheckPassengerPopup.OnCheckListListener{
            override fun onSubmit(ticketList: List<TicketInfo>) {
                mPresenter.queryRefundPrice(ticketList)
            }

            override fun onCall(phone: String?) {
                if (phone != null) {
                    doCall(phone)
                }
            }

        }
        if (popup.isShowing) {
            popup.dismiss()
        } else {
            popup.showAtLocation(popup.binding.root,
                Gravity.TOP, 0, 0)
        }
        checkPassengerPopup = popup
    }

    /**
     * RefundPriceCallback receives the chosen tickets and the quoted price so the refund can
     * proceed from the popup's left button.
     */
    override fun showRefundPricePopup(refundPrice: String?, tips: List<PriceDetailBean>?, tickets: List<TicketInfo>?) {
        val refundPopup = RefundPricePopup(this, tips, refundPrice)
        refundPopup.leftListener = RefundPriceCallback(this,tickets,refundPrice)
        if (refundPopup.isShowing) {
            refundPopup.dismiss()
        } else {
            refundPopup.showAtLocation(refundPopup.contentView,
                Gravity.TOP, 0, 0)
        }
    }

    /**
     * Flags the cancel so that leaving through doBack refreshes the list, then reloads this order
     * to show its new state.
     */
    override fun refundSucceed() {
        mPresenter.cancelSucceeded = true
        ToastUtil.showShortToast(mContext, R.string.refund_success)
        mPresenter.loadOrderDetail(orderNo)
    }

    override fun resetRefresh() {
        mDataBinding.intercityOrderDetailRefresh.let {
            if(it.isRefreshing){
                it.stopRefresh()
            }
        }
    }

    /**
     * Removing the countdown stops ticks from reaching a destroyed activity; every popup held in a
     * field is dismissed so none outlive the window.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacks(countdownRunnable)
        mDataBinding.intercityDetailAdvent.onDestroy()
        refundAlternatePopup?.dismiss()
        evaluatePopup?.dismiss()
        memberCardPopup?.dismiss()
        dialog?.dismiss()
        seatPopup?.dismiss()
        checkPassengerPopup?.dismiss()
    }

    /**
     * Passes the chosen ticket numbers, whether any of them has a seat, the departure day
     * reformatted to yyyy-MM-dd, the joined ticket numbers and the presenter's change-fee
     * percentage. The result returns through changeLauncher.
     */
    private fun startChangeActivity(tickets: List<TicketInfo>?) {
        if(tickets == null) return
        val intent = Intent(mContext, IntercityChangeActivity::class.java)
        intent.putExtra("productNo", mPresenter.quickOrderDetail?.productNo)
        val ticketNos = arrayOfNulls<String>(tickets.size)
        tickets.forEachIndexed { index, ticket ->
            ticketNos[index] = ticket.ticketNo
        }
        intent.putExtra("ticketNos", ticketNos)
        var hasSeatNo = false
        for (ticket in tickets) {
            if (!ticket.seatNo.isNullOrBlank()) {
                hasSeatNo = true
                break
            }
        }
        intent.putExtra("isHasSeatNo", hasSeatNo)
        intent.putExtra("orderNo", orderNo)
        intent.putExtra(
            "departureDate",
            DateUtil.getDateTime(mPresenter.quickOrderDetail?.departDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"))
        intent.putExtra("changeTip", QuickDetailPresenter.joinTicketNos(tickets))
        intent.putExtra(
            "title",
            "${mPresenter.quickOrderDetail?.fromCityName}" +
                    "${mPresenter.quickOrderDetail?.toCityName}")
        intent.putExtra("feePercent", mPresenter.changeFeePer)
        transferStartLauncher(changeLauncher, intent)
    }

    /**
     * The dispatch number comes from the first non-refunded ticket on this vehicle; it stays an
     * empty string if none matches.
     */
    private fun startDriverLocation(vehicleNo:String,coordinateNo:String) {
        val tickets = mPresenter.quickOrderDetail?.tickets ?: return
        var dispatchNo = ""
        for (ticket in tickets) {
            if ((ticket.vehicleNo ?: "") == vehicleNo && !ticket.isTicketState(RefundState.REFUNDED)) {
                dispatchNo = ticket.dispatchNo ?: ""
                break
            }
        }

        val intent = Intent(mContext, DriverLocation::class.java)
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("vehicleNo", vehicleNo)
        intent.putExtra("coordinateNo", coordinateNo)
        intent.putExtra("dispatchNo", dispatchNo)
        intent.putExtra("bizNo", BizType.CAR_INTERCITY.type)
        transferStartActivity(intent)
    }

    private fun startServicePackage() {
        val intent = Intent(mContext, ServicePackageActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        transferStartActivity(intent)
    }

    /**
     * TEXT benefits open as rich HTML, H5 benefits open the member-right detail page, and any
     * other type does nothing.
     */
    fun startBenefitDetail(item: MemberCardResultG.BenefitsItem) {
        val intent: Intent
        if (BenefitType.TEXT.type == item.introduceType) {
            intent = Intent(mContext, RichActivity::class.java)
            intent.putExtra("html", item.introduceText)
            intent.putExtra("title", item.name)
        } else {
            if (BenefitType.H5.type != item.introduceType) {
                return
            }
            intent = Intent(mContext, MemberRightDetail::class.java)
            intent.putExtra("info", item)
        }
        transferStartActivity(intent)
    }

    /**
     * Refunded tickets are dropped, so the tapped position is remapped. For tickets A (refunded),
     * B and C with index 2, B is already in the list when i is 2, so selectedIndex is 1, which is
     * C. If the tapped ticket is refunded, the index lands on the next kept ticket.
     */
    fun startElectronicTicket(index:Int){
        val intent = Intent(mContext,IntercityElectronic::class.java)
        mPresenter.quickOrderDetail?.let {
            var selectedIndex = 0
            val ticketArray = ArrayList<TicketInfo>()
            it.tickets?.forEachIndexed { i,item->
                if(i == index){
                    selectedIndex = ticketArray.size
                }
                if(!item.isTicketState(RefundState.REFUNDED)){
                    ticketArray.add(item)
                }
            }
            intent.putParcelableArrayListExtra(
                "tickets", ticketArray)
            intent.putExtra("orderNo",orderNo)
            intent.putExtra("fromCity",it.fromCityName)
            intent.putExtra("toCity",it.toCityName)
            intent.putExtra("fromAddress",it.fromAddress)
            intent.putExtra("index",selectedIndex)
            transferStartActivity(intent)
        }
    }

    /**
     * Sends the whole detail object; the edited result returns through editLauncher.
     */
    private fun startEditActivity(){
        val intent = Intent(mContext, IntercityEditActivity::class.java)
        intent.putExtra("detail",mPresenter.quickOrderDetail)
        transferStartLauncher(editLauncher, intent)
    }

    /**
     * With no installed map apps, shows a toast; the chooser only opens while the activity is not
     * finishing.
     */
    private fun navigateWithMap(address:String,lng:LatLng){
        val maps = MapAppHelper.getInstalledMaps()
        if(maps.size == 0){
            ToastUtil.showShortToast(this,"没有可用的地图")
            return
        }
        if(mContext?.isFinishing == false){
            val dialog = MapNavigation(this,maps)
            dialog.location = LatLng(lng.latitude, lng.longitude)
            dialog.address = address
            dialog.showNavigation()
        }
    }

    /**
     * Needs the presenter's seat layout for this dispatch bill and does nothing without it. Seat
     * numbers of this order's tickets on the bill are joined with no separator, so seats 3 and 4
     * show as "34", highlighted in orange.
     */
    private fun showSeatPopup(dispatchBillNo:String){
        val map = mPresenter.seatMap[dispatchBillNo]
        if(map != null){
            val tickets = mPresenter.quickOrderDetail?.tickets
            val seatNos = if (tickets != null) {
                tickets.filter { ticket ->
                    ticket.shiftDispatchBillNo == dispatchBillNo && !ticket.seatNo.isNullOrBlank()
                }.mapNotNull { ticket -> ticket.seatNo }.joinToString("")
            } else {
                ""
            }
            val seatPopup = SeatPopup(this)
            this.seatPopup = seatPopup
            seatPopup.binding.vSelectSeat.setSeatList(map)
            seatPopup.binding.tvSeatNo.text = TextUtil.getSpannableString(seatPopup.context,"" +
                    seatNos + "",
                seatNos,R.color.orange_text_6)
            seatPopup.let {
                if(it.isShowing){
                    it.dismiss()
                }else{
                    it.showAtLocation(it.binding.root,Gravity.TOP,0,0)
                }
            }

        }
    }

}

/*
 * Drives a bus shift detail screen: it fetches the shift from BusModel, keeps the shift and the
 * user's related choices (insurance, coupon, free-seat match, member card, user) as presenter
 * state, and reports each outcome through BusShiftDetailView callbacks. loadSignSchedule has to
 * succeed first, because createCouponRequest, isChildTicketAvailable and selectInsurance read the
 * stored schedule or the insurance list it fills. Most network methods follow one pattern: show
 * loading, call a model method with a SingleCallBack, stop loading on a result, and send failures
 * to netError. Protocol text and user info are cached, so later calls can skip the request.
 */
package com.caltevan.ticket.expand.bus.presenter

import android.content.Context
import dao.DaoFactory
import dao.DaoHelper
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.dao.UserInfoResultGDao
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.base.data.enums.YesNo
import com.caltevan.base.data.global.CardInfo
import com.caltevan.base.data.global.CouponInfo
import com.caltevan.base.data.global.CouponRequest
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.NoticeInfo
import com.caltevan.base.data.global.Passenger
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.http.StringCallBack
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.data.dao.bean.ConfigBusBean
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao
import com.caltevan.ticket.data.dao.bean.MapStationInfo
import com.caltevan.ticket.data.entity.bus.BusShiftDetail
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.FreeInsuranceResult
import com.caltevan.ticket.data.entity.bus.InsuranceInfo
import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.BusModel
import dao.BaseCityDao
import enums.BusProtocolType
import enums.ShiftType
import money.MoneyFormatter

/**
 * The context may be null. The view and model are handed to BaseTicketPresenter, and this class
 * reaches them as mView, mModel and mContext.
 */
class BusShiftDetailPresenter(
    context: Context?,
    iView: BusShiftDetailView,
    model: BusModel
) : BaseTicketPresenter<BusShiftDetailPresenter.BusShiftDetailView, BusModel>(context, iView, model) {

    /**班次详情 */
    var schedule: BusShiftDetail? = null

    /**选中的保险 */
    var insurance: InsuranceInfo? = null
    /**
     * Each successful loadSignSchedule appends the schedule's insurance options to this list, and
     * selectInsurance picks from it.
     */
    val insuranceList = ArrayList<InsuranceInfo>()

    /**优惠券信息 */
    var couponInfo: CouponInfo? = null

    /**选择的优惠券 */
    var couponItem: CouponInfo.Coupon? = null

    /**空座&保险匹配信息 */
    var freeMatch: FreeInsuranceResult.FreeMatch? = null

    /**会员卡信息 */
    var memberCard: CardInfo? = null

    /**用户信息 */
    var userInfo: UserInfoResultG? = null
    /**
     * Local database access for the stored user record; loadUserInfo reads only the first row it
     * returns.
     */
    val userInfoManager = DaoHelper<UserInfoResultG, UserInfoResultGDao>(
        DaoFactory(mContext).daoSession.userInfoResultGDao
    )

    /**获取车票限制 */
    val ticketLimit: Int
        get() = if (schedule!!.remainSeats < schedule!!.maxBuyCount) schedule!!.remainSeats else 5

    /** 是否是可售卖的班次 */
    val isScheduleAvailable: Boolean
        get() = schedule != null && schedule!!.isSaleable

    val configBusManager = BaseCityDao<ConfigBusBean, ConfigBusBeanDao>(
        greenDaoManager.daoSession.configBusBeanDao
    )

    /**协议文案 */
    var protocolText: String? = ""

    /**生成优惠券查询参数 */
    fun createCouponRequest(contacts: List<Passenger>, orderAmount: Double): CouponRequest {
        // Builds one card entry per passenger, so an empty contacts list gives an empty cardList.
        // Prices come from the stored schedule, so this should run after loadSignSchedule has set
        // it.
        val request = CouponRequest()
        request.orderTime = DateUtil.getDateTimeString(System.currentTimeMillis())
        // The amount is sent as text, so 45.5 becomes "45.5".
        request.orderAmount = "" + orderAmount
        request.tradeType = BizType.TICKET.type
        val cardList: MutableList<CouponRequest.CouponCardInfo> = ArrayList()
        for (i in contacts.indices) {
            val passenger = contacts[i]
            val cardInfo = CouponRequest.CouponCardInfo()
            var cardType = passenger.certificate.certificateType.code
            // Missing card types, numbers and names are all sent as empty strings.
            if (TextUtil.isEmptyString(cardType)) {
                cardType = ""
            }
            cardInfo.cardType = cardType
            // A passenger marked as travelling without a card sends an empty number even if the
            // certificate holds one.
            var cardNumber = if (!passenger.isWithoutCard) passenger.certificate.cardNo else ""
            if (TextUtil.isEmptyString(cardNumber)) {
                cardNumber = ""
            }
            cardInfo.cardNumber = cardNumber
            var cardName = passenger.name
            if (TextUtil.isEmptyString(cardName)) {
                cardName = ""
            }
            cardInfo.cardName = cardName
            cardInfo.servicePrice = schedule?.servicePrice
            // 儿童票使用儿童票价，其余使用全价
            cardInfo.ticketPrice = if (isChildTicketAvailable() && passenger.isChild) {
                "" + schedule?.childPrice
            } else {
                "" + schedule?.fullPrice
            }
            cardList.add(cardInfo)
        }
        request.cardList = cardList
        val attachArgs = CouponRequest.AttachArgs()
        // The shift's start and end regions let the coupon query match coupons limited to that
        // route.
        attachArgs.couponRegionStart = schedule?.startRegion
        attachArgs.couponRegionEnd = schedule?.endRegion
        request.attachArgs = attachArgs
        return request
    }

    /**是否可购买儿童票 */
    fun isChildTicketAvailable(): Boolean {
        // A null or blank ticketTypes places no restriction. Otherwise it must contain the child
        // type code (case-sensitive), or the result is false whatever the shift type.
        val ticketTypes = schedule?.ticketTypes
        val isNotBst = schedule?.shiftType != ShiftType.SHIFT_BST
        if (!(ticketTypes == null || ticketTypes.isBlank())) {
            if (!ticketTypes.contains(PassengerType.CHILD.type, false)) {
                return false
            }
        }
        // Once the type check passes, only SHIFT_BST shifts are refused. With no schedule loaded,
        // both reads are null, so the result is true.
        return isNotBst
    }

    /**搜索班次 */
    fun loadSignSchedule(
        shiftInfo: BusShiftInfo?, fromStationNo: String?,
        fromStationName: String?, toStationName: String?, isIntercity: Boolean
    ) {
        // With no shift nothing is requested, and the view is not told.
        if (shiftInfo == null) return
        val params: MutableMap<String, String> =
            HashMap(8)
        params["startStationNo"] = shiftInfo.getStartStationNo() ?: ""
        params["signId"] = shiftInfo.getSignId() ?: "" //班次标识
        params[""] = fromStationNo ?: ""
        params["stopName"] = fromStationName ?: ""
        params["boardingCode"] = toStationName ?: ""
        // Custom shifts are sent with "0" and every other type with "1".
        params["isActualQuery"] =
            if (shiftInfo.shiftType === ShiftType.SHIFT_CUSTOM) "0" else "1" //是否实时查询
        mView.loading()
        mModel.getSignSchedule(params, object : SingleCallBack<BaseResult<BusShiftDetail>> {
            override fun onResult(result: BaseResult<BusShiftDetail>) {
                mView.stopLoading()
                if (result.isSuccessWithOutMsg) {
                    // The schedule is replaced only on success, so a failed reload keeps the
                    // previous detail.
                    schedule = result.body
                    val shiftType: ShiftType = shiftInfo.shiftType
                    // For a custom-shift request, the returned detail's shiftMode is overwritten
                    // with the custom type. Other types keep the server's value.
                    if (shiftType === ShiftType.SHIFT_CUSTOM) {
                        schedule?.shiftMode = ShiftType.SHIFT_CUSTOM.type
                    }
                    schedule?.insuranceList?.let {
                        if (it.isNotEmpty()) insuranceList.addAll(it)
                    }
                    // The caller's isIntercity flag decides which view refresh runs. It is not
                    // taken from the reply.
                    if (isIntercity) {
                        mView.notifyMultiShiftDetail()
                    } else {
                        mView.notifyShiftDetail()
                    }
                } else if ("" == result.pubResponse.code) {
                    mView.showPopup(result.pubResponse.msg)
                } else if (MoneyFormatter.isExpiredCode(result.pubResponse.code)) {
                    mView.showPopup("\u8be5\u73ed\u6b21\u5df2\u8fc7\u671f")
                } else {
                    mView.toast(result.pubResponse.msg)
                }
            }

            override fun onError(e: Throwable?) {
                mView.netError(e)
            }
        })
    }

    /**加载乘车人列表 */
    fun loadPassengerList(isShowPopup: Boolean) {
        // Without a user token the request is skipped silently.
        if (TextUtil.isEmptyString(BaseApplication.getInstance().userToken)) return
        val params: MutableMap<String, String> = HashMap()
        params["userNo"] = BaseApplication.getInstance().userToken
        params["needCheck"] = "false"
        // The list goes to ContactListCallBack. The extra StringCallBack toasts any non-blank text
        // it receives.
        mModel.getPassengerList(params, ContactListCallBack(isShowPopup), object :
            StringCallBack {
            override fun callBack(text: String) {
                if (!text.isBlank()) {
                    mView.toast(text)
                }
            }
        })
    }

    /**乘车人回调处理 */
    private inner class ContactListCallBack(private val isShowPopup: Boolean) :
        SingleCallBack<BaseResult<List<Passenger>>> {
        /**
         * On success the popup opens whenever isShowPopup is set, even if the body is null and no
         * list was sent to the view. A failed result does nothing.
         */
        override fun onResult(result: BaseResult<List<Passenger>>) {
            if (result.isSuccess) {
                result.body?.let {
                    mView.notifyContactList(it)
                }
                if (isShowPopup) {
                    mView.showContactPopup()
                }
            }
        }

        override fun onError(e: Throwable?) {
            mView.netError(e)
        }
    }

    /**获取用户信息 */
    fun loadUserInfo() {
        // Looks for the user in three places in turn: the in-memory copy, then the first database
        // row, then the network.
        val currentUser = userInfo
        if (currentUser != null) {
            mView.notifyUserPhone(currentUser.phone)
            return
        }
        val info: UserInfoResultG? = userInfoManager.queryAll().firstOrNull()
        // A stored row without a phone is still kept in userInfo, but the method goes on to the
        // network request.
        if (info != null) {
            userInfo = info
            val phone = info.phone
            if (phone != null) {
                mView.notifyUserPhone(phone)
                return
            }
        }
        val userToken = BaseApplication.getInstance().userToken
        // With no usable token the lookup stops, and the view gets no phone.
        if (userToken == null || userToken.isBlank()) return
        val makeMap: HashMap<String, String> = HashMap(1)
        makeMap["userNo"] = userToken
        mView.loading()
        mModel.getUserInfo(makeMap, UserInfoCallBack(this))
    }

    /**选择保险 */
    fun selectInsurance() {
        // 选择默认的保险
        val defaultInsurance = insuranceList.firstOrNull { it.isDefault }
        // Takes the first option flagged as default, as a copy. Otherwise it takes the first list
        // element itself, or null when the list is empty. The view is told in every case.
        insurance = if (defaultInsurance != null) defaultInsurance.copy() else insuranceList.firstOrNull()
        mView.notifyInsurance()
    }

    /**加载保险说明文案 */
    fun loadInsuranceProtocol(isHasButton: Boolean, isSubmit: Boolean) {
        // Cached text skips the request. The cache is filled only by a successful reply, so
        // failures retry next time.
        if (!TextUtil.isEmptyString(protocolText)) {
            mView.showInsProtocolPopup(protocolText, isHasButton, isSubmit)
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        params["code"] = BusProtocolType.BUS_INSURANCE_PROTOCOL.type
        params.put("", BusProtocolType.BUS_INSURANCE_PROTOCOL.desc)
        params["type"] = "protocol"
        mView.loading()
        mModel.getProtocol(params, object : SingleCallBack<BaseResult<NoticeInfo>> {
            override fun onResult(result: BaseResult<NoticeInfo>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    // Stores the content so later calls can show it without another request.
                    protocolText = result.body.content
                    mView.showInsProtocolPopup(protocolText, isHasButton, isSubmit)
                }
            }

            override fun onError(e: Throwable?) {
                mView.netError(e)
            }
        })
    }

    /**会员卡权益 */
    fun queryMemberCard(position: Int, memberCardId: String) {
        mView.loading()
        // The position is passed back unchanged so the view can tie the card result to its row. A
        // failed result only stops loading.
        mModel.getMemberCardOne(hashMapOf("memberCardId" to memberCardId), object : SingleCallBack<BaseResult<MemberCardResultG>> {
            override fun onResult(result: BaseResult<MemberCardResultG>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    mView.notifyMemberCard(result.body, position)
                }
            }

            override fun onError(e: Throwable?) {
                mView.netError(e)
            }
        })
    }

    /**空座无忧及保险匹配 */
    fun requestFreeInsuranceMatch(phone: String?, list: List<Passenger>) {
        // The contact phone and each passenger phone may be null in the request.
        val param = hashMapOf(
            "contactPhone" to phone,
            "persons" to list.map {
                // One map per passenger holds the phone, certificate card number and name.
                mapOf("phone" to it.phone, "cardNo" to it.certificate.cardNo, "name" to it.name)
            }
        )
        mView.loading()
        mModel.getFreeInsuranceMatch(param, object : SingleCallBack<BaseResult<FreeInsuranceResult>> {
            override fun onResult(result: BaseResult<FreeInsuranceResult>) {
                mView.stopLoading()
                if (result.isSuccess && result.body != null) {
                    result.body?.let {
                        val isShow = it.showState == YesNo.TRUE
                        // The match info is kept only when showState is TRUE; otherwise freeMatch
                        // is set to null.
                        freeMatch = it.matchInfo.takeIf { isShow }
                        // The second flag tells the view whether checkState is TRUE.
                        mView.notifyFreeMatch(isShow, it.checkState == YesNo.TRUE)
                    }
                } else {
                    // A failed or empty reply clears the match and tells the view to hide the
                    // option.
                    freeMatch = null
                    mView.notifyFreeMatch(false, false)
                }
            }

            override fun onError(e: Throwable?) {
                mView.netError(e)
                // On a network error the view is also told to hide the option, but freeMatch keeps
                // its previous value.
                mView.notifyFreeMatch(false, false)
            }
        })
    }

    /**
     * Callbacks the screen implements; the presenter calls them to push loaded data and popups to
     * the view.
     */
    interface BusShiftDetailView : BaseTicketView {
        fun jumpToStation(stationInfo: MapStationInfo)

        fun notifyContactList(contacts: List<Passenger>)

        fun notifyCouponDetail(isShowCoupon: Boolean)

        fun notifyEnsureDate()

        fun notifyFreeMatch(isShow: Boolean, isCheck: Boolean)

        fun notifyHaveOrder(orderNo: String)

        fun notifyInsurance()

        fun notifyMemberCard(cardResult: MemberCardResultG?, position: Int)

        fun notifyMemberMatch()

        fun notifyMultiShiftDetail()

        fun notifyNativePay(orderNo: String)

        fun notifyShiftDetail()

        fun notifyUserPhone(phone: String)

        fun notifyWebPay(url: String)

        fun showContactPopup()

        fun showInsProtocolPopup(protocolText: String?, isHasButton: Boolean, isSubmit: Boolean)

        companion object {
            const val RESULT_COUPON = 4
            const val RESULT_PHONE = 2
        }
    }
}

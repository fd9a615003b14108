/*
 * Runs the bus order-entry page. initCreate wires up the views and then asks the presenter to load
 * the schedule, the saved passengers and the user info; results come back through the notify
 * callbacks of the view interface, which fill the views. The presenter holds the shared state
 * (schedule, ticket limit, insurance, coupon and member card), and updatePrice recomputes the
 * total from that state and the chosen passengers whenever any of them changes. Coupons and new
 * passengers come back through two activity-result launchers registered at creation. Submitting
 * checks the form, sends the lock request and, when an order number comes back, moves to the
 * payment page and closes.
 */
package com.caltevan.ticket.expand.bus

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.caltevan.base.coupon.CouponChoice
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.CardInfo
import com.caltevan.base.data.global.CouponChoiceResult
import com.caltevan.base.data.global.CouponInfo
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.Passenger
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.member.MemberCardPopup
import com.caltevan.base.member.widget.MemberShiftDetailView
import com.caltevan.base.passenger.AddPassengerActivity
import com.caltevan.base.passenger.BaseContactPopup
import com.caltevan.base.passenger.HorizontalContact
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.ActivityBusShiftDetailBinding
import com.caltevan.ticket.data.dao.bean.MapStationInfo
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.LockResult
import com.caltevan.ticket.expand.bus.presenter.BusShiftDetailPresenter
import com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance
import com.caltevan.ticket.expand.bus.widget.BusShiftTipView
import com.caltevan.ticket.expand.bus.widget.shift.BusShiftInfoView
import com.caltevan.ticket.expand.pay.BusPayActivity
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import constants.IntentKeys
import enums.BusProtocolType
import enums.ShiftType
import route.PageType

/**
 * 汽车票订单填写：班次信息、乘车人、联系电话、保险、协议，提交时锁座下单后去支付。
 * Started with extra "shift" (BusShiftInfo) from the shift list, the buy-again flows and the card
 * page, which adds the member card chosen ("memberLine"): it is bought with the order.
 */
class BusShiftDetailActivity : BaseTicketActivity<BusShiftDetailPresenter, ActivityBusShiftDetailBinding>(),
    BusShiftDetailPresenter.BusShiftDetailView {

    /**
     * Shift passed in as extra "shift". It can be null if the extra is missing, and it is passed
     * as is to the presenter and to the info views.
     */
    private var shiftInfo: BusShiftInfo? = null
    /**
     * Kept so that opening the popup again first dismisses the previous one, and so that onDestroy
     * can dismiss the last one.
     */
    private var contactPopup: BaseContactPopup? = null
    private var addPassengerLauncher: ActivityResultLauncher<Intent>? = null
    private var couponLauncher: ActivityResultLauncher<Intent>? = null

    override fun initPresenter(): BusShiftDetailPresenter {
        return BusShiftDetailPresenter(this, this, BusModel())
    }

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_shift_detail)
        shiftInfo = intent.extras?.getParcelable("shift")
        // mPageType falls back to the bus search page when the caller passes no "pageType".
        mPageType = intent.getIntExtra("pageType", PageType.MAIN_BUS_SEARCH.type)
        // The Activity Result API requires registration before the activity is started, so both
        // launchers are set up here. Whatever the add or edit page returns, the passenger list is
        // reloaded.
        addPassengerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mPresenter.loadPassengerList(true)
        }
        // The coupon page's result code is passed on unchanged; onCouponResult ignores every code
        // except RESULT_COUPON.
        couponLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCouponResult(it.resultCode, it.data)
        }
        mDataBinding.busShiftDetailCoupon.setOnClickListener { openCouponChoice() }
        mDataBinding.busShiftDetailTitle.setTitle("填写订单")
        mDataBinding.busShiftDetailTitle.setOnBackListener { finish() }
        // This extra is present only when the page is opened from the card page. When it is
        // absent, the member section stays hidden and memberCard is not set here.
        val memberLine: MemberLineResultG? = intent.extras?.getParcelable("memberLine")
        mDataBinding.busShiftDetailMember.visibility = if (memberLine == null) View.GONE else View.VISIBLE
        if (memberLine != null) {
            mDataBinding.busShiftDetailMember.setMemberListener(object : MemberShiftDetailView.OnMemberListener {
                override fun onChangeCheck(itemData: MemberLineResultG?) {
                    // A null item clears memberCard, so updatePrice drops both the card price and
                    // its saving.
                    mPresenter.memberCard = itemData?.let {
                        CardInfo(it.memberCardName, it.memberCardSellPrice, it.firstSave, cardId = it.memberCardId)
                    }
                    updatePrice()
                }

                // Asks the presenter for card details by type and time; a null time is sent as an
                // empty string.
                override fun onShowRight(time: String?, type: Int) {
                    mPresenter.queryMemberCard(type, time ?: "")
                }
            })
            // The card arrives already checked, and memberCard is set to match, so the first total
            // already includes it.
            memberLine.isCheck = true
            mPresenter.memberCard = CardInfo(memberLine.memberCardName, memberLine.memberCardSellPrice, memberLine.firstSave, cardId = memberLine.memberCardId)
            mDataBinding.busShiftDetailMember.setData(listOf(memberLine))
            mDataBinding.busShiftDetailMember.setUseRight(0)
        }
        // These sections start hidden. The insurance, coupon and free-insurance sections are shown
        // later by notifyInsurance, notifyCouponDetail and notifyFreeMatch, and the choice view is
        // shown by notifyMultiShiftDetail.
        mDataBinding.busShiftFreeInsurance.visibility = View.GONE
        mDataBinding.busShiftDetailCoupon.visibility = View.GONE
        mDataBinding.busShiftDetailInsurance.visibility = View.GONE
        mDataBinding.busShiftChoiceInfo.visibility = View.GONE
        mDataBinding.busShiftDetailInfo.onShiftInfoClick = object : BusShiftInfoView.OnShiftInfoClick {
            override fun onStation(stationNo: String) {
                // Looks the station up by number and opens the first match; an empty or missing
                // list only stops the loading indicator.
                mPresenter.mView.loading()
                mPresenter.mModel.getStations(hashMapOf("stationNo" to stationNo, "mapType" to "2"),
                    object : SingleCallBack<BaseResult<station.StationListResult>> {
                        override fun onResult(result: BaseResult<station.StationListResult>) {
                            stopLoading()
                            result.body?.data?.firstOrNull()?.let { jumpToStation(it) }
                        }

                        override fun onError(e: Throwable) {
                            netError(e)
                        }
                    })
            }

            override fun onNavi(endName: String, latLng: LatLng) {
                toast(endName)
            }

            override fun onPass() {
                showPopup("该班次为过路班次，发车时间以车站实际到站时间为准")
            }

            override fun onProtocol() {
                jumpToProtocolTotal(BusProtocolType.BUS_SELL_PROTOCOL)
            }
        }
        mDataBinding.busShiftDetailPassenger.setOnContactListener(object : HorizontalContact.OnContactListener {
            override fun onChange() {
                // Any passenger change shows the coupon row only while at least one passenger is
                // chosen, and then refreshes the total.
                notifyCouponDetail(mDataBinding.busShiftDetailPassenger.contacts.isNotEmpty())
                updatePrice()
            }

            override fun onContact() {
                mPresenter.loadPassengerList(true)
            }

            // While the schedule is not available this returns true for any count. Otherwise it
            // allows adding only while fewer than ticketLimit passengers are chosen.
            override fun isCanAdd(): Boolean {
                return !mPresenter.isScheduleAvailable ||
                    mDataBinding.busShiftDetailPassenger.contacts.size < mPresenter.ticketLimit
            }
        })
        mDataBinding.busShiftDetailInsurance.setOnInsuranceListener(object : BusShiftDetailInsurance.OnInsuranceListener {
            override fun onProtocol() {
                mPresenter.loadInsuranceProtocol(false, false)
            }

            override fun onPreCheck(checked: Boolean) {
                updatePrice()
            }
        })
        mDataBinding.busShiftProtocolTip.setProtocolListener(object : BusShiftTipView.OnProtocolListener {
            override fun onProtocol(protocol: BusProtocolType) {
                jumpToProtocol(protocol)
            }
        })
        mDataBinding.busShiftProtocolTip.setShowPre(false)
        mDataBinding.busShiftDetailPrice.setPayButton("提交订单")
        mDataBinding.busShiftDetailPrice.setSubmitOnClick { submitOrder() }

        // Passenger loading passes false here. The contact button and the return from the add or
        // edit page pass true.
        mPresenter.loadSignSchedule(shiftInfo, shiftInfo?.getStartStationNo(), shiftInfo?.getStopName(), "", false)
        mPresenter.loadPassengerList(false)
        mPresenter.loadUserInfo()
    }

    override fun notifyShiftDetail() {
        // Leaves the views untouched until the presenter has a schedule.
        val schedule = mPresenter.schedule ?: return
        mDataBinding.busShiftDetailInfo.visibility = View.VISIBLE
        mDataBinding.busShiftDetailInfo.setShiftInfo(schedule, shiftInfo)
        // The passenger view receives both the per-order limit and the remaining seats.
        mDataBinding.busShiftDetailPassenger.setTicketCount(mPresenter.ticketLimit, schedule.remainSeats)
        mDataBinding.busShiftDetailPassenger.setChildInfo(mPresenter.isChildTicketAvailable(), false)
        // insurance is read only after selectInsurance, so the protocol tip follows whatever that
        // call leaves in it.
        mPresenter.selectInsurance()
        mDataBinding.busShiftProtocolTip.setShowInsurance(mPresenter.insurance != null)
        updatePrice()
    }

    override fun notifyMultiShiftDetail() {
        val schedule = mPresenter.schedule ?: return
        // In multi-shift mode, the single-shift info view is swapped for the choice view, which
        // shows both the loaded schedule and the shift passed in.
        mDataBinding.busShiftDetailInfo.visibility = View.GONE
        mDataBinding.busShiftChoiceInfo.visibility = View.VISIBLE
        mDataBinding.busShiftChoiceInfo.setShiftInfo(schedule)
        mDataBinding.busShiftChoiceInfo.setPreShiftInfo(shiftInfo)
        updatePrice()
    }

    override fun notifyInsurance() {
        val insurance = mPresenter.insurance
        // A null insurance hides this section. That also removes the premium from updatePrice and
        // the insurance code from submitOrder, because both check this view's visibility.
        mDataBinding.busShiftDetailInsurance.visibility = if (insurance == null) View.GONE else View.VISIBLE
        if (insurance != null) {
            mDataBinding.busShiftDetailInsurance.setInsuranceData(insurance)
        }
        updatePrice()
    }

    /** 合计：每位乘车人的票价（儿童按儿童价）加服务费，勾选保险时加保费；选了会员卡时加卡价、减去本单立减 */
    fun updatePrice() {
        val schedule = mPresenter.schedule
        val contacts = mDataBinding.busShiftDetailPassenger.contacts
        // Example: two adults with fullPrice "50", servicePrice "2" and a checked premium of "5"
        // give 2 x (50 + 2 + 5) = 114.
        var total = 0.0
        if (schedule != null) {
            for (passenger in contacts) {
                // The child price applies only when the passenger is a child and child tickets are
                // available; every other case uses the full price.
                val price = if (passenger.isChild && mPresenter.isChildTicketAvailable()) schedule.childPrice else schedule.fullPrice
                total += TextUtil.strToDouble(price) + TextUtil.strToDouble(schedule.servicePrice)
                // The premium is added once per passenger, and only while the insurance view is
                // visible and checked.
                if (mDataBinding.busShiftDetailInsurance.visibility == View.VISIBLE &&
                    mDataBinding.busShiftDetailInsurance.isInsuranceCheck) {
                    total += TextUtil.strToDouble(mPresenter.insurance?.price)
                }
            }
        }
        // The coupon and member card apply once per order, and only when at least one passenger is
        // chosen. For example, the 114 above with a coupon amount of 10 and a card costing 30 that
        // saves 8 gives 114 - 10 + 30 - 8 = 126.
        if (contacts.isNotEmpty()) {
            total -= TextUtil.strToDouble(mPresenter.couponItem?.amount)
            total += TextUtil.strToDouble(mPresenter.memberCard?.amount) - TextUtil.strToDouble(mPresenter.memberCard?.saveAmount)
        }
        mDataBinding.busShiftDetailPrice.setPrice(TextUtil.subZeroAndDot(total))
    }

    /** 选择优惠券：按乘车人和票价匹配，结果以 RESULT_COUPON 返回 */
    private fun openCouponChoice() {
        // Nothing opens until a schedule is loaded.
        val schedule = mPresenter.schedule ?: return
        val contacts = mDataBinding.busShiftDetailPassenger.contacts
        // The amount sent for coupon matching is the ticket fare only, without service fee,
        // insurance or member card. For example, one adult at 50 and one child at 25, with child
        // tickets available, give 75.
        var amount = 0.0
        for (passenger in contacts) {
            val price = if (passenger.isChild && mPresenter.isChildTicketAvailable()) schedule.childPrice else schedule.fullPrice
            amount += TextUtil.strToDouble(price)
        }
        val intent = Intent(mContext, CouponChoice::class.java)
        intent.putExtra(IntentKeys.KEY_COUPON_REQUEST, mPresenter.createCouponRequest(contacts, amount))
        mPresenter.couponItem?.let { intent.putExtra(IntentKeys.KEY_CHOICE_ID, it.id) }
        // onCouponResult accepts only this same RESULT_COUPON value as the returned result code.
        intent.putExtra("pageType", BusShiftDetailPresenter.BusShiftDetailView.RESULT_COUPON)
        customStartLauncher(couponLauncher, intent)
    }

    private fun onCouponResult(resultCode: Int, data: Intent?) {
        // Any other result code, or a result with no extras (as with a back press, which returns
        // RESULT_CANCELED), leaves the coupon unchanged.
        if (resultCode != BusShiftDetailPresenter.BusShiftDetailView.RESULT_COUPON || data?.extras == null) {
            return
        }
        // "notUsed" clears the coupon, and otherwise a "usedCoupon" extra replaces it. With
        // neither extra, the previous coupon stays.
        if (data.getBooleanExtra("notUsed", false)) {
            mPresenter.couponItem = null
        } else if (data.hasExtra("usedCoupon")) {
            val used = data.getSerializableExtra("usedCoupon") as CouponChoiceResult.Coupon
            mPresenter.couponItem = CouponInfo.Coupon(used.id, used.couponId, used.title, used.amount, used.deductAmount)
        }
        val coupon = mPresenter.couponItem
        // Example: a coupon with amount "10" shows its title followed by -¥10; with no coupon, the
        // text is empty.
        mDataBinding.busShiftDetailCoupon.setCenterText(if (coupon == null) "" else coupon.title + " -¥" + coupon.amount)
        updatePrice()
    }

    /** 提交订单：检查乘车人、联系电话、协议，锁座下单 */
    private fun submitOrder() {
        val schedule = mPresenter.schedule
        // The checks run in order and stop at the first failure: the schedule is loaded and
        // sellable, there is at least one passenger, the mobile number is valid, and the protocol
        // is accepted.
        if (schedule == null || !mPresenter.isScheduleAvailable) {
            showPopup("该班次暂不可售，请选择其他班次")
            return
        }
        val contacts = mDataBinding.busShiftDetailPassenger.contacts
        if (contacts.isEmpty()) {
            toast("请添加乘车人")
            return
        }
        val phone = mDataBinding.busShiftDetailAddPhone.inputText
        if (!TextUtil.isMobileNum(phone)) {
            toast("请输入正确的联系电话")
            return
        }
        if (!mDataBinding.busShiftProtocolTip.isCheck()) {
            toast("请阅读并同意购票须知")
            return
        }
        // This uses the same visible-and-checked rule as updatePrice, so an insurance code is sent
        // exactly when its premium was counted in the shown total.
        val insured = mDataBinding.busShiftDetailInsurance.visibility == View.VISIBLE &&
            mDataBinding.busShiftDetailInsurance.isInsuranceCheck
        // Each passenger becomes one map. ticketType is taken only from the passenger's child
        // flag.
        val passengers = contacts.map {
            hashMapOf<String, Any?>(
                "name" to it.name,
                "cardType" to it.certificate.certificateType?.code,
                "cardNo" to it.certificate.cardNo,
                "ticketType" to (if (it.isChild) "CHILD" else "ADULT"),
                "phone" to it.phone
            )
        }
        // Missing values are sent as empty strings instead of being left out, so every key is
        // present in the request.
        val params = HashMap<String, Any>(10)
        params["signId"] = schedule.signId ?: ""
        params["startStationNo"] = schedule.startStationNo ?: ""
        params["drvTime"] = schedule.drvTime ?: ""
        params["stopName"] = schedule.endName ?: ""
        params["contactPhone"] = phone
        params["passengers"] = passengers
        params["insuranceCode"] = if (insured) mPresenter.insurance?.code ?: "" else ""
        params["couponId"] = mPresenter.couponItem?.couponId ?: ""
        params["memberCardId"] = mPresenter.memberCard?.cardId ?: ""
        params["userToken"] = com.caltevan.base.BaseApplication.getInstance().userToken ?: ""
        loadingNoCancel()
        mPresenter.mModel.lockTicket(params, object : SingleCallBack<BaseResult<LockResult>> {
            override fun onResult(result: BaseResult<LockResult>) {
                stopLoading()
                // Only a successful result that carries an order number moves on. The order list
                // is flagged to refresh, and notifyNativePay opens payment and closes this page;
                // any other result only stops the loading indicator.
                if (result.isSuccess && result.body?.orderNo != null) {
                    BusOrderListActivity.needRefresh = true
                    notifyNativePay(result.body.orderNo)
                }
            }

            override fun onError(e: Throwable) {
                netError(e)
            }
        })
    }

    /**
     * The station is put into a Bundle under "data", and that Bundle is itself put under the extra
     * "data". The receiving page therefore finds it nested, not as a direct Parcelable extra.
     */
    override fun jumpToStation(stationInfo: MapStationInfo) {
        val intent = Intent(mContext, BusStationActivity::class.java)
        val bundle = android.os.Bundle()
        bundle.putParcelable("data", stationInfo)
        intent.putExtra("data", bundle)
        customStartSingleActivity(intent)
    }

    override fun notifyContactList(contacts: List<Passenger>) {
        mDataBinding.busShiftDetailPassenger.initContacts(contacts)
    }

    /**
     * Any open popup is dismissed first, so only one exists at a time; the new one starts from
     * originPassengers.
     */
    override fun showContactPopup() {
        contactPopup?.dismiss()
        val popup = BaseContactPopup(this, BizType.TICKET)
        popup.setContacts(mDataBinding.busShiftDetailPassenger.originPassengers)
        popup.contactListener = object : BaseContactPopup.OnContactListener {
            override fun onChoice(contacts: List<Passenger>) {
                mDataBinding.busShiftDetailPassenger.setContacts(contacts)
                updatePrice()
            }

            override fun onAdd() {
                val intent = Intent(mContext, AddPassengerActivity::class.java)
                intent.putExtra("bizNo", BizType.TICKET.type)
                // onAdd passes pageType 1, and onEdit passes pageType 2 together with the contact.
                // Both return through addPassengerLauncher, which reloads the passenger list.
                intent.putExtra("pageType", 1)
                customStartLauncher(addPassengerLauncher, intent)
            }

            override fun onEdit(contact: Passenger) {
                val intent = Intent(mContext, AddPassengerActivity::class.java)
                intent.putExtra("contactInfo", contact as java.io.Serializable)
                intent.putExtra("bizNo", BizType.TICKET.type)
                intent.putExtra("pageType", 2)
                customStartLauncher(addPassengerLauncher, intent)
            }
        }
        popup.togglePopup()
        contactPopup = popup
    }

    override fun notifyUserPhone(phone: String) {
        // The fetched phone number fills only an empty field, so a number the user has already
        // typed is kept.
        if (TextUtil.isEmptyString(mDataBinding.busShiftDetailAddPhone.inputText)) {
            mDataBinding.busShiftDetailAddPhone.inputText = phone
        }
    }

    override fun notifyCouponDetail(isShowCoupon: Boolean) {
        mDataBinding.busShiftDetailCoupon.visibility = if (isShowCoupon) View.VISIBLE else View.GONE
    }

    override fun notifyEnsureDate() {
        updatePrice()
    }

    override fun notifyFreeMatch(isShow: Boolean, isCheck: Boolean) {
        mDataBinding.busShiftFreeInsurance.visibility = if (isShow) View.VISIBLE else View.GONE
        mDataBinding.busShiftFreeInsurance.setCheck(isCheck)
    }

    override fun notifyHaveOrder(orderNo: String) {
        showPopup("您有未支付的订单，请先完成支付")
        // notifyNativePay also finishes this page, so an existing unpaid order takes the user
        // straight to payment.
        notifyNativePay(orderNo)
    }

    override fun notifyMemberCard(cardResult: MemberCardResultG?, position: Int) {
        val popup = MemberCardPopup(this)
        popup.protocolListener = object : MemberCardPopup.OnProtocolListener {
            // Confirming in the popup applies the chosen right to the member view by position and
            // then closes the popup.
            override fun onSubmit(position: Int) {
                mDataBinding.busShiftDetailMember.setUseRight(position)
                popup.dismiss()
            }

            override fun onDetail(detail: MemberCardResultG.BenefitsItem?) {
            }

            override fun onProtocol() {
                jumpToProtocolTotal(BusProtocolType.MEMBER_CARD_PROTOCOL)
            }
        }
        popup.updateCardInfo(cardResult, position)
        popup.toggleVisibility()
    }

    override fun notifyMemberMatch() {
        updatePrice()
    }

    override fun notifyNativePay(orderNo: String) {
        val intent = Intent(mContext, BusPayActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("pageType", PageType.MAIN_BUS_SEARCH.type)
        customStartSingleActivity(intent)
        // Finishing after starting payment removes this form from the back stack, so going back
        // from payment does not return to it.
        finish()
    }

    override fun notifyWebPay(url: String) {
        customStartSingleWeb("收银台", url, BizType.TICKET.type)
    }

    override fun showInsProtocolPopup(protocolText: String?, isHasButton: Boolean, isSubmit: Boolean) {
        jumpToNormal("保险须知", protocolText)
    }

    override fun onDestroy() {
        // Dismisses the contact popup and releases the passenger view so that neither outlives the
        // activity.
        super.onDestroy()
        contactPopup?.dismiss()
        mDataBinding.busShiftDetailPassenger.onDestroy()
    }
}

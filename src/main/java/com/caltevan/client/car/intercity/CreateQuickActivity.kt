/*
 * Runs the quick-booking screen for one intercity shift. It reads the line, product and an
 * optional member line or service package from the launching intent. It then loads announcements,
 * booking notices, history addresses and shift detail through CreateQuickPresenter, whose replies
 * come back through the CreateQuickView overrides here. Once both points are known, the passenger,
 * seat, phone and extras views are built lazily, each added once and found again by its tag. Every
 * passenger, seat or coupon change rebuilds totalAmount in refreshPrice, which then starts a
 * member-card or coupon match, and showPrice turns the sums into the pay bar's detail list and
 * payable total. checkSubmit validates in a fixed order before submitQuickOrder posts the order,
 * and createSucceed opens the payment page.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.ContactsContract
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.base.data.enums.YesNo
import com.caltevan.base.data.global.CouponChoiceResult
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.Passenger
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.passenger.AddPassengerActivity
import com.caltevan.base.passenger.BaseContactPopup
import com.caltevan.base.passenger.HorizontalContact
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.util.DeviceUtil
import com.caltevan.base.util.PopupManager
import com.caltevan.base.util.PopupState
import com.caltevan.base.util.RxViewUtils
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarCreateIntercityBinding
import com.caltevan.client.car.intercity.presenter.AnnounceCallback
import com.caltevan.client.car.intercity.presenter.BookingNoticeCallback
import com.caltevan.client.car.intercity.presenter.CandidateStockCallback
import com.caltevan.client.car.intercity.presenter.CouponMatchCallback
import com.caltevan.client.car.intercity.presenter.CreateOrderCallback
import com.caltevan.client.car.intercity.presenter.CreateQuickPresenter
import com.caltevan.client.car.intercity.presenter.HistoryAddressCallback
import com.caltevan.client.car.intercity.presenter.IntercityHelper
import com.caltevan.client.car.intercity.presenter.LineAreaCallback
import com.caltevan.client.car.intercity.presenter.MemberCardMatchCallback
import com.caltevan.client.car.intercity.presenter.ProtocolContentCallback
import com.caltevan.client.car.intercity.presenter.ProtocolQueryCallback
import com.caltevan.client.car.intercity.presenter.QueryPriceCallback
import com.caltevan.client.car.intercity.presenter.RefundRuleCallback
import com.caltevan.client.car.intercity.presenter.UserInfoCallback
import com.caltevan.client.car.intercity.widget.CarExtraRevenuePopup
import com.caltevan.client.car.intercity.widget.CreateAlternate
import com.caltevan.client.car.intercity.widget.CreateOtherView
import com.caltevan.client.car.intercity.widget.CreatePhone
import com.caltevan.client.car.intercity.widget.IntercityShiftInfo
import com.caltevan.client.car.intercity.widget.NotifyShift
import com.caltevan.client.car.intercity.widget.QuickCountPassenger
import com.caltevan.client.car.intercity.widget.ServicePackagePopup
import com.caltevan.client.car.intercity.widget.TextWebDialog
import com.caltevan.client.car.intercity.widget.seat.IntercitySeatView
import com.caltevan.client.car.intercity.widget.seat.CarSelectSeatView
import e5.NetCityMustItem
import com.caltevan.client.data.bean.PointBean
import com.caltevan.client.data.bean.SeatBean
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.entity.car.QuickCurrentRefundRuleResult
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.UtilCarActivity
import com.caltevan.lib.R as LibR
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.bean.PriceDetailBean
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.popup.TipPopup
import com.caltevan.lib.util.Arith
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import e5.BenefitItem
import e5.OrderParams
import protocol.ProtocolInfo
import entity.CreateResult
import route.PageType
import i5.PopupInfo
import com.caltevan.base.data.enums.ProtocolType
import model.HireModel
import popup.ContactPopup
import o5.BigDecimalUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import q5.MapAppUtil
import q5.MapPopup
import helper.MapHelper
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * SetTextI18n is suppressed because many labels are built by joining literal text with numbers,
 * such as the passenger and price rows in showPrice.
 */
@SuppressLint("SetTextI18n")
class CreateQuickActivity : BaseCarActivity<BaseCarPresenter<*, *>, ViewDataBinding>(), CreateQuickPresenter.CreateQuickView {
    /**
     * Orders the two start-up dialogs. The lambda is the manager's show hook. NOTIFY starts the
     * announcement chain in showNextNotice, and MUST shows the dialog built by notifyMustPopup.
     * Other types do nothing. Each dialog reports back through onPopupDismissed: the must dialog
     * when it is dismissed, and the announcement chain only after its last item.
     */
    private val popupManager: PopupManager<PopupInfo> =
        PopupManager(PopupInfo.hide()) { type ->
            when (type) {
                PopupInfo.NOTIFY -> showNextNotice()
                PopupInfo.MUST -> mustNoticeDialog?.show()
                else -> {}
            }
        }

    /**
     * Chosen boarding and alighting points. Both must be set before initPassengerViews builds
     * anything or asks for a price. validatePoints clears both when the end does not come after
     * the start on the line.
     */
    private var startPoint: PointBean? = null
    private var endPoint: PointBean? = null

    /**
     * Payable total shown in the pay bar. showPrice starts it from totalAmount, adds fees, package
     * and member-line amounts, subtracts coupon and ticket-card savings, and raises it to 0.01
     * when passengers exist but the sum is not positive.
     */
    private var totalPrice = 0.0
    /**
     * True when the page opened with a member line or service package. It forces contact-list mode
     * in isContactListMode whatever the shift's carry flag says.
     */
    private var hasMemberOrPackage = false
    /**
     * Remark text returned from the notes page. It is sent as remark on the order only when it is
     * not empty.
     */
    private var notesText: String? = ""

    /**
     * Delays dismissing the contact popup by 500 ms after the add-passenger page opens. Its
     * pending messages are removed in onDestroy.
     */
    private var uiHandler: MyHandler? = null

    /**
     * Ticket sum before fees and discounts. It is rebuilt from zero on each refreshPrice call and
     * read by showPrice and by both match requests.
     */
    private var totalAmount: BigDecimal = BigDecimal.ZERO

    /**
     * Address pickers for boarding (type 0) and alighting (any other type), chosen in
     * notifyToAddress. A returned "address" extra goes to notifyStartPoint or notifyEndPoint.
     */
    private var startAddressLauncher: ActivityResultLauncher<Intent>? = null
    private var endAddressLauncher: ActivityResultLauncher<Intent>? = null

    /*Views*/
    private var createPhone: CreatePhone? = null
    /**
     * Created in initPassengerViews and kept GONE until updateSeatView finds that seats are
     * required and passengers exist.
     */
    private var seatView: IntercitySeatView? = null
    /**
     * Shift header with points, refund rule, block and candidate stock. It is the only section
     * built before the points are known.
     */
    private var shiftInfoView: IntercityShiftInfo? = null
    /**
     * Named-passenger list, visible only in contact-list mode (see refreshShiftPrice).
     */
    private var contactView: HorizontalContact? = null
    /**
     * Adult and child counter, visible when isContactListMode is false.
     */
    private var passengerCountView: QuickCountPassenger? = null
    /**
     * Agreement checkbox, coupon, notes and brand row. It is built only for shifts that are not
     * candidates.
     */
    private var otherInfoView: CreateOtherView? = null
    /**
     * Built instead of otherInfoView when the shift is a candidate.
     */
    private var alternateView: CreateAlternate? = null

    /*Popups*/
    private var noticeDialog: TextWebDialog? = null
    /**
     * Built by notifyMustPopup. It is shown only when popupManager calls back with MUST.
     */
    private var mustNoticeDialog: TextWebDialog? = null
    /**
     * The popups below are kept so that onDestroy can dismiss whichever ones are still open.
     */
    private var revenuePopup: CarExtraRevenuePopup? = null
    private var protocolPopup: TextPopup? = null
    private var noServicePopup: TextPopup? = null
    private var waitPayPopup: TextPopup? = null
    private var outTimePopup: TextPopup? = null
    private var invoicePopup: TextPopup? = null
    private var noBlockPopup: TextPopup? = null
    private var candidateTipPopup: TipPopup? = null
    private var mapPopup: MapPopup? = null
    private var contactPopup: ContactPopup? = null
    /**
     * Position of the next announcement that showNextNotice will open. notifyLineView and a tap on
     * the banner reset it to 0.
     */
    private var noticeIndex = 0

    /**
     * Reset to 0 before the location request in notifyServiceArea.
     */
    private var locationRetryCount = 0

    /**
     * Typed view of the layout set in initCreate. The cast fails if it is read before mDataBinding
     * is assigned.
     */
    private val binding: ActivityCarCreateIntercityBinding
        get() = mDataBinding as ActivityCarCreateIntercityBinding

    /**
     * The presenter returned by initPresenter, cast to its concrete type for its fields and
     * requests.
     */
    private fun presenterOf(): CreateQuickPresenter = mPresenter as CreateQuickPresenter

    /**
     * Runs after the order is placed. Writing "quickProtocol" marks the agreement as accepted, so
     * the next CreateOtherView built in initPassengerViews starts checked. It then opens the
     * payment web page for the returned order number, passing the shift's candidate flag and this
     * page's type.
     */
    override fun createSucceed(result: CreateResult) {
        LocalCache.writeSimpleString(this, "quickProtocol", "1")
        if (totalPrice <= 0.0) {
            totalPrice = 0.01
        }
        val bizType = BizType.CAR_INTERCITY
        val payUrl = UtilCarActivity.getBasePayUrl(result.orderNo, bizType.code)
        val shiftDetail = presenterOf().shiftDetail
        customStartWeb(
            "",
            payUrl,
            result.orderNo,
            bizType.code,
            shiftDetail?.isCandidate,
            PageType.CREATE_QUICK.code,
            null
        )
    }

    /**
     * Sets the layout and copies the launch extras into the presenter. It builds the shift header,
     * registers the address launchers, and requests the line announcement. Unless the must-read
     * notice was muted recently, it also requests the booking notice. The early return inside the
     * mute check ends the method, so code added after it runs only when the booking notice is
     * requested.
     */
    override fun initCreate() {
        val dataBinding: ViewDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_car_create_intercity)
        mDataBinding = dataBinding
        uiHandler = MyHandler(this)
        isDefaultStatus = false
        intent.extras?.apply {
            // Every key is optional, and a missing key leaves the presenter's value untouched.
            if (containsKey("productNo")) {
                presenterOf().productNo = get("productNo") as String?
            }
            if (containsKey("lineNo")) {
                presenterOf().lineNo = getString("lineNo")
            }
            // Both memberLine and servicePackage assign hasMemberOrPackage. The servicePackage
            // check runs last, so when both keys are present its result is the one kept.
            if (containsKey("memberLine")) {
                presenterOf().memberLine = getParcelable<MemberLineResultG>("memberLine")
                hasMemberOrPackage = presenterOf().memberLine != null
            }
            if (containsKey("servicePackage")) {
                presenterOf().servicePackage = getParcelable<ServicePackageInfo>("servicePackage")
                hasMemberOrPackage = presenterOf().servicePackage != null
            }
            // The package offered in the upsell popups. It is copied into servicePackage only when
            // the user accepts it in checkSubmit or notifyServicePackage.
            if (containsKey("dialogServicePackage")) {
                presenterOf().mDialogServicePackage =
                    getParcelable<ServicePackageInfo>("dialogServicePackage")
            }
            if (containsKey("startAreaNo")) {
                presenterOf().startAreaNo = getString("startAreaNo")
            }
            if (containsKey("endAreaNo")) {
                presenterOf().endAreaNo = getString("endAreaNo")
            }
            if (containsKey("startSiteNo")) {
                presenterOf().startSiteNo = getString("startSiteNo")
            }
            // Points passed in are held here and applied by notifyShiftDetail once the shift data
            // exists.
            if (containsKey("startPoint")) {
                getParcelable<PointBean>("startPoint")?.run { startPoint = this }
            }
            if (containsKey("endPoint")) {
                getParcelable<PointBean>("endPoint")?.run { endPoint = this }
            }
        }

        // The pay bar shows a placeholder until refreshPrice or showPrice computes a price.
        binding.intercityCreatePay.setSubmitOnClick(View.OnClickListener { checkSubmit() })
        binding.intercityCreatePay.setPrice("--")
        binding.intercityCreateTitle.setStatusBar(mContext)

        // Built before any request starts, so presenter callbacks find the header in place.
        initShiftInfo()

        // Both launchers are registered during setup because the Activity Result API accepts
        // registrations only before the activity reaches STARTED.
        startAddressLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                result.data?.extras?.run {
                    getParcelable<PointBean>("address")?.let { notifyStartPoint(it) }
                }
            }
        endAddressLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                result.data?.extras?.run {
                    getParcelable<PointBean>("address")?.let { notifyEndPoint(it) }
                }
            }

        // Every request on this screen follows this pattern: getGlobalBodyParam wraps the action
        // name and parameters, the result is sent as a JSON body, and setSubscribe pairs the API
        // call with a callback holding the presenter.
        val announcePresenter = presenterOf()
        val announceParam = HashMap<String, String>(3)
        announceParam["lineNo"] = announcePresenter.lineNo
        announceParam["productNo"] = announcePresenter.productNo
        val announceModel = announcePresenter.mModel
        val announceBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaType(),
            announceModel.getGlobalBodyParam("query-announce-v2", announceParam)
        )
        announceModel.setSubscribe(
            announceModel.api.getQueryAnnounce(announceBody),
            AnnounceCallback(announcePresenter)
        )

        val noticePresenter = presenterOf()
        // "no prompt" on the must-read notice is honoured for 14 days
        val lastTime = LocalCache.getSimpleString(noticePresenter.mContext, "intercityMustQuick")
        // Example: a timestamp 10 days old is inside the 1,209,600,000 ms window. MUST is then
        // registered as hidden and the booking notice is never requested. A timestamp 15 days old,
        // or a value that does not parse as a number, falls through to the request.
        if (!TextUtil.isEmptyString(lastTime)) {
            try {
                val time = lastTime.toLong()
                if (System.currentTimeMillis() - time <= 14 * 24 * 60 * 60 * 1000L) {
                    noticePresenter.mView.notifyInitialPopup(PopupInfo.MUST)
                    return
                }
            } catch (ignored: NumberFormatException) {
            }
        }
        // Reached only when no mute time is stored, the value is unreadable, or the window has
        // lapsed.
        val noticeParam = HashMap<String, String>()
        noticeParam["lineNo"] = noticePresenter.lineNo
        noticeParam["productNo"] = noticePresenter.productNo
        val noticeModel = noticePresenter.mModel
        val noticeBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaType(),
            noticeModel.getGlobalBodyParam("query-booking-notice", noticeParam)
        )
        noticeModel.setSubscribe(
            noticeModel.api.getBookingNotice(noticeBody),
            BookingNoticeCallback(noticePresenter)
        )
    }

    /**
     * Builds the passenger-related views once both points are known, then asks for the price at
     * the current coordinates. It is called from notifyStartPoint, notifyEndPoint and
     * notifySeatLockFail. Each view is guarded by its tag and created only when absent, while the
     * price query runs on every call.
     */
    private fun initPassengerViews() {
        val sPoint = startPoint
        val ePoint = endPoint
        // With a missing point nothing is built or priced. validatePoints may have just cleared
        // both points.
        if (sPoint == null || ePoint == null) {
            return
        }

        // Added as GONE. refreshShiftPrice shows either this list or the counter, depending on the
        // mode.
        if (!hasViewWithTag("HorizontalContact")) {
            contactView = HorizontalContact(this).apply {
                setPadding(0, Dip.dip2px(10), 0, 0)
                setUsedCarryPopup(false)
                setOnContactListener(object : HorizontalContact.OnContactListener {
                    override fun onContact() {
                        showContactPopup()
                    }

                    // Adding is allowed only below the presenter's ticket limit. Example: with a
                    // limit of 3 and 3 contacts, no more can be added.
                    override fun isCanAdd(): Boolean {
                        return contactCount < presenterOf().ticketLimit
                    }

                    // Price is recomputed first, then the seat view, so the seat maximum follows
                    // the new passenger count.
                    override fun onChange() {
                        refreshPrice()
                        updateSeatView(false)
                    }
                })
                visibility = View.GONE
                tag = "HorizontalContact"
            }
            binding.intercityCreateLayout.addView(contactView)
        }

        if (!hasViewWithTag("QuickCountPassenger")) {
            passengerCountView = QuickCountPassenger(this).apply {
                setOnContactListener(object : QuickCountPassenger.OnContactListener {
                    override fun onPriceChange() {
                        refreshPrice()
                        updateSeatView(false)
                    }
                })
                visibility = View.GONE
                tag = "QuickCountPassenger"
            }
            binding.intercityCreateLayout.addView(passengerCountView)
            // Contacts are loaded only when the counter is first created. onActivityResult reloads
            // them with loadContacts(true) after the passenger page returns.
            presenterOf().loadContacts(false)
        }

        if (!hasViewWithTag("IntercitySeatView")) {
            seatView = IntercitySeatView(this).apply {
                setOnSelectSeatListener(object : CarSelectSeatView.OnSelectSeatListener {
                    override fun onChange() {
                        updateSeatView(false)
                        refreshPrice()
                    }
                })
                visibility = View.GONE
                tag = "IntercitySeatView"
            }
            binding.intercityCreateLayout.addView(seatView)
        }

        if (!hasViewWithTag("CreatePhone")) {
            createPhone = CreatePhone(this).apply {
                setContactListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Request code 4 is matched in onActivityResult, which reads the picked
                        // contact's phone number.
                        startActivityForResult(
                            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                            4
                        )
                    }
                })
                tag = "CreatePhone"
            }
            binding.intercityCreateLayout.addView(createPhone)
        }

        // Candidate shifts get CreateAlternate only. They skip the agreement, coupon, notes,
        // user-phone and protocol setup below.
        if (presenterOf().shiftDetail.isCandidate) {
            if (!hasViewWithTag("CreateAlternate")) {
                alternateView = CreateAlternate(this).apply {
                    tag = "CreateAlternate"
                }
                binding.intercityCreateLayout.addView(alternateView)
            }
        } else if (!hasViewWithTag("CreateOtherView")) {
            otherInfoView = CreateOtherView(this)
            // A non-empty "quickProtocol" value, written by createSucceed, makes the agreement box
            // start checked.
            val protocolSign = LocalCache.getSimpleString(this, "quickProtocol")
            otherInfoView?.isCheck = !TextUtil.isEmptyString(protocolSign)
            otherInfoView?.setOnProtocolListener(object : CreateOtherView.OnProtocolListener {
                override fun onProtocol() {
                    jumpToProtocol(
                        presenterOf().shiftDetail.protocol,
                        presenterOf().shiftDetail.bizType
                    )
                }

                override fun onRule() {
                    openRuleProtocol(2)
                }

                override fun onNotes() {
                    val intent = Intent(this@CreateQuickActivity, IntercityNotesActivity::class.java)
                    intent.putExtra("notes", notesText)
                    intent.putExtra("pageType", PageType.INTERCITY_NOTE.code)
                    transferStartActivity(intent, PageType.INTERCITY_NOTE.code)
                }
            })

            val userPresenter = presenterOf()
            // The phone is taken from the presenter's userInfo, else from the first stored user,
            // else from a getByCondition request answered by UserInfoCallback.
            val userInfo = userPresenter.userInfo
            if (userInfo == null) {
                val users = userPresenter.userInfoRepo?.loadAll()
                if (users != null && users.count > 0) {
                    val user = users.get(0) as UserInfoResultG
                    userPresenter.mView.notifyUserPhone(user.phone)
                } else {
                    val userParam = HashMap<String, String>(1)
                    MapHelper.putUserToken(userParam, "userToken")
                    val userModel = userPresenter.mModel
                    val userBody = RequestBody.create(
                        "application/json; charset=utf-8".toMediaType(),
                        userModel.getGlobalBodyParam("getByCondition", userParam)
                    )
                    userModel.setSubscribe(
                        userModel.commonApi.getByCondition(userBody),
                        UserInfoCallback(userPresenter)
                    )
                }
            } else {
                userPresenter.mView.notifyUserPhone(userInfo.phone)
            }

            otherInfoView?.setCouponListener { presenterOf().jumpToCoupon() }
            otherInfoView?.setMemberTipShow(presenterOf().memberLine != null)
            // Brand line joining the supplier and carrier names with a run of spaces between them.
            otherInfoView?.setBrandShow(
                buildString {
                    append("供应商：${presenterOf().shiftDetail.supplierName}")
                    append("     ")
                    append("承运方：${presenterOf().shiftDetail.carrierName}")
                }
            )
            otherInfoView?.setIsShowNoteView(presenterOf().shiftDetail.isShowNote)
            otherInfoView?.tag = "CreateOtherView"
            binding.intercityCreateLayout.addView(otherInfoView)

            // Fetches the intercity protocol content for this shift's bizType. findUniqueContent
            // is sent through the object-valued body builder because the map holds Any values.
            val protocolPresenter = presenterOf()
            val bizType = presenterOf().shiftDetail.bizType
            val protocolParam = HashMap<String, Any?>()
            protocolParam["code"] = ProtocolType.INTERCITY_PROTOCOL.code
            protocolParam["bizType"] = bizType
            protocolParam["type"] = "protocol"
            val protocolModel = protocolPresenter.mModel
            val protocolBody = RequestBody.create(
                "application/json; charset=utf-8".toMediaType(),
                protocolModel.getGlobalBodyObjectParam("findUniqueContent", protocolParam)
            )
            protocolModel.setSubscribe(
                protocolModel.commonApi.getProtocol(protocolBody),
                ProtocolContentCallback(protocolPresenter)
            )
        }

        // Coordinates are sent as strings built by concatenation. QueryPriceCallback receives the
        // reply.
        val pricePresenter = presenterOf()
        val priceParam = HashMap<String, String>(5)
        priceParam["productNo"] = pricePresenter.shiftDetail.productNo
        priceParam["upLat"] = "" + sPoint.lat
        priceParam["upLng"] = "" + sPoint.lng
        priceParam["downLat"] = "" + ePoint.lat
        priceParam["downLng"] = "" + ePoint.lng
        // A package the user has accepted takes priority over one that was only offered. With
        // neither, servicePackageNo is left out. A package without a code sends an empty string.
        val packageInfo = pricePresenter.servicePackage ?: pricePresenter.mDialogServicePackage
        if (packageInfo != null) {
            priceParam["servicePackageNo"] = packageInfo.code ?: ""
        }
        val priceModel = pricePresenter.mModel
        val priceBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaType(),
            priceModel.getGlobalBodyParam("query_price", priceParam)
        )
        priceModel.setSubscribe(
            priceModel.api.getQueryPrice(priceBody),
            QueryPriceCallback(pricePresenter)
        )
    }

    /**
     * Creates the shift header once and wires its actions. In handy-bus mode it loads shift detail
     * directly. Otherwise it first asks for the user's history addresses for this product through
     * HistoryAddressCallback.
     */
    private fun initShiftInfo() {
        if (hasViewWithTag("IntercityShiftInfo")) {
            return
        }
        val shiftInfo = IntercityShiftInfo(this)
        shiftInfoView = shiftInfo
        shiftInfo.setOnShiftInfoListener(object : IntercityShiftInfo.OnShiftInfoListener {

            override fun onCandidateStock() {
                val presenter = presenterOf()
                // Without shift detail, a toast is shown and no stock request is made.
                if (presenter.shiftDetail == null) {
                    ToastUtil.showShortToast(presenter.mContext, "线路信息有误")
                } else {
                    val param = HashMap<String, String>(1)
                    param["productNo"] = presenter.shiftDetail.productNo
                    // The loading state is shown before the request. CandidateStockCallback
                    // handles the reply, which reaches notifyCandidateStock.
                    presenter.mView.loading()
                    val model = presenter.mModel
                    val body = RequestBody.create(
                        "application/json; charset=utf-8".toMediaType(),
                        model.getGlobalBodyParam("getCandidateStock", param)
                    )
                    model.setSubscribe(
                        model.api.getCandidateStock(body),
                        CandidateStockCallback(presenter)
                    )
                }
            }

            override fun onInvoice(text: String, link: String?) {
                invoicePopup = showInvoice(text, link)
            }

            // Boarding goes through a departure-area query for this product. source is "mix" when
            // a mix event is set and empty otherwise.
            override fun onStart() {
                val presenter = presenterOf()
                val param = HashMap<String, String>(4)
                param["productNo"] = presenter.shiftDetail.productNo
                param["areaType"] = "departure"
                param["cityNo"] = ""
                param["source"] = if (!TextUtil.isEmptyString(presenter.mMixEvent)) "mix" else ""
                param["blnByCurrentTime"] = "true"
                presenter.mModel.quickFindLineArea(param, LineAreaCallback(presenter))
            }

            // Alighting opens the address page as type 1, unlike boarding, which uses the area
            // query above.
            override fun onEnd() {
                notifyToAddress(1)
            }

            override fun onEndPoint(point: PointBean?) {
                notifyEndPoint(point)
            }

            override fun onNavi(point: PointBean?) {
                showNaviMap(point)
            }

            override fun onRule() {
                openRuleProtocol(2)
            }

            override fun onStartPoint(point: PointBean?) {
                notifyStartPoint(point)
            }
        })
        shiftInfoView?.tag = "IntercityShiftInfo"
        binding.intercityCreateLayout.addView(shiftInfoView)
        if (presenterOf().isHandyBusMode) {
            presenterOf().loadShiftDetail()
        } else {
            val presenter = presenterOf()
            val param = HashMap<String, String>(2)
            MapHelper.putUserToken(param, "userToken")
            param["productNo"] = presenter.productNo
            val model = presenter.mModel
            val body = RequestBody.create(
                "application/json; charset=utf-8".toMediaType(),
                model.getGlobalBodyParam("queryHistoryAddress", param)
            )
            model.setSubscribe(
                model.api.queryHistoryAddress(body),
                HistoryAddressCallback(presenter)
            )
        }
    }

    /**
     * Adds a banner for the first announcement at the top of the layout and queues the NOTIFY
     * popup. With no announcements, nothing is added or queued.
     */
    override fun notifyLineView() {
        noticeIndex = 0
        val notifyList = presenterOf().notifyList
        val firstNotice = notifyList.firstOrNull()
        if (firstNotice != null) {
            val notifyShift = NotifyShift(this)
            // strip script/style blocks and tags from the notice html
            var plainText: String
            try {
                val scriptPattern = Pattern.compile(
                    "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?/[\\s]*?script[\\s]*?>",
                    Pattern.CASE_INSENSITIVE
                )
                val noScript = scriptPattern.matcher(firstNotice).replaceAll(" ")
                val stylePattern = Pattern.compile(
                    "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?/[\\s]*?style[\\s]*?>",
                    Pattern.CASE_INSENSITIVE
                )
                val noStyle = stylePattern.matcher(noScript).replaceAll(" ")
                // Each stage replaces a match with one space, then runs of spaces are merged.
                // Example: "<p>A</p><b>B</b>" becomes " A  B " after the tags go, then " A B ".
                plainText = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE)
                    .matcher(noStyle).replaceAll(" ")
            } catch (e: Exception) {
                System.err.println("Html2Text: " + e.message)
                plainText = ""
            }
            notifyShift.setNotifyText(plainText.replace(Regex("[ ]+"), " "))
            // A tap on the banner replays every announcement from the first.
            RxViewUtils.clicks(notifyShift) {
                noticeIndex = 0
                showNextNotice()
            }
            // Index 0 places the banner above the shift header and every other child.
            binding.intercityCreateLayout.addView(notifyShift, 0)
            notifyPendingPopup(PopupInfo.NOTIFY)
        }
    }

    override fun notifyMsgText(msg: String) {
        // textPopup is inherited, and each call replaces it with a new one-button popup.
        textPopup = TextPopup(this).apply {
            setLayoutMode(TextPopup.TEXT_ONE_BUTTON)
            setContent(msg)
            rightButton.text = "我知道了"
            togglePopup()
        }
    }

    override fun notifyNoService() {
        // Departure time has passed. The only button returns to the shift list through
        // notifyToShift.
        noServicePopup = TextPopup(this).apply {
            setLayoutMode(TextPopup.TITLE_ONE_BUTTON)
            titleText.text = "温馨提示"
            setContent("已过发车时间，请购买其他班次")
            rightButton.text = "返回班次列表"
            onButtonListener = TextPopup.OnButtonListener { notifyToShift() }
            togglePopup()
        }
    }

    /**
     * Redraws the service areas as one polygon per non-null group, made from its stations. When
     * the area result yields a single point, that point becomes the start. Otherwise the device is
     * located and showHistoryAddress suggests the saved start, given that location.
     */
    override fun notifyServiceArea() {
        binding.intercityMapWidget.removeRanger()
        val areaGroups = presenterOf().lineAreaResult.areaGroups
        if (areaGroups != null) {
            for (group in areaGroups) {
                if (group == null) {
                    continue
                }
                val points = ArrayList<LatLng>()
                val size = group.stations.size
                for (i in 0 until size) {
                    val station = group.stations[i]
                    points.add(LatLng(station.lat, station.lng))
                }
                binding.intercityMapWidget.initRanger(points)
            }
        }
        val areaPoint = CreateQuickPresenter.pointFromSingleArea(presenterOf().lineAreaResult)
        if (areaPoint != null) {
            notifyStartPoint(areaPoint)
        } else {
            locationRetryCount = 0
            doLocation(
                false,
                "授权位置权限，将用于帮助您便捷输入上车地点"
            ) { location: LocationBean? ->
                showHistoryAddress(0, location)
            }
        }
    }

    /**
     * Upsell popup with its own submit button hidden. onSubmit adopts the offered package,
     * reprices, and places the order at once.
     */
    override fun notifyServicePackage(packageResult: ServicePackageResultG) {
        val popup = ServicePackagePopup(this)
        popup.toggle()
        popup.binding.popupCarPackageProductSubmit.visibility = View.GONE
        popup.bindResult(packageResult)
        popup.listener = object : ServicePackagePopup.OnServicePackageListener {

            override fun onSubmit() {
                presenterOf().servicePackage = presenterOf().mDialogServicePackage
                refreshPrice()
                submitQuickOrder()
            }

            override fun onProtocol(protocol: String, bizType: String) {
                jumpToProtocol(protocol, bizType)
            }
        }
    }

    /**
     * Fills the title and header from shift detail. Candidate shifts also get the candidate tip
     * popup and a prepayment price title. The stored points are applied last, so point validation,
     * the refund-rule request and the passenger views run now that shift data exists.
     */
    override fun notifyShiftDetail() {
        val shiftDetail = presenterOf().shiftDetail
        if (shiftDetail != null) {
            binding.intercityCreateTitle.setTitle(
                shiftDetail.startCityName + "-" + shiftDetail.endCityName
            )
            shiftInfoView?.setShiftData(shiftDetail, presenterOf().isHandyBusMode)
            if (shiftDetail.isCandidate) {
                shiftInfoView?.updateCandidateTime(shiftDetail.candidateTime)
                val candidateTip = listOf(
                    "1、本页面支付提交的订单为候补订单；",
                    "",
                    "2、系统将自动通过短信告知候补结果；",
                    "",
                    "3、候补成功，车票退改签按既有规则办理；",
                    "",
                    "4、候补失败或取消，支付金额将原路退还；",
                    "",
                    "5、儿童（含婴幼儿）需购全票;"
                ).joinToString("\n")
                candidateTipPopup = TipPopup(this).apply {
                    titleText.text = "候补提示"
                    contentText.text = candidateTip
                    if (isShowing) {
                        dismiss()
                    } else {
                        showAtLocation(binding.root, Gravity.TOP, 0, 0)
                    }
                }
                binding.intercityCreatePay.setPriceTitle("预付款合计：")
            }
        }
        startPoint?.run { notifyStartPoint(this) }
        endPoint?.run { notifyEndPoint(this) }
    }

    override fun notifyShowNoBlock() {
        // Shift is sold out. The button returns to the shift list through notifyToShift.
        noBlockPopup = TextPopup(this).apply {
            setLayoutMode(TextPopup.TEXT_ONE_BUTTON)
            setContentWithColor(
                ContextCompat.getColor(this@CreateQuickActivity, R.color.black),
                "当前班次座位已售罄，请重新选择其他班次预定"
            )
            rightButton.text = "重新选择班次"
            onButtonListener = TextPopup.OnButtonListener { notifyToShift() }
            togglePopup()
        }
    }

    /**
     * Stores the point and then checks the order of the two points. When the order holds, the
     * header shows the point and the refund rule for this boarding coordinate is requested. When
     * it does not, both points are now cleared. initPassengerViews runs either way and returns
     * early when a point is missing.
     */
    override fun notifyStartPoint(startPoint: PointBean?) {
        this.startPoint = startPoint
        if (validatePoints()) {
            shiftInfoView?.updateStartPoint(startPoint)
            if (startPoint != null) {
                val presenter = presenterOf()
                val param = HashMap<String, String>()
                param["productNo"] = presenter.productNo
                param["fromLongitude"] = "" + startPoint.lng
                param["fromLatitude"] = "" + startPoint.lat
                val model = presenter.mModel
                val body = RequestBody.create(
                    "application/json; charset=utf-8".toMediaType(),
                    model.getGlobalBodyParam("queryCurrentRefundRule", param)
                )
                model.setSubscribe(
                    model.api.queryCurrentRefundRule(body),
                    RefundRuleCallback(presenter)
                )
            }
        }
        initPassengerViews()
    }

    /**
     * Same flow as notifyStartPoint, without a refund-rule request.
     */
    override fun notifyEndPoint(endPoint: PointBean?) {
        this.endPoint = endPoint
        if (validatePoints()) {
            shiftInfoView?.updateEndPoint(endPoint)
        }
        initPassengerViews()
    }

    /**
     * Ticket sale has closed for the stop. Confirming reloads the shift detail.
     */
    override fun outTimePopup() {
        val color = ContextCompat.getColor(this, R.color.black)
        val tip = "当前站点已过售票时间，请重新选择"
        val confirmText = "我知道了"
        outTimePopup = TextPopup(this).apply {
            setLayoutMode(TextPopup.TEXT_ONE_BUTTON)
            setContentWithColor(color, tip)
            rightButton.text = confirmText
            onButtonListener = TextPopup.OnButtonListener { presenterOf().loadShiftDetail() }
            togglePopup()
        }
    }

    /**
     * Checks in this order: start point, end point, passenger count, seats when they are required,
     * a valid mobile number, agreement (skipped for candidates), then the package upsell. The
     * first failing check becomes the toast. The agreement and upsell steps return instead of
     * toasting, and their buttons call checkSubmit or submitQuickOrder later.
     */
    private fun checkSubmit() {
        val message: String
        if (startPoint == null) {
            message = resources.getString(R.string.please_select_up)
        } else if (endPoint == null) {
            message = resources.getString(R.string.please_select_down)
        } else {
            val passengerCount = getPassengerCount()
            if (passengerCount == 0) {
                message = resources.getString(R.string.please_select_passenger)
            } else {
                val seatData = seatView?.getSeatData()
                val seated = presenterOf().priceInfo?.isSeatRequired == true
                // Example: 3 passengers with 2 chosen seats fails. A missing seat view counts as 0
                // seats.
                if (seated && (seatData?.size ?: 0) < passengerCount) {
                    message = "请选择座位后提交订单"
                } else if (TextUtil.isMobileNum(createPhone?.phone)) {
                    // A null otherInfoView also counts as not agreed.
                    if (otherInfoView?.isCheck != true && !presenterOf().shiftDetail.isCandidate) {
                        val protocolName = presenterOf().protocolTitle
                        val clickable = arrayOf(protocolName, "《预订须知》")
                        val content = "为了更好的为您提供服务，保障您的合法权益，请您阅读并同意以下协议" +
                                protocolName + "、《预订须知》"
                        val normalColor = ContextCompat.getColor(this, R.color.dim)
                        val linkColor = ContextCompat.getColor(this, R.color.blue_8)
                        protocolPopup = TextPopup(this).apply {
                            setLayoutMode(TextPopup.TITLE_TWO_BUTTON)
                            setBoldTitle(
                                ContextCompat.getColor(this@CreateQuickActivity, R.color.black),
                                "服务协议及隐私保护"
                            )
                            setClickableContent(
                                content,
                                normalColor,
                                linkColor,
                                TextPopup.OnTextClickListener {
                                    jumpToProtocol(
                                        presenterOf().shiftDetail.protocol,
                                        presenterOf().shiftDetail.bizType
                                    )
                                },
                                *clickable
                            )
                            contentText.gravity = Gravity.CENTER
                            setButtonTexts("不同意", "同意")
                            // "Agree" ticks the box and runs every check again, so this time the
                            // agreement step passes.
                            onButtonListener = TextPopup.OnButtonListener {
                                otherInfoView?.isCheck = true
                                checkSubmit()
                            }
                            togglePopup()
                        }
                        return
                    }
                    // Offered only when a package was suggested and none has been chosen. Both
                    // buttons end in submitQuickOrder, but confirming first adopts the package and
                    // reprices.
                    if (presenterOf().mDialogServicePackage != null && presenterOf().servicePackage == null) {
                        val packagePriceText = presenterOf().priceInfo.servicePackagePrice
                        val contactCount = getPassengerCount()
                        val popup = CarExtraRevenuePopup(this)
                        val dialogPackage = presenterOf().mDialogServicePackage
                        val popupBinding = popup.binding
                        popupBinding.popupRevenueTitle.text = "建议添加 " + dialogPackage.name + "套餐"
                        // Extra charge = package price × passenger count. Example: "15" × 2 shows
                        // "+¥30".
                        val addPrice = TextUtil.strToDouble(packagePriceText) * contactCount
                        popupBinding.popupRevenueEnsure.text =
                            "确认加购 +¥" + TextUtil.subZeroAndDot(addPrice)
                        val items = popup.itemList
                        items.clear()
                        val benefits = dialogPackage.benefitDtos
                        if (benefits != null) {
                            for (info in benefits) {
                                items.add(
                                    NetCityMustItem(
                                        info.name,
                                        R.color.car_blue_text_17,
                                        R.mipmap.icon_correct_blue,
                                        ""
                                    )
                                )
                            }
                        }
                        popup.adapter?.notifyDataSetChanged()
                        popup.revenueListener = object : CarExtraRevenuePopup.OnRevenueListener {
                            override fun onEnsure() {
                                presenterOf().servicePackage = presenterOf().mDialogServicePackage
                                refreshPrice()
                                submitQuickOrder()
                            }

                            override fun onCancel() {
                                submitQuickOrder()
                            }
                        }
                        // The popup is new, so the isShowing branch decides between showing it at
                        // the top with the picker animation and dismissing it.
                        if (popup.isShowing) {
                            popup.dismiss()
                        } else {
                            popup.animationStyle = LibR.style.PickerDialogStyle
                            popup.showAtLocation(binding.root, Gravity.TOP, 0, 0)
                        }
                        revenuePopup = popup
                        return
                    }
                    submitQuickOrder()
                    return
                } else {
                    message = resources.getString(R.string.please_fill_contact_number)
                }
            }
        }
        toast(message)
    }

    /**
     * Three coupon states: hidden, showing the selected coupon with the available count, or
     * present but unusable when the count is 0.
     */
    override fun refreshCoupon(isShow: Boolean, count: Int) {
        if (!isShow) {
            otherInfoView?.hideCoupon()
        } else if (count > 0) {
            otherInfoView?.setCoupon(presenterOf().selectedCoupon, count)
        } else {
            otherInfoView?.unAbleCoupon()
        }
    }

    /**
     * Rebuilds totalAmount from the visible views and updates the pay bar. It then takes one
     * follow-up: candidate shifts show the price directly, a member line starts a member-card
     * match, and anything else starts a coupon match. With seats required but none chosen, or no
     * passengers, the bar resets to the placeholder and no request is sent.
     */
    override fun refreshPrice() {
        totalAmount = BigDecimal.ZERO
        val contacts = contactView?.contacts ?: emptyList()
        val passengerCount = getPassengerCount()
        val seatList = seatView?.getSeatData() ?: ArrayList()
        val seated = presenterOf().priceInfo?.isSeatRequired == true
        val hasSeat = seatList.isNotEmpty()
        if (isContactListMode()) {
            // Seat i is paired with contact i. The contact's type picks the seat's child, disabled
            // or normal price, rounded to 2 places. Example: contacts [child, adult] on seats
            // whose child price is 30 and normal price 50 give 30 + 50 = 80. More seats than
            // contacts leaves the sum at zero.
            if (seated && hasSeat && seatList.size <= contacts.size) {
                for (i in seatList.indices) {
                    val contact = contacts[i]
                    val seat = seatList[i]
                    val price = when {
                        contact.isChild -> seat.childPrice
                        contact.type == PassengerType.DISABLED -> seat.militaryDisabledPrice
                        else -> seat.price
                    }
                    totalAmount = totalAmount.add(BigDecimalUtil.round(2, price))
                }
            } else if (!seated) {
                // Without a seat map, each contact is priced by the presenter's getTicketPrice.
                for (passenger in contacts) {
                    totalAmount = totalAmount.add(presenterOf().getTicketPrice(passenger))
                }
            }
        } else {
            val contactCount = passengerCountView?.contactCount ?: 0
            val adultCount = passengerCountView?.adultCount ?: 0
            // In counter mode, the first adultCount seats use the normal price and the rest the
            // child price. Example: 1 adult in 3 passengers on seats priced 50, child 25, gives 50
            // + 25 + 25 = 100.
            if (seated && hasSeat && seatList.size <= contactCount) {
                var i = 0
                while (i < seatList.size) {
                    val seat = seatList[i]
                    totalAmount = totalAmount.add(
                        if (i < adultCount) {
                            BigDecimalUtil.round(2, seat.price)
                        } else {
                            BigDecimalUtil.round(2, seat.childPrice)
                        }
                    )
                    i++
                }
            } else if (!seated) {
                // Without seats, adults pay basePrice and the remaining passengers pay
                // discountedPrice.
                for (i in 0 until contactCount) {
                    totalAmount = totalAmount.add(
                        if (i < adultCount) {
                            presenterOf().basePrice
                        } else {
                            presenterOf().discountedPrice
                        }
                    )
                }
            }
        }

        // totalPrice is reset to the bare ticket sum here. showPrice later adds the other items.
        totalPrice = totalAmount.toDouble()

        if ((seated && !hasSeat) || passengerCount == 0) {
            binding.intercityCreatePay.setCanClickDetail(false)
            binding.intercityCreatePay.setPrice("--")
            binding.intercityCreatePay.setCoupon("")
            return
        }

        if (presenterOf().shiftDetail?.isCandidate == true) {
            showPrice()
            return
        }

        // The member-card match carries one consume item per contact. A contact marked as having
        // no card sends an empty card number. In counter mode the contact list is empty, so
        // orderConsumeItems is left out.
        if (presenterOf().memberLine != null) {
            val presenter = presenterOf()
            val orderAmount = totalAmount.toDouble()
            val param = HashMap<String, Any?>(6)
            param["memberCardId"] = presenter.memberLine.memberCardId
            param["orderTime"] = DateUtil.getDateTimeString(System.currentTimeMillis())
            param["orderAmount"] = orderAmount
            param["tradeType"] = BizType.CAR_INTERCITY.code
            val attachArgs = HashMap<String, String>(3)
            attachArgs["coupon_line"] = presenter.shiftDetail.couponLine
            attachArgs["coupon_region_start"] = presenter.shiftDetail.startCityNo
            attachArgs["coupon_region_end"] = presenter.shiftDetail.endCityNo
            param["attachArgs"] = attachArgs
            if (contacts.size > 0) {
                val consumeItems = ArrayList<HashMap<String, String>>()
                for (i in contacts.indices) {
                    val cardInfo = contacts[i].cardInfo
                    val item = HashMap<String, String>(3)
                    var cardNo = cardInfo?.cardNo
                    if (contacts[i].isWithoutCard) {
                        cardNo = ""
                    }
                    item["discountCode"] = cardInfo?.cardType?.code + ":" + cardNo
                    item["type"] = "product"
                    item["price"] = presenter.getTicketPrice(contacts[i]).toString()
                    consumeItems.add(item)
                }
                param["orderConsumeItems"] = consumeItems
            }
            presenter.mView.loading()
            val model = presenter.mModel
            val body = RequestBody.create(
                "application/json; charset=utf-8".toMediaType(),
                model.getGlobalBodyObjectParam("matchTicketLineMemberCardByOrderConsumeItem", param)
            )
            model.setSubscribe(
                model.commonApi.matchTicketLineMemberCardByOrderConsumeItem(body),
                MemberCardMatchCallback(presenter)
            )
            return
        }

        val presenter = presenterOf()
        val orderAmount = totalAmount.toDouble()
        val contactMode = isContactListMode()
        val request = presenter.buildCouponRequest(
            BizType.CAR_INTERCITY.code,
            orderAmount,
            contacts,
            contactMode,
            passengerCount
        )
        // Nothing to match in contact mode with no card entries, or in counter mode with no
        // passengers. In that case the coupon row is hidden and no request is sent.
        val noCouponItem = if (contactMode) {
            request.cardList == null || request.cardList.size == 0
        } else {
            passengerCount == 0
        }
        if (noCouponItem) {
            presenter.mView.refreshCoupon(false, 0)
            return
        }
        val param = HashMap<String, Any?>(5)
        param["orderTime"] = request.orderTime
        param["orderAmount"] = request.orderAmount
        param["tradeType"] = request.tradeType
        val consumeItems = ArrayList<HashMap<String, Any?>>()
        // Contact mode sends the request's card entries. Counter mode sends one item per
        // passenger, with an empty discount code and the base price.
        if (contacts.size > 0) {
            for (i in 0 until request.cardList.size) {
                val cardInfo = request.cardList[i]
                val item = HashMap<String, Any?>(3)
                item["discountCode"] = "${cardInfo.cardType}:${cardInfo.cardNumber}"
                item["type"] = "product"
                item["price"] = cardInfo.ticketPrice
                consumeItems.add(item)
            }
        } else if (passengerCount > 0) {
            for (i in 0 until passengerCount) {
                val item = HashMap<String, Any?>(3)
                item["discountCode"] = ":"
                item["type"] = "product"
                item["price"] = presenter.basePrice.toString()
                consumeItems.add(item)
            }
        }
        param["orderConsumeItems"] = consumeItems
        // The coupon match is sent only when shift detail exists, because attachArgs needs its
        // city and line codes.
        if (presenter.shiftDetail != null) {
            val attachArgs = HashMap<String, String>(3)
            attachArgs["coupon_region_start"] = presenter.shiftDetail.startCityNo
            attachArgs["coupon_region_end"] = presenter.shiftDetail.endCityNo
            attachArgs["coupon_line"] = presenter.shiftDetail.couponLine
            param["attachArgs"] = attachArgs
            val model = presenter.mModel
            val body = RequestBody.create(
                "application/json; charset=utf-8".toMediaType(),
                model.getGlobalBodyObjectParam("matchCouponByOrderConsumeItem", param)
            )
            model.setSubscribe(
                model.commonApi.matchCouponByOrderConsumeItem(body),
                CouponMatchCallback(presenter)
            )
        }
    }

    /**
     * Runs when shift pricing arrives. It updates the header's block, shows the view for the
     * current mode and sets its child rules, then reprices and forces the seat map to reload.
     */
    override fun refreshShiftPrice() {
        shiftInfoView?.updateBlock(
            presenterOf().shiftDetail.block,
            presenterOf().shiftDetail.isCandidate
        )
        val passenger = isContactListMode()
        if (passenger) {
            passengerCountView?.visibility = View.GONE
            contactView?.run {
                visibility = View.VISIBLE
                // A positive childCount turns on carry tickets with that limit.
                val count = presenterOf().shiftDetail?.childCount ?: 0
                setCarryChild(count, (count > 0))

                val sell = presenterOf().shiftDetail?.childTicketSell
                val adult = sell == YesNo.TRUE.value
                val card = presenterOf().shiftDetail?.childUsedAdultCard
                val useFull = card == YesNo.TRUE.value
                setChildInfo(adult, useFull)

                // Tip choice: when carry children are allowed, the tip says to tick the carry
                // ticket. When child tickets are not sold, it says children pay full fare.
                // Otherwise there is no tip.
                val tip = if (count > 0) {
                    "1.2米以下儿童请勾选携童票"
                } else if (!adult) {
                    "儿童（含婴幼儿）需购买全票"
                } else {
                    ""
                }
                setTicketCount(presenterOf().ticketLimit, presenterOf().ticketLimit, tip)
            }
        } else {
            contactView?.visibility = View.GONE
            passengerCountView?.run {
                visibility = View.VISIBLE
                val p = presenterOf()
                // Counter mode reads childTicketSell and supportCarry as "1" meaning yes.
                refreshBlock(
                    p.ticketLimit,
                    p.shiftDetail.block,
                    p.shiftDetail.childTicketSell == "1",
                    p.shiftDetail.supportCarry == "1",
                    p.shiftDetail.childCount
                )
            }
        }
        refreshPrice()
        updateSeatView(true)
    }

    /**
     * Builds and posts the order. Counter fields are read only in counter mode and stay 0
     * otherwise. The method returns without a request when either point is missing.
     */
    private fun submitQuickOrder() {
        val countMode = !isContactListMode()
        val child = if (countMode) passengerCountView?.childrenCount ?: 0 else 0
        val adult = if (countMode) passengerCountView?.adultCount ?: 0 else 0
        val carry = if (countMode) passengerCountView?.carryCount ?: 0 else 0
        val contact = contactView?.contacts ?: emptyList()
        val from = startPoint
        val toPoint = endPoint
        val contactPhone = createPhone?.phone ?: ""
        val remark = notesText ?: ""
        val count = getPassengerCount()
        val seats = seatView?.getSeatData() ?: emptyList()
        val params = OrderParams(
            contact, from, toPoint,
            contactPhone, remark, seats, count, adult, child, carry
        )

        val presenter = presenterOf()
        val fromPoint = params.fromPoint()
        val endPointParam = params.toPoint()
        if (fromPoint == null || endPointParam == null) {
            return
        }
        val productNo = presenter.shiftDetail.productNo
        val param = HashMap<String, Any?>()
        param["productNo"] = productNo
        param["contactPhone"] = params.contactPhone()
        param["fromAddress"] = fromPoint.address
        param["fromLongitude"] = fromPoint.lng
        param["fromLatitude"] = fromPoint.lat
        // fromSiteNo is sent only when the boarding point carries a site number.
        if (!TextUtil.isEmptyString(fromPoint.siteNo)) {
            param["fromSiteNo"] = fromPoint.siteNo
        }
        param["toAddress"] = endPointParam.address
        param["toLongitude"] = endPointParam.lng
        param["toLatitude"] = endPointParam.lat
        param["passengerNum"] = params.passengerNum()
        param["appId"] = DeviceUtil.getDeviceId(presenter.mContext)
        param["mixEvent"] = presenter.mMixEvent
        if (!TextUtil.isEmptyString(params.remark())) {
            param["remark"] = params.remark()
        }
        val tickets = ArrayList<HashMap<String, Any?>>()
        val seatSize = params.seats().size
        // Contact mode issues one ticket per contact. Seat i goes to contact i while seats last,
        // and carry contacts are typed "2".
        if (params.contacts().size > 0) {
            for (i in params.contacts().indices) {
                val passenger = params.contacts()[i]
                val cardInfo = passenger.cardInfo
                val ticket = HashMap<String, Any?>(7)
                ticket["productNo"] = productNo
                ticket["passengerName"] = passenger.name
                ticket["passengerCardType"] = cardInfo?.cardType?.code
                ticket["passengerCardNo"] = cardInfo?.cardNo
                ticket["coordinateNo"] = ""
                ticket["passengerType"] = if (passenger.isCarry) "2" else passenger.passengerType?.code
                if (i < seatSize) {
                    ticket["seatNo"] = params.seats()[i].seatNo
                }
                tickets.add(ticket)
            }
        } else if (params.passengerNum() > 0) {
            for (i in 0 until params.adultNum()) {
                val ticket = HashMap<String, Any?>()
                ticket["productNo"] = productNo
                if (i < seatSize) {
                    ticket["seatNo"] = params.seats()[i].seatNo
                }
                ticket["passengerType"] =
                    (if (i < params.carryNum()) PassengerType.CARRY else PassengerType.ADULT).code
                tickets.add(ticket)
            }
            val adultNum = params.adultNum()
            for (i in 0 until params.childNum()) {
                val ticket = HashMap<String, Any?>()
                ticket["productNo"] = productNo
                val seatIndex = adultNum + i
                if (seatIndex < seatSize) {
                    ticket["seatNo"] = params.seats()[seatIndex].seatNo
                }
                ticket["passengerType"] = PassengerType.CHILD.code
                tickets.add(ticket)
            }
        }
        param["tickets"] = tickets
        // Holds at most the selected coupon's id. The list is sent empty when no coupon is
        // selected.
        val couponParam = HashMap<String, Any?>(1)
        val couponIds = ArrayList<Any?>()
        val selectedCoupon = presenter.selectedCoupon
        if (selectedCoupon != null) {
            couponIds.add(selectedCoupon.couponId)
        }
        couponParam["couponIds"] = couponIds
        param["coupon"] = couponParam
        param["payType"] = ""
        // A popular-line number takes priority over the mix source.
        if (!TextUtil.isEmptyString(presenter.mMoreLineNo)) {
            param["source"] = "popular"
            param["sourceFlag"] = presenter.mMoreLineNo
        } else {
            param["source"] = if (!TextUtil.isEmptyString(presenter.mMixEvent)) "mix" else ""
        }
        val ticketDetail = presenter.ticketDetail
        if (ticketDetail != null) {
            param["memberCardId"] = ticketDetail.cardId
        }
        param["fromDetailAddress"] = fromPoint.detailAddress
        param["toDetailAddress"] = endPointParam.detailAddress
        // Candidate flag is sent as "1" or "0". CreateOrderCallback handles the reply.
        param["isCandidate"] = if (presenter.shiftDetail.isCandidate) "1" else "0"
        val servicePackage = presenter.servicePackage
        if (servicePackage != null) {
            param["servicePackageNo"] = servicePackage.code
        }
        param["bizTabCode"] = presenter.mBizTabCode
        presenter.mView.loading()
        val model = presenter.mModel
        val body = RequestBody.create(
            "application/json; charset=utf-8".toMediaType(),
            model.getGlobalBodyObjectParam("place", param)
        )
        model.setSubscribe(model.api.submitQuickCreate(body), CreateOrderCallback(presenter))
    }

    /**
     * The count comes from the view of the active mode. A view not yet built counts as 0.
     */
    private fun getPassengerCount(): Int {
        val poiCount = contactView?.contactCount ?: 0
        val plainCount = passengerCountView?.contactCount ?: 0
        return if (isContactListMode()) poiCount else plainCount
    }

    /**
     * Contact-list mode applies when supportCarryFlag is TRUE or the page opened with a member
     * line or package. Otherwise the counter is used.
     */
    private fun isContactListMode(): Boolean {
        return presenterOf().shiftDetail?.supportCarryFlag == YesNo.TRUE || hasMemberOrPackage
    }

    /**
     * When the second argument is not empty, it is passed to setHighlightContent with blue as the
     * highlight colour. Otherwise only the title text is shown, in the dim colour.
     */
    private fun showInvoice(title: String, content: String?): TextPopup {
        val noticeTitle = title
        val invoiceHint = resources.getString(R.string.car_invoice_title)
        val desc = content
        val color = ContextCompat.getColor(this, R.color.black)
        val iKnow = resources.getString(R.string.car_i_know)
        val dimColor = ContextCompat.getColor(this, R.color.dim)
        val blue = ContextCompat.getColor(this, R.color.blue_3)

        return TextPopup(this).apply {
            setLayoutMode(TextPopup.TITLE_ONE_BUTTON)
            contentText.gravity = Gravity.START
            setBoldTitle(color, invoiceHint)
            rightButton.text = iKnow
            if (!desc.isNullOrEmpty()) {
                setHighlightContent(noticeTitle, dimColor, blue, desc)
            } else {
                setContentWithColor(dimColor, noticeTitle)
            }
            togglePopup()
        }
    }

    override fun initPresenter(): BaseCarPresenter<*, *> {
        return CreateQuickPresenter(this, this, HireModel())
    }

    /**
     * Returns true in handy-bus mode, when either point is missing, or when the end's sortNumber
     * is greater than the start's. Otherwise both points and the header are cleared and false is
     * returned. Example: start 3 with end 2, or both 3, clears both.
     */
    private fun validatePoints(): Boolean {
        if (presenterOf().isHandyBusMode) {
            return true
        }
        val sPoint = startPoint
        val ePoint = endPoint
        if (sPoint == null || ePoint == null) {
            return true
        }
        if (ePoint.sortNumber > sPoint.sortNumber) {
            return true
        }

        startPoint = null
        shiftInfoView?.updateStartPoint(null)
        endPoint = null
        shiftInfoView?.updateEndPoint(null)

        return false
    }

    /**
     * Tags let repeated initPassengerViews calls find views that already exist instead of adding
     * them again.
     */
    private fun hasViewWithTag(tag: String): Boolean {
        return binding.intercityCreateLayout.findViewWithTag<View?>(tag) != null
    }

    override fun notifyCandidateStock(level: String) {
        shiftInfoView?.updateCandidateStock(level)
    }

    override fun notifyContactList(list: List<Passenger>) {
        contactView?.initContacts(list)
    }

    /**
     * Marks a type HIDDEN. initCreate uses it for a muted must notice.
     */
    override fun notifyInitialPopup(type: PopupInfo) {
        popupManager.setPopupState(type, PopupState.HIDDEN)
    }

    /**
     * Only the first entry is shown. "No prompt" stores the current time under the key that
     * initCreate checks. Dismissal hands control back to popupManager, and MUST is queued last.
     */
    override fun notifyMustPopup(must: List<String>) {
        val content = must.firstOrNull()
        val dialog = TextWebDialog(this)
        dialog.setTitle("乘车须知", true)
        dialog.setWebText(content)
        dialog.setButton("我知道了")
        dialog.setTopAreaType(1)
        dialog.setBottomOptions(true, true)
        dialog.setOnDialogListener(object : TextWebDialog.OnDialogListener {
            override fun onProtocol() {
                val presenter = presenterOf()
                val lineProtocol = presenter.lineProtocol
                // A cached line protocol opens directly. Otherwise it is queried by line and
                // product.
                if (lineProtocol != null) {
                    presenter.mView.notifyToProtocol(IntercityHelper.setProtocolReqParam(lineProtocol))
                } else {
                    val param = HashMap<String, String>(1)
                    param["lineNo"] = presenter.lineNo
                    param["productNo"] = presenter.productNo
                    presenter.mModel.queryProtocol(param, ProtocolQueryCallback(presenter))
                }
            }

            override fun onNoPrompt() {
                val now = "" + System.currentTimeMillis()
                LocalCache.writeSimpleString(this@CreateQuickActivity, "intercityMustQuick", now)
            }

            override fun onRight() {
            }
        })
        dialog.setOnDismissListener { popupManager.onPopupDismissed() }
        mustNoticeDialog = dialog
        notifyPendingPopup(PopupInfo.MUST)
    }

    override fun notifyPendingPopup(type: PopupInfo) {
        popupManager.setPopupState(type, PopupState.PENDING_SHOW)
    }

    override fun notifyProtocol() {
        val otherView = otherInfoView
        if (otherView != null) {
            otherView.updateProtocolView(presenterOf().protocolTitle)
        }
    }

    override fun notifyRefundRule(ruleResult: QuickCurrentRefundRuleResult?) {
        shiftInfoView?.updateRefundRule(ruleResult)
    }

    override fun notifySeatLockFail(msg: String?) {
        // A null or blank message falls back to the default text. Calling initPassengerViews then
        // asks for the seat prices again.
        toast(if (msg == null || msg.isBlank()) "这个座位已经被别人选了" else msg)
        initPassengerViews()
    }

    /**
     * Type 0 means boarding and any other value means alighting. The city number and the launcher
     * that gets the result follow the same rule.
     */
    override fun notifyToAddress(type: Int) {
        val intent = Intent(this, IntercityAddress::class.java)
        intent.putExtra("startPoint", startPoint)
        intent.putExtra("endPoint", endPoint)
        val shiftDetail = presenterOf().shiftDetail
        if (shiftDetail != null) {
            intent.putExtra(
                "cityNo",
                if (type == 0) shiftDetail.startCityNo else shiftDetail.endCityNo
            )
        }
        intent.putExtra("pageType", type)
        intent.putExtra("productNo", presenterOf().shiftDetail.productNo)
        transferStartLauncher(if (type == 0) startAddressLauncher else endAddressLauncher, intent)
    }

    override fun notifyToProtocol(req: ProtocolInfo) {
        jumpToProtocol(
            presenterOf().shiftDetail.protocol,
            presenterOf().shiftDetail.bizType,
            req
        )
    }

    /**
     * Goes back to the shift list with the current date and cities, then calls
     * CacheActivity.finishActivity.
     */
    override fun notifyToShift() {
        val intent = Intent(this, IntercityShiftActivity::class.java)
        intent.putExtra("selectDate", presenterOf().shiftDetail?.selectDate)
        intent.putExtra("isOnlyHire", false)
        intent.putExtra(
            "startCity",
            CarCityResult(
                presenterOf().shiftDetail?.startCityName,
                presenterOf().shiftDetail?.startCityNo
            )
        )
        intent.putExtra(
            "endCity",
            CarCityResult(
                presenterOf().shiftDetail?.endCityName,
                presenterOf().shiftDetail?.endCityNo
            )
        )
        transferStartActivity(intent)
        CacheActivity.finishActivity()
    }

    override fun notifyUserPhone(phone: String) {
        createPhone?.setPhone(phone)
    }

    /**
     * Request codes are checked first: 3 for a coupon choice, 4 for a picked contact. Result codes
     * from the passenger and notes pages are checked only when the request code is neither of
     * these.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3 && data != null) {
            if (data.extras == null) {
                return
            }
            // notUsed set to true clears the coupon. False leaves the current choice unchanged.
            if (data.hasExtra("notUsed")) {
                val extras = data.extras!!
                if (extras.getBoolean("notUsed", false)) {
                    presenterOf().selectedCoupon = null
                    presenterOf().selectCoupon(false, null)
                }
            } else if (data.hasExtra("usedCoupon")) {
                val coupon: CouponChoiceResult.Coupon? =
                    data.extras?.getSerializable("usedCoupon") as CouponChoiceResult.Coupon?
                // the matched entry of the chosen coupon holds its amount off (a discount's share)
                presenterOf().selectCoupon(true, presenterOf().couponList.firstOrNull { it.id == coupon?.id } ?: coupon)
            }
        } else if (requestCode == 4) {
            if (data != null && data.data != null) {
                val uri = data.data
                val resolver = contentResolver
                val cursor = resolver.query(uri!!, null, null, null, null)
                if (cursor != null) {
                    cursor.moveToFirst()
                    val context = presenterOf().mContext
                    // Only contacts flagged as having a phone are queried. When a contact has
                    // several numbers, the loop keeps the last one.
                    val pickedPhone = if (cursor.getInt(
                            cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                        ) > 0
                    ) {
                        val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                        val phones = context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                            arrayOf(id),
                            null
                        )
                        if (phones != null && phones.moveToFirst()) {
                            var num = ""
                            while (!phones.isAfterLast) {
                                val index = phones.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER
                                )
                                num = phones.getString(index)
                                phones.moveToNext()
                            }
                            if (!phones.isClosed) {
                                phones.close()
                            }
                            num
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    cursor.close()
                    // Dashes and spaces are removed before the mobile check. An invalid or empty
                    // result shows a toast.
                    val contactPhone = pickedPhone.replace("-", "").replace(" ", "")
                    if (TextUtil.isMobileNum(contactPhone)) {
                        createPhone?.setPhone(contactPhone)
                    } else {
                        toast(resources.getString(R.string.please_enter_correct_mobile_number))
                    }
                }
            }
        } else if (resultCode == PageType.INTERCITY_PASSENGER.code) {
            presenterOf().loadContacts(true)
        } else if (resultCode == PageType.INTERCITY_NOTE.code) {
            data?.extras?.run {
                notesText = getString("notes")
            }
            otherInfoView?.setNotesText(notesText)
        }
    }

    /**
     * Blocked at the ticket limit. A coupon line containing "_" turns on multiLine. Add and edit
     * open the passenger page with code 5 and close the popup after 500 ms.
     */
    override fun showContactPopup() {
        val ticketLimit = presenterOf().ticketLimit
        if ((contactView?.contactCount ?: 0) >= ticketLimit) {
            toast("余票不足")
            return
        }
        val couponLine = presenterOf().shiftDetail.couponLine
        val multiLine = (couponLine ?: "").contains("_")
        val popup = ContactPopup(this, contactView?.arrowMaxCount ?: 0)
        contactPopup = popup
        popup.setPassengers(contactView?.originPassengers)
        popup.multiLine = multiLine
        popup.fullTip = "余票不足"
        popup.contactListener = object : BaseContactPopup.OnContactListener {
            override fun onAdd() {
                val intent = Intent(mContext, AddPassengerActivity::class.java)
                intent.putExtra("bizNo", BizType.CAR_INTERCITY.code)
                intent.putExtra("pageType", PageType.INTERCITY_PASSENGER.code)
                transferStartActivity(intent, 5)
                uiHandler?.postDelayed({ contactPopup?.dismiss() }, 500L)
            }

            override fun onChoice(choice: List<Passenger>) {
                contactView?.setContacts(choice)
            }

            override fun onEdit(item: Passenger) {
                val intent = Intent(this@CreateQuickActivity, AddPassengerActivity::class.java)
                intent.putExtra("contactInfo", item as java.io.Serializable)
                intent.putExtra("bizNo", BizType.CAR_INTERCITY.code)
                intent.putExtra("pageType", PageType.INTERCITY_PASSENGER.code)
                transferStartActivity(intent, 5)
                uiHandler?.postDelayed({ contactPopup?.dismiss() }, 500L)
            }
        }
        popup.showPopup()
    }

    /**
     * Each dialog's dismissal opens the next, so announcements show one after another. After the
     * last one, popupManager is told so it can move on. Example with two notices: index 0 is shown
     * and becomes 1, its dismissal shows index 1 and makes it 2, and the next dismissal notifies
     * the manager.
     */
    private fun showNextNotice() {
        val noticeList = presenterOf().notifyList
        if (noticeIndex < noticeList.size) {
            noticeDialog?.dismiss()
            val notice = noticeList[noticeIndex]
            val dialog = TextWebDialog(this)
            dialog.setTitle("线路公告", true)
            dialog.setWebText(notice)
            dialog.setButton("我知道了")
            dialog.setOnDismissListener { showNextNotice() }
            noticeDialog = dialog
            dialog.show()
            noticeIndex++
        } else {
            popupManager.onPopupDismissed()
        }
    }

    /**
     * Coordinates are sent as text, and a missing start sends "null".
     */
    private fun openRuleProtocol(position: Int) {
        val intent = Intent(this, IntercityProtocolActivity::class.java).apply {
            putExtra("shiftDetail", presenterOf().shiftDetail)
            putExtra("position", position)
            putExtra("fromLatitude", "${startPoint?.lat ?: "null"}")
            putExtra("fromLongitude", "${startPoint?.lng ?: "null"}")
        }
        transferStartActivity(intent)
    }

    /**
     * With no map apps a toast is shown instead. No popup is shown while the activity is
     * finishing. Without a point, the popup has no target.
     */
    private fun showNaviMap(point: PointBean?) {
        val maps = MapAppUtil.getAvailableMaps()
        if (maps.isEmpty()) {
            toast("没有可用的地图")
        } else if (mContext?.isFinishing != true) {
            val popup = MapPopup(this, maps)
            mapPopup = popup
            if (point != null) {
                val title = point.address
                popup.target = LatLng(point.lat, point.lng)
                popup.targetName = title
            }
            mapPopup?.showPopup()
        }
    }

    /**
     * Type 0 suggests the saved boarding address unless it matches the located position exactly.
     * Any other type, and type 0 with no saved start, suggests the saved alighting address.
     */
    override fun showHistoryAddress(type: Int, location: LocationBean?) {
        val result = presenterOf().addressHistory ?: return
        val from = result.fromAddress
        val to = result.toAddress
        if (type == 0 && from != null) {
            val posEqual = location != null
                    && from.lat == location.lat
                    && from.lng == location.lng
            if (!posEqual) {
                shiftInfoView?.updateHistoryStart(PointBean(from))
            } else {
                LogF.w("addressHistory", "点位相同不提示")
            }
        } else if (to != null) {
            shiftInfoView?.updateHistoryEnd(PointBean(to))
        }
    }

    /**
     * Builds the detail rows and the payable total. Ticket rows come first, then the platform fee
     * and package per passenger, then the coupon, member line, ticket card and far-price tip.
     * Example: ticket sum 100 with a fee of 2 for 3 passengers gives 106, and a coupon of 10
     * brings it to 96.
     */
    override fun showPrice() {
        val passengerCount = getPassengerCount()
        val isSeated = presenterOf().priceInfo?.isSeatRequired == true
        val hasSeat = seatView?.getSeatData()?.isNotEmpty() == true
        val readyToShow = if (isSeated) passengerCount > 0 && hasSeat else passengerCount > 0

        binding.intercityCreatePay.setCanClickDetail(readyToShow)

        val priceList = ArrayList<PriceDetailBean>()
        totalPrice = totalAmount.toDouble()
        binding.intercityCreatePay.setCoupon("")
        val passengers = getPassengerCount()

        val multiPassenger = isContactListMode()
        val carry = if (multiPassenger) {
            contactView?.carryCount ?: 0
        } else {
            passengerCountView?.carryCount ?: 0
        }
        // Carry children are added to the head count and listed as free. Example: 2 passengers
        // plus 1 carry shows 3 people with 1 free child.
        val valuePassenger = "${carry + passengers}人" +
                (if (carry > 0) "(免票儿童" + carry + "人)" else "")
        priceList.add(
            PriceDetailBean(getString(R.string.passengers_count), "", valuePassenger)
        )

        val seats = seatView?.getSeatData()
        // Without seats, rows are per passenger type at the presenter's base, disabled or
        // discounted price.
        if (seats.isNullOrEmpty()) {
            if (multiPassenger) {
                val adultTypes = listOf(PassengerType.ADULT, PassengerType.CARRY)
                val adultCount = contactView?.getTypeCount(adultTypes) ?: 0
                if (adultCount > 0) {
                    val adultPrice = formatPrice(presenterOf().basePrice.toDouble())
                    priceList.add(PriceDetailBean("成人", adultPrice, "x" + adultCount + "人"))
                }
                val disabledTypes = listOf(PassengerType.DISABLED)
                val disabledCount = contactView?.getTypeCount(disabledTypes) ?: 0
                if (disabledCount > 0) {
                    val militaryPrice = formatPrice(presenterOf().disabledPrice.toDouble())
                    priceList.add(PriceDetailBean("军残", militaryPrice, "x" + disabledCount + "人"))
                }
                val childCount = contactView?.childrenCount ?: 0
                if (childCount > 0) {
                    val childPrice = formatPrice(presenterOf().discountedPrice.toDouble())
                    priceList.add(PriceDetailBean("儿童", childPrice, "x" + childCount + "人"))
                }
            } else {
                val adultCount = passengerCountView?.adultCount ?: 0
                val childCount = passengerCountView?.childrenCount ?: 0
                if (adultCount > 0) {
                    val adultPrice = formatPrice(presenterOf().basePrice.toDouble())
                    priceList.add(PriceDetailBean("成人", adultPrice, "x" + adultCount + "人"))
                }
                if (childCount > 0) {
                    val childPrice = formatPrice(presenterOf().discountedPrice.toDouble())
                    priceList.add(PriceDetailBean("儿童", childPrice, "x" + childCount + "人"))
                }
            }
        } else {
            // With seats, prices are grouped by their rounded value, counting passengers per
            // price. Rows keep first-seen order: adult groups, then disabled, then child. Example:
            // adult seats at 50, 50 and 45 give ¥50 x2 and ¥45 x1.
            val valueMap: MutableMap<String, Int> = LinkedHashMap()
            val childMap: MutableMap<String, Int> = LinkedHashMap()
            val disabledMap: MutableMap<String, Int> = LinkedHashMap()
            if (multiPassenger) {
                val passengerList = contactView?.contacts ?: emptyList()
                for ((index, seat) in seats.withIndex()) {
                    if (index >= passengerList.size) {
                        continue
                    }
                    val passenger = passengerList[index]
                    when {
                        passenger.isChild -> {
                            val price = BigDecimalUtil.round(2, seat.childPrice).toString()
                            childMap[price] = (childMap[price] ?: 0) + 1
                        }

                        passenger.type == PassengerType.DISABLED -> {
                            val price = BigDecimalUtil.round(2, seat.militaryDisabledPrice).toString()
                            disabledMap[price] = (disabledMap[price] ?: 0) + 1
                        }

                        else -> {
                            val price = BigDecimalUtil.round(2, seat.price).toString()
                            valueMap[price] = (valueMap[price] ?: 0) + 1
                        }
                    }
                }
            } else {
                val adult = passengerCountView?.adultCount ?: 0
                for ((index, bean) in seats.withIndex()) {
                    if (index < adult) {
                        val price = BigDecimalUtil.round(2, bean.price).toString()
                        valueMap[price] = (valueMap[price] ?: 0) + 1
                    } else {
                        val price = BigDecimalUtil.round(2, bean.childPrice).toString()
                        childMap[price] = (childMap[price] ?: 0) + 1
                    }
                }
            }

            for ((key, value) in valueMap) {
                priceList.add(PriceDetailBean("成人", formatPrice(key.toDouble()), "x" + value + "人"))
            }
            for ((key, value) in disabledMap) {
                priceList.add(PriceDetailBean("军残", formatPrice(key.toDouble()), "x" + value + "人"))
            }
            for ((key, value) in childMap) {
                priceList.add(PriceDetailBean("儿童", formatPrice(key.toDouble()), "x" + value + "人"))
            }
        }

        val feeInfo = presenterOf().priceInfo
        if (feeInfo != null) {
            val serviceFee = feeInfo.serviceFee
            // The platform fee is charged per passenger when positive.
            if (serviceFee > 0.0 && passengers > 0) {
                totalPrice = Arith.add(totalPrice, passengers * serviceFee)
                priceList.add(
                    PriceDetailBean("平台服务费", formatPrice(serviceFee), "x" + passengers + "人")
                )
            }
        }

        // The package is added only in contact-list mode with a chosen package. Its price is
        // multiplied by the passenger count.
        if (multiPassenger && presenterOf().servicePackage != null && presenterOf().priceInfo != null) {
            val servicePrice = presenterOf().priceInfo.packagePrice
            if (servicePrice > 0.0 && passengers > 0) {
                totalPrice = Arith.add(totalPrice, passengers * servicePrice)
                val title = presenterOf().servicePackage.name
                val count = "x" + contactView?.contactCount + "人"
                priceList.add(PriceDetailBean(title, formatPrice(servicePrice), count))
            }
        }

        val coupon = presenterOf().selectedCoupon
        if (coupon != null) {
            // A positive coupon amount is subtracted once, not per passenger. MEMBER_CARD coupons
            // get a fixed label, then the coupon name, then a default label.
            val amount = TextUtil.strToDouble(coupon.amount)
            if (amount > 0.0 && passengers > 0) {
                totalPrice = Arith.sub(totalPrice, amount)
                val subZeroAndDot = TextUtil.subZeroAndDot(amount)
                binding.intercityCreatePay.setCoupon("(已优惠¥$subZeroAndDot)")
                val name = if (coupon.type == "MEMBER_CARD") {
                    "会员卡本单已省"
                } else if (!TextUtil.isEmptyString(coupon.name)) {
                    coupon.name
                } else {
                    getString(R.string.coupon_amount)
                }
                priceList.add(PriceDetailBean(name, "-¥$subZeroAndDot", ""))
            }
        }

        val memberLine = presenterOf().memberLine
        if (memberLine != null) {
            // A positive firstSave is added to the total and shown as its own row under the card
            // name.
            val amount = TextUtil.strToDouble(memberLine.firstSave)
            if (amount > 0.0 && passengers > 0) {
                totalPrice = Arith.add(totalPrice, amount)
                val subZeroAndDot = TextUtil.subZeroAndDot(memberLine.firstSave)
                priceList.add(PriceDetailBean(memberLine.memberCardName, "¥$subZeroAndDot", ""))
            }
        }

        val ticketDetail = presenterOf().ticketDetail
        if (ticketDetail != null) {
            // A positive ticket-card saving is subtracted and replaces the coupon label on the pay
            // bar. A non-positive amount clears that label.
            val amount = TextUtil.strToDouble(ticketDetail.amount)
            if (amount > 0.0 && passengers > 0) {
                totalPrice = Arith.sub(totalPrice, amount)
                val subZeroAndDot = TextUtil.subZeroAndDot(amount)
                binding.intercityCreatePay.setCoupon("会员卡购票本单立省¥$subZeroAndDot")
                priceList.add(
                    PriceDetailBean("会员卡购票本单立省", "-¥$subZeroAndDot", "")
                )
            } else {
                binding.intercityCreatePay.setCoupon("")
            }
        }

        val farPrice = presenterOf().priceInfo?.farPrice ?: 0.0
        val tip = if (farPrice > 0.0 && passengers > 0) {
            "*您所选的上下车点较远，票价上浮" +
                    TextUtil.subZeroAndDot(presenterOf().priceInfo?.farPrice ?: 0.0) + "元"
        } else {
            ""
        }

        binding.intercityCreatePay.setDetailList(this, priceList, tip)
        // A non-positive total with passengers present is shown as 0.01.
        if (totalPrice <= 0.0 && passengers > 0) {
            totalPrice = 0.01
        }
        binding.intercityCreatePay.setPrice(TextUtil.subZeroAndDot(totalPrice))
    }

    override fun waitPayPopup(orderNo: String) {
        waitPayPopup = TextPopup(this).apply {
            setLayoutMode(TextPopup.TITLE_TWO_BUTTON)
            val black = R.color.black
            setBoldTitle(ContextCompat.getColor(this@CreateQuickActivity, black), "温馨提示")
            val unpaidHint = "您有一个待支付订单，请先到订单详情页支付或取消，再重新购票"
            setContentWithColor(ContextCompat.getColor(this@CreateQuickActivity, black), unpaidHint)
            setButtonTexts(getString(R.string.cancel), "查看订单")
            // "View order" opens the pending order's detail page. The cancel button only closes
            // the popup.
            onButtonListener = TextPopup.OnButtonListener {
                val intent = Intent(this@CreateQuickActivity, QuickOrderDetail::class.java)
                intent.putExtra("orderNo", orderNo)
                transferStartActivity(intent)
            }
            togglePopup()
        }
    }

    /**
     * The announcement dialog's listener is cleared before it is dismissed, otherwise the
     * dismissal would open the next notice. Handler messages are removed so no delayed popup
     * dismissal runs after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapPopup?.dismiss()
        invoicePopup?.dismiss()
        candidateTipPopup?.dismiss()
        protocolPopup?.dismiss()
        noticeDialog?.setOnDismissListener(null)
        mustNoticeDialog?.dismiss()
        revenuePopup?.dismiss()
        noServicePopup?.dismiss()
        waitPayPopup?.dismiss()
        outTimePopup?.dismiss()
        noticeDialog?.dismiss()
        contactPopup?.dismiss()
        noBlockPopup?.dismiss()
        uiHandler?.removeCallbacksAndMessages(null)
        contactView?.onDestroy()
    }

    /**
     * Seats are shown only when required, both points are set and passengers exist. The seat map
     * is loaded only when the view becomes visible or a refresh is forced, while the selectable
     * maximum always follows the passenger count.
     */
    private fun updateSeatView(forceRefresh: Boolean) {
        val seated = presenterOf().priceInfo?.isSeatRequired == true
        val passengerCount = getPassengerCount()
        if (seated && startPoint != null && endPoint != null && passengerCount > 0) {
            if (seatView?.visibility != View.VISIBLE || forceRefresh) {
                seatView?.visibility = View.VISIBLE
                seatView?.setSeatList(presenterOf().priceInfo.seatBitMap ?: emptyList())
            }
            seatView?.setMaxCount(passengerCount)
        } else {
            seatView?.visibility = View.GONE
        }
    }

    /**
     * Prefixes ¥ to the value as formatted by subZeroAndDot.
     */
    private fun formatPrice(price: Double): String {
        return "¥" + TextUtil.subZeroAndDot(price)
    }
}

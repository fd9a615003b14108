/*
 * Shows one intercity line's shift card: a header with the shift details, followed by a list of
 * add-ons. The add-ons are service packages, member lines and one plain booking row, ordered by
 * the priority passed in the intent. initCreate reads the intent into fields and the presenter,
 * then builds the list and adapter, and then starts the shift query. The presenter later calls
 * back into notifyQuickShiftDetail, notifyMemberCard or notifyServicePackage. Every booking path,
 * whether a row click or a popup submit, ends in startShiftActivity. That method chooses the
 * handy-select screen or the quick-create screen and forwards the selected add-on.
 */
package com.caltevan.client.car.intercity

import androidx.databinding.ViewDataBinding
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.YesNo
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.member.MemberCardPopup
import com.caltevan.base.member.MemberRightDetail
import com.caltevan.base.util.DeviceUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarIntercityShiftCardBinding
import com.caltevan.client.car.handy.HandySelectActivity
import com.caltevan.client.car.intercity.adapter.CarExtraListAdapter
import com.caltevan.client.car.intercity.presenter.IntercityShiftCardPresenter
import com.caltevan.client.car.intercity.presenter.ShiftQueryCallback
import com.caltevan.client.car.intercity.widget.CreateShift
import com.caltevan.client.car.intercity.widget.ServicePackagePopup
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.StatusBarUtils
import e5.ExtraEntry
import model.HireModel
import com.caltevan.base.data.enums.BenefitType
import com.caltevan.base.data.enums.ProtocolType

class IntercityShiftCard : BaseCarActivity<IntercityShiftCardPresenter, ViewDataBinding>(), IntercityShiftCardPresenter.IntercityShiftView {

    private var productNo: String? = null         // 路线产品编号
    private var departureCityName: String? = null // 出发地名称
    private var arrivalCityName: String? = null   // 目的地名称
    private var extraListAdapter: CarExtraListAdapter? = null
    private var createShiftView: CreateShift? = null

    // 1-服务包优先 3-会员卡优先 其他-无优先；//控制展示搭配服务包和会员卡
    private var displayPriority = 0

    private var servicePackagePopup: ServicePackagePopup? = null
    private var memberCardPopup: MemberCardPopup? = null

    /**
     * In the handy-bus path this is forwarded as "isShowDialog". In the quick path it decides
     * whether the first service package is also attached.
     */
    private var dialogServicePackage = false
    private var startAreaNo: String? = null //出发小区
    private var endAreaNo: String? = null   //目的小区
    private var startSiteNo: String? = null
    private var startSiteName: String? = null
    /**
     * startPoint and endPoint are read as Parcelables and only forwarded to the handy-select
     * screen.
     */
    private var startPoint: CarCityResult? = null
    private var endPoint: CarCityResult? = null

    /**
     * The adapter holds this same list, so click positions from the adapter index directly into
     * it.
     */
    private val itemList = ArrayList<ExtraEntry>()

    override fun initCreate() {
        val dataBinding: ActivityCarIntercityShiftCardBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_shift_card)
        mDataBinding = dataBinding

        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("productNo")) {
                // If the key exists but holds null, productNo becomes an empty string rather than
                // null.
                productNo = bundle.getString("productNo") ?: ""
            }
            if (bundle.containsKey("displayPriority")) {
                displayPriority = bundle.getInt("displayPriority", 0)
            }
            departureCityName = bundle.getString("departureCityName")
            arrivalCityName = bundle.getString("arrivalCityName")
            dialogServicePackage = bundle.getBoolean("dialogServicePackage", false)
            startAreaNo = bundle.getString("startAreaNo")
            endAreaNo = bundle.getString("endAreaNo")
            startSiteNo = bundle.getString("startSiteNo")
            startSiteName = bundle.getString("startSiteName")
            startPoint = bundle.getParcelable("startPoint")
            endPoint = bundle.getParcelable("endPoint")

            // From Android 13 the typed getParcelableArrayList overload is used, and older
            // versions use the untyped call. In both cases a missing list becomes empty, so the
            // loops below never see null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mPresenter.setMemberLines(bundle.getParcelableArrayList("memberCards", MemberLineResultG::class.java) ?: arrayListOf())
                mPresenter.setServicePackages(bundle.getParcelableArrayList("servicePackages", ServicePackageInfo::class.java) ?: arrayListOf())
            } else {
                mPresenter.setMemberLines(bundle.getParcelableArrayList("memberCards") ?: arrayListOf())
                mPresenter.setServicePackages(bundle.getParcelableArrayList("servicePackages") ?: arrayListOf())
            }
        }

        // 沉浸式
        setDefaultStatusBar(false)
        immersiveStatusBar()
        ((mDataBinding as ActivityCarIntercityShiftCardBinding).intercityShiftCardTitle).setPadding(
            0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0
        )

        (mDataBinding as ActivityCarIntercityShiftCardBinding).intercityShiftCardTitle.setTitle("$departureCityName-$arrivalCityName")

        itemList.clear()
        // Example with packages P1, P2 and member line M1. Priority 1 gives [P1, P2, M1, normal],
        // priority 3 gives [M1, P1, P2, normal], and any other value gives [normal, P1, P2, M1].
        // Item types are 0 for a package, 1 for a member line and 2 for the plain row.
        when (displayPriority) {
            1 -> {
                // 1-服务包
                itemList.clear()
                for (servicePackage in mPresenter.servicePackages) {
                    itemList.add(ExtraEntry(null, servicePackage, 0))
                }
                for (memberLine in mPresenter.memberLines) {
                    itemList.add(ExtraEntry(memberLine, null, 1))
                }
                itemList.add(ExtraEntry(null, null, 2))
            }
            3 -> {
                // 3-会员卡
                for (memberLine in mPresenter.memberLines) {
                    itemList.add(ExtraEntry(memberLine, null, 1))
                }
                for (servicePackage in mPresenter.servicePackages) {
                    itemList.add(ExtraEntry(null, servicePackage, 0))
                }
                itemList.add(ExtraEntry(null, null, 2))
            }
            else -> {
                // 其他-无
                itemList.add(ExtraEntry(null, null, 2))
                mPresenter.servicePackages?.let { list ->
                    for (servicePackage in list) {
                        itemList.add(ExtraEntry(null, servicePackage, 0))
                    }
                }
                mPresenter.memberLines?.let { list ->
                    for (memberLine in list) {
                        itemList.add(ExtraEntry(memberLine, null, 1))
                    }
                }
            }
        }

        (mDataBinding as ActivityCarIntercityShiftCardBinding?)?.intercityShiftCardRecycler?.layoutManager = LinearLayoutManager(mContext)
        // The price falls back to 0.0 when the presenter has no shift detail yet.
        // notifyQuickShiftDetail overwrites it once the query has filled the detail.
        extraListAdapter = CarExtraListAdapter(this, itemList, mPresenter?.quickShiftDetail?.ticketPrice ?: 0.0).apply {
            this.setOnItemChildClickListener { _, sender, position ->
                val id = sender?.id
                if (id != null) {
                    when (id) {
                        // The "next" button on a row goes straight to booking with that row's
                        // position.
                        R.id.car_card_normal_next_click -> {
                            startShiftActivity(position)
                        }

                        // The submit button asks the presenter for card or package details. The
                        // presenter answers through notifyMemberCard or notifyServicePackage,
                        // which open a popup.
                        R.id.item_car_extra_submit_click -> {
                            itemList[position].memberLine?.let { memberLine ->
                                mPresenter.selectMemberCard(memberLine, position)
                            }
                            itemList[position].servicePackage?.let { servicePackage ->
                                mPresenter.selectServicePackage(servicePackage, position)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }.also {
            (mDataBinding as ActivityCarIntercityShiftCardBinding?)?.intercityShiftCardRecycler?.adapter = it
        }

        // The CreateShift header is only added when the adapter exists. It is kept in
        // createShiftView so the query result can fill it later.
        extraListAdapter?.let {
            val shiftView = (CreateShift(mContext)).apply {
                setPadding(0, 0, 0, Dip.dip2px(12))
            }
            createShiftView = shiftView
            it.addHeaderView(shiftView)
        }

        // 查询班次详情
        val presenter = mPresenter
        // The map is sized for the six parameters put into it below.
        val params = HashMap<String, String>(6)
        params["productNo"] = productNo ?: ""
        val mixEvent = presenter.mMixEvent
        // "source" becomes "mix" only when mMixEvent is non-null and non-blank. For example, "abc"
        // gives "mix", while null or "  " gives an empty string.
        params["source"] = if (mixEvent == null || mixEvent.isNullOrBlank()) "" else "mix"
        val deviceId: String = DeviceUtil.getDeviceId(presenter.mContext)
        params["appId"] = deviceId
        params["mixEvent"] = presenter.mMixEvent ?: ""
        params["popularLineDetailSettingNo"] = presenter.mMoreLineNo ?: ""
        params["lineNo"] = presenter.lineNo
        // The loading state is shown before the query. The result arrives through
        // ShiftQueryCallback, which is built around the same presenter.
        presenter.mView?.loading()
        presenter.mModel?.queryQuickShift(params, ShiftQueryCallback(presenter))
    }

    /**
     * Opens the next booking screen for the row at position in itemList. The popups also pass a
     * position back into this method.
     */
    private fun startShiftActivity(position: Int) {
        // In handy-bus mode the whole selection context is forwarded as extras: points, areas,
        // site, priority, both lists and the row position. This lets the next screen rebuild the
        // same add-on list.
        if (mPresenter.isHandyBusMode) {
            val intent = Intent(mContext, HandySelectActivity::class.java)
            intent.putExtra("productNo", mPresenter.quickShiftDetail?.productNo)
            intent.putExtra("startPoint", startPoint)
            intent.putExtra("endPoint", endPoint)
            intent.putExtra("extraPosition", position)
            intent.putExtra("displayPriority", displayPriority)
            intent.putExtra("departureCityName", departureCityName)
            intent.putExtra("arrivalCityName", arrivalCityName)
            intent.putExtra("isShowDialog", dialogServicePackage)
            intent.putExtra("startAreaNo", startAreaNo)
            intent.putExtra("endAreaNo", endAreaNo)
            intent.putExtra("startSiteNo", startSiteNo)
            intent.putExtra("startSiteName", startSiteName)
            intent.putExtra("lineNo", mPresenter.quickShiftDetail?.lineNo)
            intent.putParcelableArrayListExtra("memberCards", mPresenter.memberLines)
            intent.putParcelableArrayListExtra("servicePackages", mPresenter.servicePackages)
            transferStartActivity(intent)
        } else {
            // In the quick path only the chosen add-on is forwarded, not the full lists.
            val intent = Intent(mContext, CreateQuickActivity::class.java)
            intent.putExtra("productNo", mPresenter?.quickShiftDetail?.productNo)
            intent.putExtra("lineNo", mPresenter.quickShiftDetail?.lineNo)
            // A service package row attaches only that package and never the dialog package.
            if (itemList[position].getItemType() == 0) {
                itemList[position].servicePackage?.let {
                    intent.putExtra("servicePackage", it)
                }
            } else {
                // For a member-line row, the flag is true only when the row's memberLine was
                // non-null and attached. For the plain row, it is true when the shift detail
                // reports memberStatus as YesNo.TRUE.
                val isPutService = if (itemList[position].getItemType() == 1) {
                    itemList[position].memberLine?.let {
                        intent.putExtra("memberLine", it)
                    } != null
                } else {
                    mPresenter.quickShiftDetail?.memberStatus == YesNo.TRUE
                }
                // When the flag is set and the intent requested it, the first service package is
                // sent as "dialogServicePackage". An empty or null list attaches nothing.
                if (dialogServicePackage && isPutService) {
                    mPresenter?.servicePackages?.let { list ->
                        list.firstOrNull()?.let {
                            intent.putExtra("dialogServicePackage", it)
                        }
                    }
                }
            }
            // Area and site numbers are only added when non-null, so the receiving screen sees the
            // key as absent rather than null.
            startAreaNo?.let {
                intent.putExtra("startAreaNo", it)
            }
            endAreaNo?.let {
                intent.putExtra("endAreaNo", it)
            }
            startSiteNo?.let {
                intent.putExtra("startSiteNo", it)
            }
            transferStartActivity(intent)
        }
    }

    /**
     * Runs after the shift query has filled quickShiftDetail, and does nothing if the detail is
     * still null.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun notifyQuickShiftDetail() {
        mPresenter.quickShiftDetail?.let { detail ->
            createShiftView?.setShiftData(detail, startSiteName)
            createShiftView?.setViewForCard()
            createShiftView?.setOnQuickShiftListener(object : CreateShift.OnQuickShiftListener {
                override fun onProtocol() {
                    // The protocol screen receives the current shift detail from the presenter as
                    // it is when the click happens.
                    val intent = Intent(this@IntercityShiftCard, IntercityProtocolActivity::class.java)
                    intent.putExtra("shiftDetail", mPresenter.quickShiftDetail)
                    intent.putExtra("position", 1)
                    transferStartActivity(intent)
                }

                override fun onCandidateStock() {}
            })
            // Price and showPrice can affect every row, so the whole list is redrawn rather than a
            // single item.
            extraListAdapter?.ticketPrice = detail.ticketPrice
            extraListAdapter?.showPrice = detail.showPrice
            extraListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * A new popup is created on each call and stored so onDestroy can dismiss it. Its listener
     * routes detail, protocol and submit actions back into this activity.
     */
    override fun notifyMemberCard(cardResult: MemberCardResultG?, position: Int) {
        memberCardPopup = MemberCardPopup(this).apply {
            this.protocolListener = object : MemberCardPopup.OnProtocolListener {
                override fun onDetail(benefitsItem: MemberCardResultG.BenefitsItem) {
                    openBenefitsItem(benefitsItem)
                }

                override fun onProtocol() {
                    jumpToProtocol(ProtocolType.MEMBER_CARD_PROTOCOL)
                }

                // The popup hands back a position, and this method opens the booking screen for
                // that position.
                override fun onSubmit(extraShiftPosition: Int) {
                    startShiftActivity(extraShiftPosition)
                }
            }
            // The card result and row position are bound before the popup is shown.
            this.updateCardInfo(cardResult, position)
            this.toggleVisibility()
        }
    }

    /**
     * Called by the presenter after selectServicePackage. The position captured here is the one
     * later used by onSubmit.
     */
    override fun notifyServicePackage(servicePackage: ServicePackageResultG?, position: Int) {
        servicePackagePopup = ServicePackagePopup(this).apply {
            this.toggle()
            bindResult(servicePackage)
        }
        // The listener is assigned after the popup has been toggled. Protocol links go to the page
        // type and business type given by the popup.
        servicePackagePopup?.listener = object : ServicePackagePopup.OnServicePackageListener {
            override fun onProtocol(protocol: String, bizType: String) {
                jumpToProtocol(protocol, bizType)
            }

            override fun onSubmit() {
                startShiftActivity(position)
            }
        }
    }

    /**
     * Only the TEXT and H5 introduce types open a screen. TEXT opens an HTML page titled with the
     * benefit name, H5 opens the rights detail screen, and any other type does nothing.
     */
    private fun openBenefitsItem(benefitsItem: MemberCardResultG.BenefitsItem) {
        var intent: Intent?
        when {
            BenefitType.TEXT.type == benefitsItem.introduceType -> {
                intent = Intent(mContext, RichActivity::class.java)
                intent.putExtra("html", benefitsItem.introduceText)
                intent.putExtra("title", benefitsItem.name)
            }
            BenefitType.H5.type == benefitsItem.introduceType -> {
                intent = Intent(mContext, MemberRightDetail::class.java)
                intent.putExtra("info", benefitsItem)
            }
            else -> {
                intent = null
            }
        }
        intent?.let { transferStartActivity(it) }
    }

    /**
     * The activity is passed twice, as the context and as the view, together with a new HireModel
     * that serves the shift query.
     */
    override fun initPresenter(): IntercityShiftCardPresenter {
        return IntercityShiftCardPresenter(this, this, HireModel())
    }

    /**
     * Dismisses whichever popups have been created so they do not stay open after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        servicePackagePopup?.dismiss()
        memberCardPopup?.dismiss()
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }

}

/*
 * Builds a bus shift's card screen from the shift and member lines passed in the intent.
 * initCreate turns revenue strategies and member lines into BusCardBean rows, keeps the full set
 * in the presenter's selectedCards and a preview in cards, then requests the sign schedule.
 * notifyShiftDetail reads the presenter's selectedShift to fill the header view and the shown
 * price, and wires the station, navigation, pass and protocol clicks. openShiftDetail sends the
 * shift and the cards that match the chosen bean to the detail screen. The price popup is kept in
 * a field so onDestroy can dismiss it.
 */
package com.caltevan.ticket.expand.bus

import android.text.SpannableString
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.data.enums.BenefitType
import enums.BusProtocolType
import enums.ShiftType
import listener.BusCardTouchListener
import listener.MapAppClickListener
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberCardResultG.BenefitsItem
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.member.MemberCardPopup
import com.caltevan.base.member.MemberRightDetail
import com.caltevan.base.member.widget.MemberCardFootView
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.ActivityBusShiftCardBinding
import com.caltevan.ticket.data.dao.bean.MapStationInfo
import com.caltevan.ticket.data.entity.bus.BusCardBean
import com.caltevan.ticket.data.entity.bus.BusShiftDetail
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.RevenueStrategyInfo
import com.caltevan.ticket.expand.bus.adapter.BusCardAdapter
import com.caltevan.ticket.expand.bus.presenter.BusShiftCardPresenter
import com.caltevan.ticket.expand.bus.presenter.SignScheduleCallback
import com.caltevan.ticket.expand.bus.presenter.StationCallback
import com.caltevan.ticket.expand.bus.widget.shift.BusShiftInfoView
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import popup.PriceSpanFactory
import util.MapAppUtil
import popup.ListPopup

class BusShiftCardActivity : BaseTicketActivity<BusShiftCardPresenter, ActivityBusShiftCardBinding>(),
    BusShiftCardPresenter.BusShiftListView {

    // Number of member card items shown in the list before the footer
    private val previewCount = 3
    /**
     * Shift read from the "shift" extra; every use goes through safe calls, so a missing extra
     * does not throw here.
     */
    private var shiftInfo: BusShiftInfo? = null
    /**
     * Member lines from the "cards" extra; their count also decides whether the list gets a
     * footer.
     */
    private var memberLines: ArrayList<MemberLineResultG>? = null
    /**
     * Each strategy becomes one row placed ahead of all member rows.
     */
    private var revenueStrategies: List<RevenueStrategyInfo>? = null
    private var adapter: BusCardAdapter? = null
    private var shiftInfoView: BusShiftInfoView? = null
    /**
     * Price popup created by showShiftDialog, held so onDestroy can dismiss it.
     */
    private var popup: PriceSpanFactory? = null
    /**
     * Last navigation app picker, dismissed before a new one is shown.
     */
    private var mapPicker: ListPopup? = null

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_shift_card)
        shiftInfo = intent.extras?.getParcelable("shift")
        memberLines = intent.extras?.getParcelableArrayList("cards")
        // One row per revenue strategy, built before the member rows so those rows come first in
        // both presenter lists.
        val returnCards: MutableList<BusCardBean> = ArrayList()
        revenueStrategies = shiftInfo?.getRevenueStrategys()
        revenueStrategies?.forEach {
            val bean = BusCardBean()
            bean.revenueStrategyInfo = it
            returnCards.add(bean)
        }
        val memberCards: MutableList<BusCardBean> = ArrayList()
        memberLines?.forEach {
            val bean = BusCardBean()
            bean.memberLineResult = it
            memberCards.add(bean)
        }
        // With member lines present, a blank BusCardBean goes into the member group; without them
        // it is appended after the revenue rows instead.
        if (memberCards.isNotEmpty()) {
            mPresenter.selectedCards.addAll(returnCards)
            // The blank row follows the first member card; with one member line index 1 equals the
            // size, so it is simply appended, giving [m0, blank].
            memberCards.add(1, BusCardBean())
            mPresenter.selectedCards.addAll(memberCards)

            mPresenter.cards.addAll(returnCards)
            // Only the first previewCount member rows are shown: for 4 member lines memberCards is
            // [m0, blank, m1, m2, m3] and cards receives m0, blank, m1.
            if (memberCards.size > previewCount) {
                for (i in 0 until previewCount) {
                    mPresenter.cards.add(memberCards[i])
                }
            } else {
                mPresenter.cards.addAll(memberCards)
            }
        } else {
            returnCards.add(BusCardBean())
            mPresenter.selectedCards.addAll(returnCards)
            mPresenter.cards.addAll(returnCards)
        }

        defaultStatusBar = false
        immersiveStatusBar()
        val mViewBinding = mDataBinding
        // Top padding equal to the status bar height keeps the title clear of the immersive status
        // bar.
        mViewBinding.busShiftCardTitle?.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0)

        val endCity = shiftInfo?.getTargetCityName()
        // The title ends with the target city, or with the stop name when the target city is null
        // or blank.
        var station = if (endCity.isNullOrBlank()) {
            shiftInfo?.getStopName()
        } else {
            endCity
        }
        mViewBinding.busShiftCardTitle?.title = "${shiftInfo?.getStartCityName()}-${station}"

        mViewBinding.busShiftCardRecycler?.layoutManager = LinearLayoutManager(mContext)
        // The full price string is converted with TextUtil.strToDouble before it reaches the
        // adapter.
        adapter = BusCardAdapter(this, mPresenter.cards, TextUtil.strToDouble(shiftInfo?.getFullPrice()))
        mViewBinding.busShiftCardRecycler?.addOnItemTouchListener(BusCardTouchListener(this))
        mViewBinding.busShiftCardRecycler?.adapter = adapter
        if (adapter != null) {
            shiftInfoView = BusShiftInfoView(this)
            adapter!!.addHeaderView(shiftInfoView!!)
        }
        var size = 0
        if (memberLines != null) {
            size = memberLines!!.size
        }
        // size + 1 equals memberCards.size after the blank row is added, so the footer appears
        // exactly when the preview was cut; 3 member lines give 4 > 3.
        if (size + 1 > previewCount) {
            if (adapter != null) {
                val headerView: View = MemberCardFootView(mContext)
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.topMargin = Dip.dip2px(12)
                headerView.layoutParams = lp
                headerView.setOnClickListener {
                    val intent = Intent(mContext, BusShiftCardListActivity::class.java)
                    // The footer passes selectedCards, the untruncated set, rather than the
                    // previewed cards.
                    intent.putParcelableArrayListExtra("cards", mPresenter.selectedCards)
                    customStartSingleActivity(intent)
                }
                adapter!!.addFooterView(headerView)
            }
        }
        val map = HashMap<String, String?>(5)
        map["startStationNo"] = shiftInfo?.getStartStationNo()
        map["drvTime"] = shiftInfo?.getDrvTime()
        map["signId"] = shiftInfo?.getSignId()
        map["stopName"] = shiftInfo?.getStopName()
        // Falls back to an empty boarding code when the shift has no boardings.
        map["boardingCode"] = shiftInfo?.getBoardings()?.firstOrNull()?.boardingCode ?: ""
        // isActualQuery is "0" only for SHIFT_CUSTOM shifts and "1" otherwise, including when
        // shiftInfo is null.
        map["isActualQuery"] = if (shiftInfo?.shiftType == ShiftType.SHIFT_CUSTOM) "0" else "1"
        // Loading is shown before the request; the request's result goes to SignScheduleCallback
        // with the presenter and shift.
        mPresenter.mView.loading()
        mPresenter.mModel.getSignSchedule(map, SignScheduleCallback(mPresenter, shiftInfo))
    }

    override fun initPresenter(): BusShiftCardPresenter {
        return BusShiftCardPresenter(this, this, BusModel())
    }

    override fun notifyMemberCard(cardResult: MemberCardResultG?, position: Int) {
        val popup = MemberCardPopup(this)
        popup.protocolListener = object : MemberCardPopup.OnProtocolListener {
            // This position is the popup's own argument, shadowing the outer one, and indexes the
            // previewed cards list.
            override fun onSubmit(position: Int) {
                openShiftDetail(mPresenter.cards[position])
            }

            override fun onDetail(info: BenefitsItem) {
                openBenefitItem(info)
            }

            override fun onProtocol() {
                jumpToProtocolTotal(BusProtocolType.MEMBER_CARD_PROTOCOL)
            }
        }
        popup.updateCardInfo(cardResult, position)
        popup.toggleVisibility()
    }

    override fun jumpToStation(stationInfo: MapStationInfo?) {
        val intent = Intent(mContext, BusStationActivity::class.java)
        val bundle = Bundle()
        // The station info is wrapped in a Bundle, and that Bundle is put under "data", so the
        // receiver must unwrap both levels.
        bundle.putParcelable("data", stationInfo)
        intent.putExtra("data", bundle)
        customStartSingleActivity(intent)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyShiftDetail() {
        val shiftDetail: BusShiftDetail? = mPresenter.selectedShift
        // Nothing changes until the presenter holds a selected shift.
        if (shiftDetail != null) {
            // The price is shown only when isShowPrice is set, after trailing zeros and dot are
            // trimmed; otherwise an empty span is shown.
            adapter?.showPrice = SpannableString(if (shiftDetail.isShowPrice) TextUtil.subZeroAndDot(shiftDetail.price) else "")
            adapter?.notifyDataSetChanged()
            shiftInfoView?.setShiftInfo(shiftDetail, shiftInfo)
            // The click handler is replaced on every call, so only the latest shift detail's
            // handler is active.
            shiftInfoView?.onShiftInfoClick = (object : BusShiftInfoView.OnShiftInfoClick {
                override fun onStation(stationNo: String) {
                    val map = HashMap<String, String>(2)
                    map["stationNo"] = stationNo
                    map["mapType"] = "2"
                    // The station lookup shows a loading state that cannot be cancelled, and its
                    // result goes to StationCallback.
                    mPresenter.mView.loadingNoCancel()
                    mPresenter.mModel.getStations(map, StationCallback(mPresenter))
                }

                override fun onNavi(endName: String, latLng: LatLng) {
                    // Closes any picker that is still open before the installed map apps are
                    // listed again.
                    mapPicker?.dismiss()
                    val mapApps: List<String> = MapAppUtil.getInstalledMapApps(this@BusShiftCardActivity)
                    if (!mapApps.isNullOrEmpty()) {
                        val names: MutableList<String> = ArrayList()
                        for (name in mapApps) {
                            // Blank app names are dropped so no empty entries appear in the
                            // picker.
                            if (!name.isBlank()) {
                                names.add(name)
                            }
                        }
                        val datas: MutableList<String> = ArrayList()
                        names.toCollection(datas)
                        val picker = ListPopup(this@BusShiftCardActivity)
                        picker.setItems(datas)
                        // The listener gets the same datas list the popup shows, so both work from
                        // the same entries.
                        picker.listener = MapAppClickListener(
                            this@BusShiftCardActivity,
                            datas,
                            endName,
                            latLng
                        )
                        picker.showPopup()
                        mapPicker = picker
                    } else {
                        // Only a toast is shown when no map apps are installed.
                        toast("未找到地图应用")
                    }
                }

                override fun onPass() {
                    showShiftDialog()
                }

                override fun onProtocol() {
                    jumpToProtocolTotal(BusProtocolType.BUS_SELL_PROTOCOL)
                }
            })
        }
    }

    /**
     * Always passes the shift; the extras for a member or revenue bean are taken from the
     * previewed cards, and a null bean sends the shift alone.
     */
    internal fun openShiftDetail(bean: BusCardBean?) {
        val intent = Intent(mContext, BusShiftDetailActivity::class.java)
        intent.putExtra("shift", shiftInfo)
        if (bean != null) {
            if (bean.memberLineResult != null) {
                intent.putExtra("memberLine", bean.memberLineResult)
                val memberCards: MutableList<BusCardBean> = ArrayList()
                for (mBean in mPresenter.cards) {
                    // Only the beans whose itemType is 2 are collected from the previewed cards.
                    if (mBean.itemType == 2) {
                        memberCards.add(mBean)
                    }
                }
                intent.putParcelableArrayListExtra("cards", ArrayList(memberCards))
            }
        }

        if (bean != null) {
            if (bean.revenueStrategyInfo != null) {
                intent.putExtra("revenueInfo", bean.revenueStrategyInfo)
                val revenueCards: MutableList<BusCardBean> = ArrayList()
                for (mBean in mPresenter.cards) {
                    // Only beans whose itemType is 1 are collected; if a bean also holds a member
                    // line, this list replaces the earlier "cards" extra.
                    if (mBean.itemType == 1) {
                        revenueCards.add(mBean)
                    }
                }
                intent.putParcelableArrayListExtra("cards", ArrayList(revenueCards))
            }
        }

        // An empty bean sends every previewed card, overwriting any "cards" extra set above.
        if (bean != null && bean.isEmpty()) {
            intent.putParcelableArrayListExtra("cards", ArrayList(mPresenter.cards))
        }
        customStartSingleActivity(intent)
    }

    private fun openBenefitItem(item: BenefitsItem) {
        // TEXT benefits open as rich HTML and H5 benefits open the detail page; every other type
        // is ignored.
        when (BenefitType.valueOfType(item.benefitType)) {
            BenefitType.TEXT -> {
                val intent = Intent(mContext, RichActivity::class.java)
                intent.putExtra("html", item.introduceText)
                intent.putExtra("title", item.name)
                customStartSingleActivity(intent)
            }
            BenefitType.H5 -> {
                val intent = Intent(mContext, MemberRightDetail::class.java)
                intent.putExtra("info", item)
                customStartSingleActivity(intent)
            }
            else -> {
            }
        }
    }

    private fun showShiftDialog() {
        val shiftDetail = mPresenter.selectedShift
        // Without a selected shift, price, seat and type reach the popup as null.
        val price = shiftDetail?.price
        val seat = shiftDetail?.seat
        val type = shiftDetail?.type
        popup = PriceSpanFactory(mContext)
        popup?.setInfo(price, seat, type)
        popup?.showPopup()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the price popup so it does not outlive the activity.
        popup?.dismiss()
    }
}

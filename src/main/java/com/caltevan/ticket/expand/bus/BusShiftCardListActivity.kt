/*
 * Shows the full list of transport cards that the caller passes in, under a title bar with a back
 * button. The cards are read once from the launching intent into the presenter's card list, and
 * that same list backs the adapter, so the presenter and the list share one collection. Of the
 * view callbacks, only the member-card one acts: it opens a popup filled with the card result and
 * its position.
 */
package com.caltevan.ticket.expand.bus

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.ActivityBusShiftCardBinding
import com.caltevan.ticket.data.entity.bus.BusCardBean
import com.caltevan.ticket.expand.bus.adapter.BusCardAdapter
import com.caltevan.ticket.expand.bus.presenter.BusShiftCardPresenter
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel

/**
 * 全部交通卡：BusShiftCardActivity 的“查看更多”，列出该线路的全部卡（extra "cards"）。
 */
class BusShiftCardListActivity : BaseTicketActivity<BusShiftCardPresenter, ActivityBusShiftCardBinding>(),
    BusShiftCardPresenter.BusShiftListView {

    override fun initPresenter(): BusShiftCardPresenter {
        return BusShiftCardPresenter(this, this, BusModel())
    }

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_shift_card)
        // A missing extras bundle or a missing list gives an empty list, so the page shows no rows
        // instead of failing.
        val cards: ArrayList<BusCardBean> = intent.extras?.getParcelableArrayList("cards") ?: ArrayList()
        mPresenter.cards.addAll(cards)
        // Top padding equal to the status bar height keeps the title below the status bar.
        mDataBinding.busShiftCardTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0)
        mDataBinding.busShiftCardTitle.title = "全部交通卡"
        mDataBinding.busShiftCardTitle.setOnBackListener { finish() }
        mDataBinding.busShiftCardRecycler.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.busShiftCardRecycler.adapter = BusCardAdapter(this, mPresenter.cards, 0.0)
    }

    override fun jumpToStation(stationInfo: com.caltevan.ticket.data.dao.bean.MapStationInfo?) {
    }

    override fun notifyShiftDetail() {
    }

    override fun notifyMemberCard(cardResult: com.caltevan.base.data.global.MemberCardResultG?, position: Int) {
        val popup = com.caltevan.base.member.MemberCardPopup(this)
        popup.updateCardInfo(cardResult, position)
        popup.toggleVisibility()
    }
}

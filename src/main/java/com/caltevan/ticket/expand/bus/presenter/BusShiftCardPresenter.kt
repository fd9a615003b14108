/*
 * Presenter for the shift list shown when switching a route. It holds the chosen BusShiftDetail
 * and two transport card lists as shared state that the view reads. queryMemberCard fetches one
 * member card by id. It passes the result body to notifyMemberCard together with the caller's
 * position, so the view can match the reply to the row that asked.
 */
package com.caltevan.ticket.expand.bus.presenter

import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.http.BaseResult
import android.content.Context
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.ticket.data.dao.bean.MapStationInfo
import com.caltevan.ticket.data.entity.bus.BusCardBean
import com.caltevan.ticket.data.entity.bus.BusShiftDetail
import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.BusModel

/**
 * 线路切换车次列表
 */
class BusShiftCardPresenter(context: Context?, iView: BusShiftListView, model: BusModel):BaseTicketPresenter<BusShiftCardPresenter.BusShiftListView,BusModel>(context,iView,model) {
    interface BusShiftListView: BaseTicketView {
        /**
         * 跳转到站点选择界面
         */
        fun jumpToStation(stationInfo: MapStationInfo?)

        /**
         * 认证车次切换
         */
        fun notifyShiftDetail()

        /**
         * 切换功能是否支持交通卡选择
         */
        fun notifyMemberCard(cardResult:MemberCardResultG?, position:Int)
    }

    // 提交的线路车次信息
    var selectedShift: BusShiftDetail? = null

    // 所有的交通卡
    val cards:ArrayList<BusCardBean> = ArrayList()

    // 有效列表
    val selectedCards:ArrayList<BusCardBean> = ArrayList()


    /**
     * 查询交通卡（会员卡）详情，结果交给 notifyMemberCard
     */
    fun queryMemberCard(position: Int, memberCardId: String) {
        // Loading is shown before the request, and every result, successful or not, stops it.
        mView.loading()
        mModel.getMemberCardOne(hashMapOf("memberCardId" to memberCardId), object : SingleCallBack<BaseResult<MemberCardResultG>> {
            override fun onResult(result: BaseResult<MemberCardResultG>) {
                mView.stopLoading()
                // A failed result ends here without calling notifyMemberCard, so the row that
                // asked gets no update.
                if (result.isSuccess) {
                    // The body is passed on as it is and may be null. notifyMemberCard accepts a
                    // nullable card result.
                    mView.notifyMemberCard(result.body, position)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }
}

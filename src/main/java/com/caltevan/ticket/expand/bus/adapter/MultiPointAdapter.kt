/*
 * Binds each stop of a multi-point trip as a selectable timeline row. The marker colour comes from
 * whether the stop has a boarding value, and the check icon and its background come from
 * isChecked. The top and bottom connector lines are dropped at the list ends.
 */
package com.caltevan.ticket.expand.bus.adapter

import android.widget.TextView
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusPointBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 班次多点
 */
class MultiPointAdapter(data: MutableList<BusPointBean>) : BaseQuickAdapter<BusPointBean, BaseViewHolder>(
    R.layout.item_multi_point, data) {

    override fun convert(helper: BaseViewHolder, bean: BusPointBean) {
        val isFirstPos = helper.adapterPosition == 0
        // A null bindingAdapter yields -1 here, so no row counts as last.
        val isLastPos = helper.adapterPosition == (helper.bindingAdapter?.itemCount ?: 0) - 1
        val boldViews = listOf(
            helper.getView<TextView>(R.id.tv_multi_point), helper.getView<TextView>(R.id.tv_multi_time)
        )
        for (tv in boldViews) BaseLibUtil.setCustomBold(tv)
        val isBoarding = bean.startBoard != null//上车
        // icon & state
        val incIcon = if (isBoarding) R.drawable.ticket_cyclic_green_1
        else R.drawable.ticket_cyclic_orange_2
        // Both check visuals are recomputed on every bind, so changing isChecked and notifying the
        // row is enough to refresh it. Unchecked rows get the trans_icon background.
        val incStateIcon = if (bean.isChecked) R.mipmap.ticket_ic_round_checked
        else R.mipmap.ticket_ic_round_uncheck
        val incStateBg = if (bean.isChecked) R.drawable.ticket_shape_blue_4_g_12
        else R.drawable.trans_icon
        helper.setGone(R.id.tv_multi_about, bean.isSelectable)// 上下车
            .setText(R.id.tv_multi_time, bean.formattedTime)// 途径点时间
            .setImageResource(R.id.iv_multi_point, incIcon)
            .setText(R.id.tv_multi_point, bean.stationId)// 站名
            .setText(R.id.tv_multi_address, bean.stationName)// 上下站点
            .setGone(R.id.tv_multi_address, !bean.stationName.isBlank())// 站点详情
            .setVisible(R.id.v_multi_line_top, !isFirstPos)// 第一个条目
            .setVisible(R.id.v_multi_line_bottom, !isLastPos)// 最后一个条目
            .setImageResource(R.id.iv_multi_check, incStateIcon)// 状态icon
            .setBackgroundRes(R.id.v_multi_check, incStateBg)// 状态bg
    }

}

/*
 * Binds each stop of a passing-station list as one row of a vertical timeline, with the connector
 * hidden above the first row and below the last. The marker icon is chosen from item.isFirst and
 * from whether the stop has a boarding value.
 */
package com.caltevan.ticket.expand.bus.adapter

import android.widget.TextView
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.client.util.CarAppUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusPointBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 途径站列表
 */
class BusPointAdapter(data: MutableList<BusPointBean>) : BaseQuickAdapter<BusPointBean, BaseViewHolder>(
    R.layout.item_bus_point, data) {

    override fun convert(helper: BaseViewHolder, item: BusPointBean) {
        val isFirstPos = helper.adapterPosition == 0
        // If bindingAdapter is null the count falls back to 0, making the target -1, so no row is
        // treated as last and its bottom line stays visible.
        val isLastPos = helper.adapterPosition == (helper.bindingAdapter?.itemCount ?: 0) - 1
        // The nav icon and text show only when coordinates exist and pass CarAppUtil.isValid. Null
        // coordinates give false.
        val hasValidLocation = item.coordinates?.let {
            CarAppUtil.isValid(it.first.toDouble(), it.second.toDouble())
        }?:false
        val boldViews = listOf(
            helper.getView<TextView>(R.id.tv_pass_point), helper.getView<TextView>(R.id.tv_pass_time)
        )

        for (tv in boldViews) BaseLibUtil.setCustomBold(tv)

        val isBoarding = item.startBoard != null// 上车

        helper.setGone(R.id.tv_pass_about, item.isSelectable)// 上下车
            .setText(R.id.tv_pass_time, item.formattedTime)// 途径点时间
            .setImageResource(R.id.iv_pass, if (item.isFirst) {// 起点站图标
                if (isBoarding) R.mipmap.ticket_pass_up else R.mipmap.ticket_pass_down
            } else {// 其它站图标
                if (isBoarding) R.drawable.ticket_cyclic_green_9 else R.drawable.ticket_cyclic_orange_9
            })
            .setText(R.id.tv_pass_point, item.stationId)// 途径站名
            .setText(R.id.tv_pass_address, item.stationName)// 详细地址
            .setGone(R.id.iv_pass_nav,hasValidLocation)// 导航图标
            .setGone(R.id.tv_pass_nav,hasValidLocation)// 导航文字
            .addOnClickListener(R.id.tv_pass_nav, R.id.iv_pass_nav)
            .setVisible(R.id.v_pass_line_top, !isFirstPos)// 第一个条目
            .setVisible(R.id.v_pass_line_down, !isLastPos)// 最后一个条目
    }

}

/*
 * Binds each boarding or alighting stop row. pointType picks the up or down icon set for the whole
 * list. Each item's isChoice and isDisabled pick its icon, icon size, check image, background and
 * text colours. The row's position decides how the connector lines are handled at the two ends of
 * the list.
 */
package com.caltevan.client.car.handy.adapter

import android.graphics.Color
import android.text.Html
import android.widget.ImageView

import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.HandyBusSiteResult
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HandyStationAdapter(list: MutableList<HandyBusSiteResult>): BaseQuickAdapter<HandyBusSiteResult, BaseViewHolder>(R.layout.item_handy_station, list) {
    /**
     * 上下车点类型
     */
    var pointType: Int = 0

    public override fun convert(viewHolder: BaseViewHolder, item: HandyBusSiteResult) {
        var result = item
        var pos = viewHolder.adapterPosition
        var isFirst = pos == 0
        // Position is compared with the data size, so a single-item list is both first and last.
        var isLast = pos == data.size - 1
        var iconUrl = if (pointType == 0) R.mipmap.car_ic_up
            else R.mipmap.car_ic_down
        var bgUrl = if (pointType == 0) R.drawable.car_cyclic_green_1
            else R.drawable.car_cyclic_orange_1
        // A chosen stop shows the pointType icon; other stops show the green or orange dot
        // drawable instead.
        iconUrl = if (result.isChoice) {
            iconUrl
        } else {
            bgUrl
        }
        var unCheckUrl = if (result.isChoice) {
            R.mipmap.car_round_checked
        } else R.mipmap.car_round_uncheck
        var isCheckBg = if (result.isChoice) {
            R.drawable.bg_station_gradient
        } else R.drawable.trans_icon
        // A blank or null departureTime yields empty time text.
        var siteTime = if (result.departureTime.isNullOrBlank()) {
            ""
        } else {
            "" + result.departureTime + ""
        }
        // Icon size is 24dp for the chosen stop and 14dp otherwise, and is applied through the
        // view's layout params below.
        var iconSize = Dip.dip2px( if (result.isChoice) 24 else 14)
        // Disabled overrides both images: a grey dot unless the stop is chosen, and the disabled
        // check image even when it is chosen.
        if (result.isDisabled && !result.isChoice) {
            iconUrl = R.drawable.car_cyclic_grey_2
        }
        unCheckUrl = if (result.isDisabled) {
            R.mipmap.car_round_disable
        } else unCheckUrl

        viewHolder.setImageResource(R.id.iv_station_initial,iconUrl)
            .also {
                // The existing layout params are changed in place, and the chain continues on the
                // same holder.
                var view = it.getView<ImageView>(R.id.iv_station_initial)
                view?.layoutParams?.width = iconSize
                view?.layoutParams?.height = iconSize
            }
            .setText(R.id.tv_station_name,result.siteName)
            .setText(R.id.tv_station_address,Html.fromHtml(result.address ?: ""))
            .setText(R.id.tv_departure_time,siteTime)
            .setImageResource(R.id.iv_checked, unCheckUrl)
            .setBackgroundRes(R.id.v_station_layout, isCheckBg)
            .setGone(R.id.v_station_line_top, !isFirst)
            .setGone(R.id.v_station_line_bottom, !isLast)
        BaseLibUtil.setCustomBold(viewHolder, R.id.tv_station_name)
        // Both colour branches are set every time, so a recycled row never keeps the disabled
        // grey.
        if (result.isDisabled) {
            viewHolder.setTextColor(R.id.tv_station_name, Color.parseColor("#CCCCCC"))
            viewHolder.setTextColor(R.id.tv_station_address, Color.parseColor("#CCCCCC"))
        } else {
            viewHolder.setTextColor(R.id.tv_station_name, Color.parseColor("#333333"))
            viewHolder.setTextColor(R.id.tv_station_address, Color.parseColor("#999999"))
        }
        // The departure time uses grey when disabled and the highlight colour otherwise.
        viewHolder.setTextColor(R.id.tv_departure_time, Color.parseColor(if (result.isDisabled) { "#CCCCCC" } else { "#2F7BF6" }))
    }

}

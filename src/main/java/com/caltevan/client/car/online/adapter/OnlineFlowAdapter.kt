/*
 * Draws an order's progress timeline with one OrderFlowInfo per row. It hides the connector above
 * the first row and the one below the last, and gives the last row its own icon.
 */
package com.caltevan.client.car.online.adapter

import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.OrderFlowInfo
import com.caltevan.lib.util.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineFlowAdapter(var list: List<OrderFlowInfo>?) : BaseQuickAdapter<OrderFlowInfo, BaseViewHolder>(R.layout.item_car_online_flow, list) {

	override fun convert(helper: BaseViewHolder, info: OrderFlowInfo) {
		if (helper.layoutPosition == 0) {
			helper.setVisible(R.id.item_online_flow_line_top, false)
		} else {
			helper.setVisible(R.id.item_online_flow_line_top, true)
		}

		// Compares against the constructor list: with three items only position 2 counts as last,
		// and a null list gives -1, so no row matches.
		if (helper.layoutPosition == (list?.size ?: 0) - 1) {
			helper.setVisible(R.id.item_online_flow_line_bottom, false)
					.setImageResource(R.id.item_online_flow_icon, R.drawable.car_cyclic_blue)
		} else {
			helper.setVisible(R.id.item_online_flow_line_bottom, true)
					.setImageResource(R.id.item_online_flow_icon, R.drawable.car_cyclic_blue_1)
		}
		// flowTime is reformatted from full year-to-second form to month, day and time.
		val time =  DateUtil.getDateTime(info.flowTime, "yyyy-MM-dd HH:mm:ss", "MM.dd HH:mm:ss")
		helper.setText(R.id.item_online_flow_name, info.flowTitle)
				.setText(R.id.item_online_flow_dec, info.flowDes)
				.setText(R.id.item_online_flow_time, time)
	}

}

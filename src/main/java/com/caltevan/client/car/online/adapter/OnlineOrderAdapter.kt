/*
 * Binds one ride-order card per CarOrderInfo, covering the icon, type and company, status text and
 * color, reservation tag, time, both addresses and carpool state. The status alone decides whether
 * the pay or the delete button appears, and taps on either reach the adapter's child-click
 * listener.
 */
package com.caltevan.client.car.online.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.base.data.enums.YesNo
import com.caltevan.car.client.R
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.data.entity.car.CarOrderEntities
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.widget.TextImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import route.OrderState
import route.OrderStatus
import route.RouteUtil

class OnlineOrderAdapter(val context: Context, data: List<CarOrderEntities.CarOrderInfo>) : BaseQuickAdapter<CarOrderEntities.CarOrderInfo, BaseViewHolder>(R.layout.item_car_online_order, data) {
	override fun convert(helper: BaseViewHolder, info: CarOrderEntities.CarOrderInfo) {
		// A reserved order that is dispatched and in the pick-up state is labelled 待出发 instead of
		// its status name.
		val stateName = if (info.reserve === YesNo.TRUE && info.orderStatus === OrderStatus.DISPATCHED && info.orderState === OrderState.PICK_UP) "待出发" else info.orderStatus.getName()!!
		// 判断删除状态
		val isDelete = info.orderStatus == OrderStatus.COMPLETE || info.orderStatus == OrderStatus.REVOKED || info.orderStatus == OrderStatus.REFUNDED
		// 待支付状态（显示支付按钮）
		val isPay = info.orderStatus == OrderStatus.SERVICE_COMPLETED
		// This placeholder stays when the order has no company or its name is empty; otherwise the
		// name is wrapped in parentheses.
		var name = "(示例公司)"
		val company = info.company
		if(company != null && !TextUtil.isEmptyString(company.name)) {
			name = "(" + company.name + ")"
		}
		// Taxi business codes show a fixed taxi label and drop the company name.
		helper.setImageResource(R.id.item_online_order_icon, info.category.getIconRes())
				//品牌公司名称
				.setText(R.id.item_online_order_type,if(RouteUtil.isTaxi(info.bizCode)) "出租车" else info.typeName + name)
				//订单状态
				.setText(R.id.item_online_order_state, stateName)
				//预约使用
				.setGone(R.id.item_online_order_reserve, info.reserve === YesNo.TRUE)
				//订单状态颜色
				.setTextColor(R.id.item_online_order_state, ContextCompat.getColor(context, info.orderStatus.colorRes))
				//支付|删除按钮
				.setGone(R.id.item_online_btn_layout, isDelete || isPay)
				//支付按钮
				.setGone(R.id.item_online_pay,  isPay)
				//删除按钮
				.setGone(R.id.item_online_order_delete, isDelete)
				//支付|删除按钮点击事件
				.addOnClickListener(R.id.item_online_pay)
				.addOnClickListener(R.id.item_online_order_delete)

		// Reserved orders show their reserve time and others their creation time, both converted
		// to month, day, hour and minute.
		helper.getView<TextImage>(R.id.item_online_order_time).setText(DateUtil.getDateTime(if(info.reserve === YesNo.TRUE) info.reserveTime else info.createTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"))

		//起点和终点
		val start = helper.getView<TextImage>(R.id.item_online_order_start)
		start.setText(info.startAddress)
		// Start and end points use one icon when their type is "self" and another otherwise.
		start.setIcon(if ("self" == info.startType) R.drawable.cyclic_blue else R.drawable.cyclic_green_ext)

		val end = helper.getView<TextImage>(R.id.item_online_order_end)
		end.setText(info.endAddress)
		end.setIcon(if ("self" == info.endType) R.drawable.cyclic_orange else R.drawable.cyclic_orange_ext)

		//拼车状态
		val carpool = info.isCarpool && !OnlineHelper.isCancelState(info.orderState, info.orderStatus)
		//是否已完成
		val isComplete = OnlineHelper.isFinishState(info.orderState, info.orderStatus)
		val count = helper.getView<TextImage>(R.id.item_online_order_count)
		val carPool = helper.getView<TextView>(R.id.item_online_order_carpool)
		// The carpool tag shows only for carpool orders not in a cancel state. It reads 拼车 once
		// finished and 拼车中 before, next to the passenger count.
		if(carpool){
			carPool.visibility = View.VISIBLE
			carPool.text = if(isComplete) "拼车" else "拼车中"
			count.setText("${info.passengerCount}人")
			count.visibility = View.VISIBLE
		} else {
			carPool.visibility = View.GONE
			count.visibility = View.GONE
		}
	}
}

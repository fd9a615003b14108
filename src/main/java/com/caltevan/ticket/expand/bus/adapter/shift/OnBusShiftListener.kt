/*
 * Callback contract for a bus shift list. Row events such as tab switches, mark clicks, expanding
 * refund rights, changing route and submitting are passed up with the affected BusShiftInfo.
 * Positional events also carry the row position.
 */
package com.caltevan.ticket.expand.bus.adapter.shift

import com.caltevan.ticket.data.entity.bus.BusShiftInfo

interface OnBusShiftListener {

	/**
	 * tab标签切换
	 */
	fun onTab(position:Int,selectTab:Int)

	/**
	 * 标签点击事件
	 */
	fun onPoints(busShiftInfo: BusShiftInfo)

	/**
	 * 去掉车票退票标志
	 */
	fun onPass(busShiftInfo:BusShiftInfo)

	/**
	 * 点击组合退票图标，展开对应权益列表
	 */
	fun onRights(position:Int, busShiftInfo: BusShiftInfo)

	/**
	 * 所选线路车次与原购买线路不一致，点击进入站点选择
	 */
	fun onChange(position:Int, busShiftInfo: BusShiftInfo)

	/**
	 * 提交线路车次变更
	 */
	fun onSubmit(busShiftInfo: BusShiftInfo)

}

/*
 * Callback contract for the quick rebooking list. Each event is passed up with the CarBusQuiteInfo
 * it concerns: tab switches, expanding rights, picking a station, changing line, submitting and
 * clicking the mark. Events tied to a row also carry its position.
 */
package com.caltevan.ticket.expand.bus.adapter.shift

import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo

interface OnQuickShiftListener {
	/**
	 * 快速改签切换tab
	 */
	fun onTab(position:Int,selectTab:Int)

	/**
	 * 点击组合退票图标，展开对应权益列表
	 */
	fun onRights(position:Int, carBusQuiteInfo: CarBusQuiteInfo)

	/**
	 * 点击去选择站点
	 */
	fun onStation(position:Int, carBusQuiteInfo: CarBusQuiteInfo)

	/**
	 * 快速改签换线操作
	 */
	fun onChange(position:Int, carBusQuiteInfo: CarBusQuiteInfo)

	/**
	 * 快速改签提交按钮点击事件
	 */
	fun onSubmit(carBusQuiteInfo: CarBusQuiteInfo)

	/**
	 * 快速改签标志点击事件
	 */
	fun onMark(carBusQuiteInfo: CarBusQuiteInfo)
}

/*
 * Carries an insurance order's details as nullable strings and maps its raw state code to an
 * InsureState value through getStatus.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable

import route.InsureState

import kotlinx.android.parcel.Parcelize

@Parcelize
class QuickInsureInfo(
	val orderNo: String?=null , // 订单号
	val productNo: String?=null , // 产品号
	val dispatchNo: String?=null , // 调度号
	val productName: String?=null , // 产品名称
	val state: String?=null , // 投保单状态
	val stateDes: String?=null , // 投保单状态描述
	val refundTime: String?=null , // 生效/退保时间
	val insureOrderNo: String?=null , // 投保订单号
	val platformInsureOrderNo: String?=null , // 平台投保订单号
	val insureTradeNo: String?=null , // 保险公司投保订单号
	val insurePolicyUrl: String?=null , // 保单地址
	val realAmount: String?=null , // 实际支付金额
	val insuredName: String?=null , // 被保人名称
	val insuredCardNo: String?=null // 被保人证件号码
): Parcelable {
	/**
	 * Resolves the state by comparing the stored code with the code of each entry from
	 * InsureState.states().
	 */
	fun getStatus() : InsureState {
		// A null state code goes straight to PENDING without searching.
		val state = state ?: return InsureState.PENDING
		// The first entry whose code equals the string wins; an unmatched code also yields
		// PENDING.
		return InsureState.states().firstOrNull { it.code == state } ?: InsureState.PENDING
	}
}

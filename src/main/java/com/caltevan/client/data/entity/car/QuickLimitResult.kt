/*
 * Carries payment and cancellation limits as nullable strings, with helpers that read the
 * remaining cancel count and test the payment limit.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable

import com.caltevan.lib.util.TextUtil

import kotlinx.android.parcel.Parcelize

@Parcelize
class QuickLimitResult(
	val payLimit: String?=null ,
	val cancelCountMax: String?=null , // 最大可取消数
	val canceledCount: String?=null , // 已取消数
	val surplusCount: String?=null // 剩余可取消数
): Parcelable {
	/**
	 * Converts surplusCount with TextUtil.strToInt, which also receives the value when it is null.
	 */
	fun getSurplusCountAsInt(): Int {
		return TextUtil.strToInt(surplusCount)
	}

	/**
	 * True only for an exact empty string; a null payLimit is not equal to "" and returns false.
	 */
	fun isPayLimitEmpty(): Boolean {
		return this.payLimit == ""
	}
}

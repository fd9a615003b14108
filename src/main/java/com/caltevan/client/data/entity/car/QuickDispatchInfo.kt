/*
 * Groups product, passenger count, seat numbers and departure date and time as mutable, nullable
 * Parcelable fields, each defaulting to null.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class QuickDispatchInfo(
	var productNo: String?=null ,
	var passengerNum: String?=null ,
	var seatNos: MutableList<String>?=null ,
	var departDate: String?=null ,
	var departTime: String?=null
): Parcelable

/*
 * Pairs an origin and a destination address record so both travel in one Parcel; either side may
 * be null.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class QuickAddressHistoryResult(
	val fromAddress: QuickAddressHistoryInfo?,
	val toAddress: QuickAddressHistoryInfo?
): Parcelable

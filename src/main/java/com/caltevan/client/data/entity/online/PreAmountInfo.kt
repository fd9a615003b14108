/*
 * Parcelable record of one preset amount with its type, display name and amount, all kept as text.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PreAmountInfo(
    var amountType: String? = null,
    var name: String? = null,
    var amount: String? = null,
) : Parcelable

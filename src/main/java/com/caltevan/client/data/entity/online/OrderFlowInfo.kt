/*
 * Parcelable entry for one step of an order's flow, holding type, title, time and description.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class OrderFlowInfo(
        private var flowType: String? = null,
        var flowTitle: String? = null,
        var flowTime: String? = null,
        var flowDes: String? = null,
) : Parcelable

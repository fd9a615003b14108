/*
 * Wraps one nullable price string in a Parcelable class.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RuleOutsideInfo(
    val rulePrice: String? = null
) : Parcelable

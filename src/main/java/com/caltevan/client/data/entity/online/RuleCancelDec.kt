/*
 * Four nullable strings, all null by default, passed between components as a Parcel.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Not a data class, so equality compares references.
 */
@Parcelize
class RuleCancelDec(
    val limitStart: String? = null,
    val limitEnd: String? = null,
    val rulePrice: String? = null,
    val ruleType: String? = null
)  : Parcelable

/*
 * Holds rule fields like RuleCancelDec, with ruleDes instead of ruleType.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Fields are var, so they can be changed after creation.
 */
@Parcelize
class RuleItemModel(
    var rulePrice: String? = null,
    var limitEnd: String? = null,
    var limitStart: String? = null,
    var ruleDes: String? = null
) : Parcelable

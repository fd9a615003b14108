/*
 * Pairs a nullable description string with a nullable price string, both parcelable.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RuleOtherPrice(
    val ruleDes: String? = null,
    val rulePrice: String? = null
) : Parcelable

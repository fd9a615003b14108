/*
 * Holds the H5 page link and display-type strings that are nested inside a member-card benefit
 * item.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MemberCardIntroduceInfo(
        private val h5Url : String? = null,
        private val h5HeadType:String? = null,
        private val benefitShowType:String? = null
): Parcelable {
}

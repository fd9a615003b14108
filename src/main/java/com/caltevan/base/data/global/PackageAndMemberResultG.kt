/*
 * Wraps one response that lists both service packages and member cards. It also holds the display
 * type, display priority, dialog flag and the two label names as nullable strings.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PackageAndMemberResultG(
        val servicePackageByTradeTypeResDtos : List<ServicePackageInfo>? = null,
        val memberCardResDtos: List<MemberLineResultG>?=null,
        val displayType:String?=null,
        val displayPriority:String?=null,
        val showDialog:String?=null,
        val memberCardLabelName:String?=null,
        val servicePackageLabelName:String?=null

): Parcelable {


}

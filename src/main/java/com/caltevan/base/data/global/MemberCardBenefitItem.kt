/*
 * Holds one member-card benefit as nullable strings that default to null, plus a nested
 * introduce-info object. @Parcelize generates the Parcel write and read code, so the item can
 * travel through an Intent or Bundle.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MemberCardBenefitItem(
        private val benefitNo: String? = null,
        private val name:String? = null,
        private val intro :String? = null,
        private val benefitType:String? = null,
        private val couponPackageId:String? = null,
        private val couponDescType:String? = null,
        private val couponDescValue:String? = null,
        private val backgroundImg:String? = null,
        private val backgroundImgUrl:String? = null,
        private val iconImg:String? = null,
        private val iconImgUrl:String? = null,
        private val estimatePrice:String? = null,
        private val introduceType:String? = null,
        private val introduceText:String? = null,
        private val h5IntroduceInfo: MemberCardIntroduceInfo? = null
): Parcelable{

}

/*
 * Parcelable wrapper for a member card's detail: the card name, a membership flag and the
 * remaining days as a string.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.YesNo
import kotlinx.parcelize.Parcelize

/**
 * 会员卡详情
 */
@Parcelize
class CouponMemberDetail(
    var memberDetail: MemberDetail? = null
) : Parcelable {

    /**
     * The JvmName makes the Java getter getIsMember() instead of isMember().
     */
    @Parcelize
    class MemberDetail(
        var cardName: String? = null,
        @get:JvmName("getIsMember")
        var isMember: YesNo? = null,
        var remainDays: String? = null      //剩余天数
    ) : Parcelable
}

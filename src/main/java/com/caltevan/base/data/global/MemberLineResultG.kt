/*
 * Describes one member-card row for a list: its prices, benefit names and counts, and a checked
 * flag. It is Parcelable, and as a MultiItemEntity its row type is taken from isNormalShift.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
class MemberLineResultG(
    val memberCardId: String? = null,
    val memberCardName: String? = null,
    val firstSave: String? = null,
    private val upMoney: String? = null,
    val memberCardSellPrice: String? = null,
    val bNames: List<String>? = null,
    private val benefits: List<MemberCardBenefitInfo>? = null,
    val rightNumber: String?= null,
    private val couponNumber:String?= null,
    private val selfUse: String? = null,
    private val rightDiscountShow: String? = null,
    val rightDiscountShows: String? = null,
    val cardNameShort: String? = null,
    val isNormalShift: Boolean = false,
    private val isShowDown: Boolean = true,
    var isCheck: Boolean = false
) : Parcelable, MultiItemEntity {
    /**
     * The multi-type adapter uses this value to pick the row layout. With the defaults,
     * isNormalShift is false, so the item returns type 1.
     */
    override fun getItemType(): Int {
        return if (isNormalShift) 0 else 1
    }
}

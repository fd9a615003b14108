/*
 * Parcelable split of an order's coupons into usable and unusable ChoiceCoupon lists, plus a
 * nested Coupon for the chosen one that is also Serializable. couponList reads usableList, but
 * when usableList is null it returns a new empty ArrayList on every read, so anything added to
 * that fallback is lost on the next read.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.CouponType
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 订单可选优惠券
 */
@Parcelize
class CouponChoiceResult(
    var usableList: List<ChoiceCoupon>? = null,
    var unusableList: List<ChoiceCoupon>? = null
) : Parcelable {

    /** 可用的优惠券 */
    val couponList: List<ChoiceCoupon>
        get() = usableList ?: ArrayList()

    /**
     * One coupon on the choice screen. isUsable, isSelected and isExpanded all start false and are
     * set by the caller; reason explains why a coupon is unusable.
     */
    @Parcelize
    class ChoiceCoupon(
        var code: String? = null,
        var name: String? = null,
        var type: CouponType? = null,
        var price: String? = null,
        var thresholdAmount: Double = 0.0,
        var thresholdText: String? = null,
        var description: String? = null,
        var info: String? = null,
        var expireTime: String? = null,
        var reason: String? = null,                 //不可用原因
        var isUsable: Boolean = false,
        var isSelected: Boolean = false,
        var isExpanded: Boolean = false
    ) : Parcelable {
        // Only sets the flag to true; to unselect, assign isSelected directly.
        fun markSelected() {
            isSelected = true
        }

        // Like markSelected, this only turns the flag on.
        fun markUsable() {
            isUsable = true
        }
    }

    /** 选中的优惠券 */
    @Parcelize
    class Coupon(
        var id: String? = null,
        var couponId: String? = null,
        var title: String? = null,
        var amount: String? = null,
        var deductAmount: String? = null,
        var name: String? = null,
        var couponName: String? = null,
        var type: String? = null             //MEMBER_CARD 为会员卡
    ) : Parcelable, Serializable
}

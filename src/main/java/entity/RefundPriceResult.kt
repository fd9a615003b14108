/*
 * Carries a refund estimate whose amounts stay as text, with two numeric views converted on every
 * read through TextUtil.strToDouble.
 */
package entity

import com.caltevan.lib.util.TextUtil

/**
 * 退款试算结果（城际 / 包车）。金额均为“元”的文字。
 */
class RefundPriceResult(
    var ticketAmount: String? = null,
    var refundAmount: String? = null,
    var handlingFeeAmount: String? = null,
    var serviceFeeAmount: String? = null,
    var refundServicePackageAmount: String? = null,
    var refundServicePackageCount: String? = null
) {
    /**
     * Not cached: each read reparses the current string.
     */
    val serviceFeeAmountDouble: Double
        get() = TextUtil.strToDouble(serviceFeeAmount)

    val refundServicePackageAmountDouble: Double
        get() = TextUtil.strToDouble(refundServicePackageAmount)
}

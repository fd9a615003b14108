/*
 * Parcelable and Serializable list of what an order can invoice: tickets as InvoiceItem and fees
 * as InvoiceFee.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import com.caltevan.base.data.enums.FeeType
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 订单可开票信息：车票与费用项
 */
@Parcelize
class InvoiceInfo(
    var ticketList: List<InvoiceItem>? = null,
    var feeList: List<InvoiceFee>? = null
) : Parcelable, Serializable {

    /**
     * isChecked starts false and holds whether the user picked this ticket for the invoice.
     */
    @Parcelize
    class InvoiceItem(
        var ticketId: String? = null,
        var name: String? = null,
        var passengerName: String? = null,
        var cardType: String? = null,
        var cardNo: String? = null,
        var isChecked: Boolean = false
    ) : Parcelable, Serializable

    /**
     * Only the FeeType of a fee is kept.
     */
    @Parcelize
    class InvoiceFee(
        var feeType: FeeType? = null
    ) : Parcelable, Serializable
}

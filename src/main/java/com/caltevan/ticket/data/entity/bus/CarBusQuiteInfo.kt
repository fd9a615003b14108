/*
 * Models one bus shift as a ServicePackageBean subclass, holding route, city, time, seat and price
 * data as nullable strings read through plain getters. A few members derive display values from
 * those strings. Text in block is parsed into blockNumber, which decides whether getLineState
 * reports the shift closed before lineState is consulted. For prices, a non-blank discountedPrice
 * takes precedence over providerPrice, and getPriceText compares deleteLinePrice against
 * providerPriceValue to pick an extra price label.
 */
package com.caltevan.ticket.data.entity.bus

import android.text.SpannableString

import com.caltevan.client.data.bean.ServicePackageBean
import com.caltevan.lib.util.TextUtil

import enums.ShiftSellType

class CarBusQuiteInfo : ServicePackageBean() {
    private val productNo: String? = null
    private val lineNo: String? = null
    private val lineName: String? = null
    private var lineState: String? = null
    private val departureCityNo: String? = null
    private val departureRegionNo: String? = null
    private val departureCityName: String? = null
    private val departureAreaName: String? = null
    private val arrivalCityNo: String? = null
    private val arrivalRegionNo: String? = null
    private val arrivalCityName: String? = null
    private val arrivalAreaName: String? = null
    private val takeTime: String? = null
    private val departureTime: String? = null
    private val drvTime: String? = null
    private val providerPrice: String? = null
    private val fullPrice: String? = null
    private val deleteLinePrice: String? = null
    private val block: String? = null
    private val canSale: String? = null
    private val officialRemark: String? = null
    private val realName: String? = null
    private val noticeCode: String? = null
    private val recommond: String? = null
    private val refundTime: String? = null
    private val tripTime: String? = null
    private val departureDate: String? = null
    private val seat: String? = null
    private val seatNum: String? = null
    private val arrivalAreaDescription: String? = null
    private val departureAreaDescription: String? = null
    private var flowTime: String? = null
    private var shiftMode: String? = null
    private var schLabel: String? = null
    private val onlineMixLabelVisible: String? = null
    private val onlineMixLabelValue: String? = null
    private val discountedPrice: String? = null
    private val recommendTags: List<String>? = null
    fun getProductNo(): String? {
        return productNo
    }

    fun getLineNo(): String? {
        return lineNo
    }

    fun getDepartureCityName(): String? {
        return departureCityName
    }

    fun getDepartureAreaName(): String? {
        return departureAreaName
    }

    fun getArrivalCityName(): String? {
        return arrivalCityName
    }

    fun getArrivalAreaName(): String? {
        return arrivalAreaName
    }

    fun getTakeTime(): String? {
        return takeTime
    }

    fun getDepartureTime(): String? {
        return departureTime
    }

    fun getDrvTime(): String? {
        return drvTime
    }

    fun getProviderPrice(): String? {
        return providerPrice
    }

    fun getFullPrice(): String? {
        return fullPrice
    }

    fun getBlock(): String? {
        return block
    }

    fun getOfficialRemark(): String? {
        return officialRemark
    }

    fun getRealName(): String? {
        return realName
    }

    fun getTripTime(): String? {
        return tripTime
    }

    fun getSeat(): String? {
        return seat
    }

    fun getFlowTime(): String? {
        return flowTime
    }

    fun getShiftMode(): String? {
        return shiftMode
    }

    fun getSchLabel(): String? {
        return schLabel
    }

    fun getOnlineMixLabelVisible(): String? {
        return onlineMixLabelVisible
    }

    fun getOnlineMixLabelValue(): String? {
        return onlineMixLabelValue
    }

    fun getRecommendTags(): List<String>? {
        return recommendTags
    }

    /**
     * Picks one extra price label. If deleteLinePrice is non-blank and its numeric value differs
     * from providerPriceValue, it is returned with a ¥ prefix. Otherwise, if a discountedPrice
     * exists, providerPrice is returned with ¥, and if not, the result is the empty string.
     * Unparsable text counts as 0.0. For example, deleteLinePrice "58" against providerPrice "50"
     * returns ¥ plus deleteLinePrice, while "50" against "50.0" compare equal and fall through to
     * the discount check.
     */
    fun getPriceText(): String {
        if (deleteLinePrice != null && !deleteLinePrice.isBlank()) {
            val delPrice: Double = deleteLinePrice.toDoubleOrNull() ?: 0.0
            if (delPrice != providerPriceValue) return "¥" + TextUtil.subZeroAndDot(deleteLinePrice)
        }
        return if (discountedPrice != null && !discountedPrice.isBlank()) "¥" +
                TextUtil.subZeroAndDot(providerPrice) else ""
    }

    /**
     * block parsed as an Int. Null or non-integer text such as "3.5" gives 0, while "12" gives 12.
     */
    val blockNumber: Int
        get() {
        return if (block != null) block.toIntOrNull() ?: 0 else 0
    }

    /**
     * A blockNumber of 0 or below forces SHIFT_CLOSED before lineState is looked at. So block "0"
     * or unparsable text reports closed whatever lineState holds.
     */
    fun getLineState(): ShiftSellType? {
        return if (blockNumber <= 0) {
            ShiftSellType.SHIFT_CLOSED
        } else ShiftSellType.fromCode(lineState)
    }

    /**
     * providerPrice as a Double, or 0.0 when it is null or non-numeric; getPriceText compares
     * deleteLinePrice against this value.
     */
    val providerPriceValue: Double
        get() {
        return if (providerPrice != null) providerPrice.toDoubleOrNull() ?: 0.0 else 0.0
    }

    /**
     * A non-blank discountedPrice is formatted through PriceSpanFactory. Otherwise providerPrice
     * goes into a plain SpannableString with no spans, which is empty when providerPrice is null
     * or blank. Unlike getPriceText, no ¥ prefix is added here.
     */
    fun getPriceSpannable(): SpannableString {
        return if (discountedPrice != null && !discountedPrice.isBlank()) {
            PriceSpanFactory.createSpannable(TextUtil.subZeroAndDot(discountedPrice))
        } else SpannableString(if (providerPrice != null && !providerPrice.isBlank()) TextUtil.subZeroAndDot(
            providerPrice
        ) else "")
    }

    /**
     * Uses the same priority as getPriceSpannable, discountedPrice first and then providerPrice,
     * but returns plain text. When both are null or blank, the getter returns "" early without
     * calling TextUtil.
     */
    val discountOrProviderPrice: String
        get() {
            val priceText = if (discountedPrice != null && !discountedPrice.isBlank()) {
                discountedPrice
            } else if (providerPrice != null && !providerPrice.isBlank()) {
                providerPrice
            } else {
                return ""
            }
            return TextUtil.subZeroAndDot(priceText)
        }
}

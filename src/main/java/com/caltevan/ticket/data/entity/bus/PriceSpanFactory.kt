/*
 * Builds a price label that puts "¥" in front of the price and shrinks the sign to 70% size.
 */
package com.caltevan.ticket.data.entity.bus

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

/**
 * 价格文字："¥" 加价格，"¥" 以较小字号显示
 */
object PriceSpanFactory {

    @JvmStatic
    fun create(price: String?): SpannableString {
        // A null price gives just "¥".
        val spannable = SpannableString("¥" + (price ?: ""))
        // The span covers index 0 to 1, which is the sign alone.
        spannable.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Delegates to create, so both names give the same result.
     */
    @JvmStatic
    fun createSpannable(price: String?): SpannableString = create(price)
}

/*
 * Shows the order number, order time and remarks block of the order detail screen. The number
 * given to setNumberDate is kept so the copy button can put it on the clipboard. The remarks block
 * starts hidden and only appears once setNotesText receives non-empty text.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.IncludeCarIntercityNumberBinding
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.SystemUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil

/**
 * 订单详情的订单信息：订单号（可复制）、下单时间和备注。
 */
class OrderNumber @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding: IncludeCarIntercityNumberBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_car_intercity_number, this, true)

    /**
     * The last number passed to setNumberDate. It is null until then, and while it is null or
     * blank the copy button does nothing.
     */
    private var orderNo: String? = null

    init {
        BaseLibUtil.setCustomBold(binding.intercityNumberTitle)
        binding.intercityOrderNotesLayout.visibility = GONE
        RxViewUtils.clicks(binding.intercityOrderCopy) {
            if (!orderNo.isNullOrBlank()) {
                SystemUtil.copyToClipBoard(context, orderNo)
                ToastUtil.showShortToast(context, "订单号已复制")
            }
        }
    }

    /** 订单号与下单时间 */
    fun setNumberDate(orderNo: String?, time: String?) {
        this.orderNo = orderNo
        binding.intercityOrderNumber.text = orderNo ?: ""
        binding.intercityOrderTime.text = time ?: ""
        // The time row is hidden for null, empty or whitespace-only time, while the number text is
        // always set, even to empty.
        binding.intercityOrderTimeLayout.visibility = if (time.isNullOrBlank()) GONE else VISIBLE
    }

    /** 订单备注，为空时不显示 */
    fun setNotesText(notes: String?) {
        binding.intercityOrderNotes.text = notes ?: ""
        // Visibility uses TextUtil.isEmptyString here, not the blank check used for the time row.
        binding.intercityOrderNotesLayout.visibility = if (TextUtil.isEmptyString(notes)) GONE else VISIBLE
    }
}

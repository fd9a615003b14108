/*
 * Shows the trip block of the order detail: boarding and drop-off addresses, the departure time,
 * and buttons that pass change and navigation taps to the listener. The time row is shown by
 * showTimeView and hidden by hideTimeView, and setTime builds its text from a date and a time.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.IncludeCarIntercityTravelBinding
import com.caltevan.client.data.entity.car.QuickOrderDetailResult
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.DateUtil

/**
 * 订单详情的行程：上下车地点、出发时间；上车点可导航，可改签。
 */
class OrderTravel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnTravelListener {
        fun change()
        fun startNavi()
    }

    private val binding: IncludeCarIntercityTravelBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_car_intercity_travel, this, true)
    private var listener: OnTravelListener? = null

    init {
        BaseLibUtil.setCustomBold(binding.intercityTravelTitle)
        binding.intercityTravelChange.visibility = GONE
        RxViewUtils.clicks(binding.intercityTravelChange) { listener?.change() }
        RxViewUtils.clicks(binding.intercityTravelStartNavi) { listener?.startNavi() }
    }

    fun setStartAddress(address: String?) {
        binding.intercityTravelStart.setText(address ?: "")
    }

    fun setEndAddress(address: String?) {
        binding.intercityTravelEnd.setText(address ?: "")
    }

    /** 城际订单：出发日期与上车时间 */
    fun showTimeView(detail: QuickOrderDetailResult) {
        binding.intercityTravelTimeLayout.visibility = VISIBLE
        // Boarding time is preferred; departTime is used only when boardingTime is null.
        setTime(detail.departDate, detail.boardingTime ?: detail.departTime)
    }

    fun hideTimeView() {
        binding.intercityTravelTimeLayout.visibility = GONE
        binding.intercityTravelTimeLine.visibility = GONE
    }

    fun setTime(date: String?, time: String?) {
        // A blank date leaves only the time. Otherwise the date is reformatted from yyyy-MM-dd to
        // MM月dd日 and followed by its weekday from DateUtil.getDateWeek.
        val day = if (date.isNullOrBlank()) "" else DateUtil.getDateTime(date, "yyyy-MM-dd", "MM月dd日") + " " + DateUtil.getDateWeek(date)
        // trim removes the space left when either part is empty, so a missing date and a missing
        // time give empty text.
        binding.intercityTravelTime.text = "$day ${time ?: ""}".trim()
    }

    fun setOnTravelListener(listener: OnTravelListener?) {
        this.listener = listener
    }
}

/*
 * Wraps a CarSelectSeatView under a bold title. At construction it turns on seat numbers and sizes
 * the grid from the screen width, then it forwards seat data, the listener and the selection limit
 * to the inner view. The limit also decides whether the whole view is shown.
 */
package com.caltevan.client.car.intercity.widget.seat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarIntercitySeatBinding
import com.caltevan.client.data.bean.SeatBean
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ScreenUtil

class IntercitySeatView(context: Context) : LinearLayout(context) {

    private val binding: WidgetCarIntercitySeatBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_intercity_seat, this, true)

    init {
        BaseLibUtil.setCustomBold(binding.tvSelectSeatTitle)
        binding.vSelectSeat.showSeatNo()
        // The context must be an Activity or this cast throws. The inner view receives the screen
        // width minus 62dp, and setWidgetWidth removes a further 55dp.
        binding.vSelectSeat.setWidgetWidth(ScreenUtil.getScreenWidth(context as Activity) - Dip.dip2px(62))
    }

    fun getSeatData(): List<SeatBean> {
        return binding.vSelectSeat.getSeatData()
    }

    @SuppressLint("SetTextI18n")
    fun setMaxCount(count: Int) {
        // A count of zero or less hides the view and leaves the inner limit as it was, but the
        // count label below is still rewritten.
        if (count > 0) {
            binding.vSelectSeat.setMaxCount(count)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        binding.tvSelectSeatCount.text = "可选择${count}个座位"
    }

    fun setOnSelectSeatListener(listener: CarSelectSeatView.OnSelectSeatListener) {
        binding.vSelectSeat.setOnSelectSeatListener(listener)
    }

    fun setSeatList(list: List<List<SeatBean>>) {
        binding.vSelectSeat.setSeatList(list)
    }
}

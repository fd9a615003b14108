/*
 * Shows the vehicle assigned to a bus order: either a block with car and driver details or a
 * waiting text, depending on whether the order detail carries transport info. Both constructors
 * inflate the same data-binding layout into this view and then run setupViews, which styles two
 * labels and wires click handlers onto the phone icon and the location view. setOrderInfo is the
 * only data entry point and is also the only place that writes driverPhone. Callers register an
 * OnCarClick through setOnCarClick.
 */
package com.caltevan.ticket.expand.bus.widget

import actions.AddressItemClickListener
import actions.ConfirmListener
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.WidgetBusDetailCarBinding
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo
import com.caltevan.ticket.util.RxViewUtils
import enums.ShiftType

class BusOrderCarView : RelativeLayout {

    /**
     * Stays null until setOnCarClick is called; internal visibility lets code in the same module
     * read it directly.
     */
    internal var carClickListener: OnCarClick? = null
    /**
     * Written only when the call icon is shown, that is for custom-shift orders with a non-blank
     * number; in every other case the value from an earlier call is left as it was.
     */
    internal var driverPhone: String? = null
    private val binding: WidgetBusDetailCarBinding

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate<WidgetBusDetailCarBinding>(LayoutInflater.from(context), R.layout.widget_bus_detail_car, this, true)
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate<WidgetBusDetailCarBinding>(LayoutInflater.from(context), R.layout.widget_bus_detail_car, this, true)
        setupViews()
    }

    @SuppressLint("")
    fun setOrderInfo(result: BusOrderDetailInfo) {
        // This flag decides two things below: whether the call icon may appear and which waiting
        // text is used when no transport exists.
        val isShift = result.scheduleType == ShiftType.SHIFT_CUSTOM
        val transportInfo = result.transportInfo
        binding.also {
            if (transportInfo != null) {
                it.tvDetailCarWaiting.visibility = View.GONE
                it.vDetailCarLayout.visibility = View.VISIBLE
                it.tvDetailCarNumber.text = transportInfo.getCarNum()
                it.tvDetailDriverName.text = transportInfo.getDriverName()
                it.tvDetailCarColor.text = transportInfo.getCarColor()
                // Seat text joins the seat count and passenger seats, and a null or blank part
                // adds nothing; for example seats "7" with passenger null gives "7", and both null
                // gives an empty label.
                val status = transportInfo.getCarSeats()
                var seat = if (status == null || status.isBlank()) "" else "$status"
                val passenger = transportInfo.getCarPassengerSeats()
                seat += if (passenger == null || passenger.isBlank()) "" else "" + passenger + ""
                it.tvDetailCarSeat.text = seat
                val driverPhoneValue = transportInfo.getDriverPhone()
                // The icon shows only when all three hold; a custom-shift order with phone " " is
                // blank, so the icon is GONE and driverPhone is not touched.
                val visibility = if (isShift && driverPhoneValue != null && !driverPhoneValue.isBlank()) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    driverPhone = transportInfo.getDriverPhone()
                }
                it.ivDetailCarTel.visibility = visibility
            } else {
                // With no transport assigned yet, the car block is hidden and only the waiting
                // text shows; custom-shift orders get an empty text, all others the fixed booking
                // message.
                it.vDetailCarLayout.visibility = View.GONE
                it.tvDetailCarWaiting.visibility = View.VISIBLE
                it.tvDetailCarWaiting.text = if (isShift) {
                    ""
                } else {
                    "订票成功，待车辆到站报班"
                }
            }
        }
    }

    /**
     * Runs once from each constructor, after binding is assigned, so the bold styling and click
     * wiring exist before any data arrives.
     */
    private fun setupViews() {
        binding.also {
            BaseLibUtil.setCustomBold(it.tvDetailCarNumber)
            BaseLibUtil.setCustomBold(it.tvDetailCarTitle)
            RxViewUtils.clicks(it.ivDetailCarTel, AddressItemClickListener(16, this))
            RxViewUtils.clicks(it.vDetailDriverLocation, ConfirmListener(16, this))
        }
    }

    fun setOnCarClick(onCarClick: OnCarClick?) {
        this.carClickListener = onCarClick
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    interface OnCarClick {
        fun onCall(call: String?)
        fun onLocation()
    }
}

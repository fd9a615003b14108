/*
 * Shows the driver and car of an order in a data-bound card. setOrderDetail fills the name,
 * photos, service tag, plate, car description and order count from an OrderDetailResult, and
 * setStarValue draws the rating separately. A tap on the driver info area is passed to whichever
 * OnDriverListener is registered at that moment. The binding is inflated and attached once in
 * init, so each setter can be called repeatedly and overwrites the previous values.
 */
package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarOrderDriverViewBinding
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.ImageUtil
import com.caltevan.lib.util.PicassoUtil
import route.OrderTypeUtil

class OrderDriverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private var binding: WidgetCarOrderDriverViewBinding? = null
    private var driverListener: OnDriverListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.widget_car_order_driver_view, this, true)
        // The listener is read when the click happens, not captured here, so setOnDriverListener
        // may be called after construction; with no listener a tap does nothing.
        RxViewUtils.clicks(binding?.onlineDriverInfoLayout
        ) { driverListener?.onDriver() }
    }

    private fun setOrderNum(orderNum: String?) {
        var num:String? = orderNum
        // Null or empty counts become "0", giving "0单"; any other string, numeric or not, is shown
        // as given.
        if (num == null || num.isEmpty()) {
            num = "0"
        }
        val view:TextView? = findViewById(R.id.online_driver_orders)
        view?.text = String.format("%s单", num)
    }

    fun setOnDriverListener(listener: OnDriverListener?) {
        driverListener = listener
    }

    @SuppressLint("SetTextI18n")
    fun setOrderDetail(orderDetail: OrderDetailResult?) {
        // A null detail leaves every view showing its previous content.
        if (orderDetail != null) {
            var defaultIconId:Int = R.mipmap.car_quick_default
            if (OrderTypeUtil.isTaxi(orderDetail.businessType)) {
                defaultIconId = R.mipmap.car_taxi_default
            }
            var defaultHeadId:Int = R.mipmap.car_driver_head_default
            var driverPhoto: String? = orderDetail.driverPhoto
            if (driverPhoto == null) {
                driverPhoto = ""
            }
            var carPhoto: String? = orderDetail.carPhoto
            if (carPhoto == null) {
                carPhoto = ""
            }
            // the car photo is only shown when both photos are present
            if (orderDetail.driverPhoto == null || orderDetail.driverPhoto.isNullOrBlank()
                    || orderDetail.carPhoto == null || orderDetail.carPhoto.isNullOrBlank()) {
                carPhoto = ""
            }
            binding?.onlineDriverName?.text = orderDetail.driverName ?: ""
            PicassoUtil.picassoGlideRound(context, driverPhoto, defaultHeadId, binding?.onlineDriverHeadImg)
            PicassoUtil.picasso(context, carPhoto, defaultIconId, binding?.onlineDriverCarImg)
            binding?.onlineDriverType?.setBackgroundResource(orderDetail.serviceStyle.backgroundRes)
            binding?.onlineDriverType?.text = orderDetail.serviceName
            val context = context
            context?.let { binding?.onlineDriverType?.setTextColor(ContextCompat.getColor(it, orderDetail.serviceStyle.textColorRes)) }
            binding?.onlineDriverNum?.text = orderDetail.carNo
            var carBrand = orderDetail.carBrand
            var carModel = orderDetail.carModel
            var carColor = orderDetail.carColor
            carBrand = carBrand ?: ""
            carModel = carModel ?: ""
            carColor = carColor ?: ""
            // Missing parts become empty strings, so colour "Red", brand "X" and model "Y" give
            // "RedX·Y", while all three null give just "·".
            binding?.onlineCarType?.text = carColor + carBrand + "·" + carModel
            setOrderNum(orderDetail.driverOrderNum)
        }
    }

    fun setStarValue(score: String) {
        // Returns only when both rating views are missing; if just one exists, the other is
        // skipped through the safe calls.
        if (binding?.onlineDriverStartBar == null && binding?.onlineDriverStartValue == null) {
            return
        }
        val context = context
        if (context != null) {
            try {
                // A non-empty score passes the first test, so any numeric string, including "0",
                // is drawn; an empty or non-numeric score throws from toFloat and lands in the
                // catch.
                if (score.isNotEmpty() || score.toFloat() != DEFAULT_STATE.toFloat()) {
                    binding?.onlineDriverStartBar?.setImageBitmap(ImageUtil.getStarImage(score.toFloat(), 5, context))
                    binding?.onlineDriverStartValue?.text = score
                }
            } catch (e: NumberFormatException) {
                // An unparseable score is shown as a zero rating instead of leaving the old one.
                binding?.onlineDriverStartBar?.setImageBitmap(ImageUtil.getStarImage(0f, 5, context))
                binding?.onlineDriverStartValue?.text = "0"
            }
        }
    }

    fun interface OnDriverListener {
        fun onDriver()
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}

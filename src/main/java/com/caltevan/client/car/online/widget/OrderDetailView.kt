/*
 * Fills one order's detail card: state, provider, order number with a copy button, driver and car,
 * trip distance and duration, and either an offline notice or the fare breakdown plus invoice
 * button. setOrderDetail stores the order in result, and the click handlers set up in init read
 * result and listener only at click time, so they act on the latest order and listener. The
 * companion's formatDistance and formatAmount turn raw numeric strings into display text.
 */
package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarOrderDetailViewBinding
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.util.CarTextUtil
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.PicassoUtil
import com.caltevan.lib.util.SystemUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.bumptech.glide.Glide
import numeric.RoundUtil
import route.OrderState
import route.OrderStatus
import route.OrderType

class OrderDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true when the view is created, so the child views exist before
     * init wires their clicks.
     */
    private val binding: WidgetCarOrderDetailViewBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_order_detail_view, this, true, null)

    // 回调监听
    var listener: OrderDetailListener? = null

    /**
     * Kept so the copy and driver-call clicks use the current order.
     */
    var result: OrderDetailResult? = null

    init {
        RxViewUtils.clicks(binding.onlineOrderCopy) {
            SystemUtil.copyToClipBoard(context, this.result?.getOrderNo()) // 复制订单号
            ToastUtil.showShortToast(context, "订单号已复制")
        }
        RxViewUtils.clicks(binding.onlineOrderCallDriver) {
            listener?.onCall(this.result?.getDriverPhone()) // 拨打车主电话
        }
        binding.onlineOrderDriverLayout.setOnClickListener { // 查看司机详情
            listener?.onDriver()
        }
        RxViewUtils.clicks(binding.onlineOrderCallServer) {
            // Both call buttons use onCall; this one passes null, while the driver button passes
            // the order's driver phone.
            listener?.onCall(null) // 联系客服
        }
        RxViewUtils.clicks(binding.onlineOrderProblemReport) {
            listener?.onReport() // 问题申报
        }
        RxViewUtils.clicks(binding.onlineOrderCostQuestions) {
            listener?.onFeedBack() // 成本构成疑议
        }
        RxViewUtils.clicks(binding.onlineOrderTripLayout) {
            listener?.onAmount() // 显示详细的行程信息
        }
        RxViewUtils.clicks(binding.onlineOrderInvoice) {
            listener?.onInvoice() // 申请发票
        }
        // Refund comes from the amount child's own callback, not from a click on this view.
        binding.onlineOrderAmount.setOnOrderRefundListener {
            listener?.onRefund() // 退款
        }
    }

    @SuppressLint("")
    fun setOrderDetail(result: OrderDetailResult?) {
        this.result = result
        // A null result leaves every view with its previous content.
        this@OrderDetailView.result?.apply {
            binding.onlineOrderState.text = getStateType().getName()
            val provider = getProviderInfo()
            val name = provider?.providerName ?: ""
            val brand = getBrandName()
            binding.onlineOrderBrand.text = "$name-${brand}提供本次服务"
            // The brand icon loads only when the provider has a picture.
            provider?.providerPic?.let {
                Glide.with(context).load(it).into(binding.onlineOrderBrandIcon)
            }
            binding.onlineOrderNum.text = "" + getOrderNo()
            // Bounds are set by hand because setCompoundDrawables draws with the drawable's own
            // bounds; here that is a 12 dp square.
            val copyDrawable = ContextCompat.getDrawable(context, R.mipmap.car_copy_icon)
            copyDrawable?.setBounds(0, 0, Dip.dip2px(12), Dip.dip2px(12))
            binding.onlineOrderCopy.compoundDrawablePadding = Dip.dip2px(2)
            binding.onlineOrderCopy.setCompoundDrawables(copyDrawable, null, null, null)
            PicassoUtil.picassoGlideRound(context, getDriverHead() ?: "", R.mipmap.car_driver_head, binding.onlineOrderHead)
            binding.onlineOrderName.text = getDriverName() ?: ""
            binding.onlineOrderCarNum.text = getCarNumber() ?: ""
            binding.onlineOrderCarDec.text = "${getCarColor() ?: ""}${getCarBrand() ?: ""}${getCarModel() ?: ""}"
            binding.onlineOrderTripType.visibility = View.VISIBLE
            val logo = if (isReserve()) "" else ""
            binding.onlineOrderTripType.text = logo
            // No-charge orders show the address block and hide the invoice and cost-question
            // buttons.
            if (isNoCharge()) {
                binding.onlineOrderTripDec.text = "本单未产生费用"
                binding.onlineOrderAddress.visibility = View.VISIBLE
                binding.onlineOrderAddress.setDetailData(this)
                binding.onlineOrderInvoice.visibility = View.GONE
                binding.onlineOrderCostQuestions.visibility = View.GONE
            } else {
                val orderState = getOrderState()
                // Orders cancelled by the passenger or the driver show the distance and duration
                // from the cancellation instead of the trip totals.
                val cancel = orderState == OrderState.REVOKED || orderState == OrderState.DRIVER_REVOKED
                val distance: String
                val duration: String
                if (!isNoCharge() && cancel) {
                    distance = formatDistance(getCancelDistance())
                    duration = formatAmount("" + getCancelDuration())
                    binding.onlineOrderTripDec.text = "$distance${""}$duration"
                } else {
                    distance = formatDistance("" + getDistance())
                    // Duration goes through formatAmount, which formats it as minutes.
                    duration = formatAmount("" + getDuration())
                    binding.onlineOrderTripDec.text = "$distance${""}$duration"
                }
                val refund = isOrderStatus(OrderStatus.SERVICE_COMPLETED)
                val refunded = isOrderStatus(OrderStatus.REFUNDED)
                val type = OrderType.typeOf(getOrderTypeCode())
                // Offline orders show the offline notice; other orders show the fare breakdown,
                // expanded unless the status is COMPLETE.
                if (type == OrderType.OFFLINE) {
                    binding.onlineOrderOffline.visibility = View.VISIBLE
                    binding.onlineOrderOfflineTip.visibility = View.VISIBLE
                } else {
                    binding.onlineOrderAmount.visibility = View.VISIBLE
                    val pay = isOrderStatus(OrderStatus.COMPLETE)
                    binding.onlineOrderAmount.setExpandAmount(!pay)
                    binding.onlineOrderAmount.setOrderDetail(this)
                }
                // The invoice button is hidden once the order is service-completed or refunded,
                // and shown otherwise.
                if (refund || refunded) {
                    binding.onlineOrderInvoice.visibility = View.GONE
                } else {
                    binding.onlineOrderInvoice.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 订单详情的操作监听
     */
    interface OrderDetailListener {

        /**
         * 问题申报
         */
        fun onReport()

        /**
         * 查看行程金额信息
         */
        fun onAmount()

        /**
         * 意见反馈
         */
        fun onFeedBack()

        /**
         * 拨打电话
         */
        fun onCall(phone: String?)

        /**
         * 查看司机信息
         */
        fun onDriver()

        /**
         * 申请发票
         */
        fun onInvoice()

        /**
         * 退款
         */
        fun onRefund()
    }

    /**
     * Same effect as assigning listener directly; OrderBusinessView.setOrderListener calls it.
     */
    fun setOnOrderDetailListener(listener: OrderDetailListener) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Parses the string as meters. Only values above 1000 switch to kilometers, e.g. "2345"
         * becomes 2.345 before RoundUtil.round, while exactly "1000" stays in meters. In both
         * branches TextUtil.subZeroAndDot is applied to the number before the suffix is added.
         */
        fun formatDistance(distance: String): String {
            val meters = TextUtil.strToDouble(distance)
            return if (meters > 1000) {
                val dis = TextUtil.subZeroAndDot("" + RoundUtil.round(meters * 0.001))
                "${dis}${""}"
            } else {
                RoundUtil.round(meters)
                val dis = TextUtil.subZeroAndDot("" + meters)
                "${dis}${""}"
            }
        }

        /**
         * Parses the string, rounds it with RoundUtil.round, and truncates it to a Long for
         * CarTextUtil.formatMinutes; e.g. "12.6" is rounded first and then passed as whole
         * minutes.
         */
        fun formatAmount(amount: String): String {
            val mount = CarTextUtil.formatMinutes(RoundUtil.round(TextUtil.strToDouble(amount)).toLong())
            return "$mount${""}"
        }
    }
}

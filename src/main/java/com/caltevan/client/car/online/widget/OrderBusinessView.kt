/*
 * Shows the bottom-sheet panel of an online order screen, with the order detail and evaluation
 * views inside it and a row of map buttons above it. The panel's state and size come from
 * BottomSheetBehavior on the online_order_behavior view. After the first layout, a posted task
 * sizes the content and button margins from the root's height and registers a sheet callback.
 * Button clicks go to the OrderBusinessListener given in setOrderListener, and do nothing until it
 * is set. Each setOrderDetail call sets up the sheet again and picks its state from the order.
 */
package com.caltevan.client.car.online.widget


import h4.ServiceAreaInfo
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.base.data.global.CommentInfo
import com.caltevan.base.data.global.CommentedInfo
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarOrderBusinessViewBinding
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import route.OrderStatus

class OrderBusinessView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Assigned once in init; all later access still uses safe calls.
     */
    private var binding: WidgetCarOrderBusinessViewBinding? = null

    private var listener: OrderBusinessListener? = null

    /**
     * Replaced on every setBehavior call, so it always refers to the most recent setup of the
     * sheet.
     */
    private var behavior: BottomSheetBehavior<LinearLayout>? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.widget_car_order_business_view, this, true, null)
        setBehavior(BottomSheetBehavior.STATE_HALF_EXPANDED)
        // Posted so the root has been laid out; read earlier, its height would be 0.
        binding?.onlineOrderRoot?.post {
            val height = binding?.onlineOrderRoot?.height ?: 0
            if (height > 0) {
                binding?.onlineBusinessLayout?.minimumHeight = height
            }
            // Uses the same 0.6 factor as the half-expanded ratio, e.g. a 1000 px root gives a 600
            // px margin; a zero height gives 0, which setIconMargin ignores.
            val margin = (height * 0.6).toInt()
            setIconMargin(margin)
            val delegate = findViewById<View>(R.id.online_order_behavior)
            val bottomSheet = BottomSheetBehavior.from(delegate)
            // The callback is given this view and the computed margin.
            bottomSheet.addBottomSheetCallback(ServiceAreaInfo(this@OrderBusinessView, margin))
        }
        RxViewUtils.clicks(binding?.onlineOrderBack) {
            listener?.onBack()
        }
        RxViewUtils.clicks(binding?.onlineOrderLocation) {
            listener?.onLocation()
        }
        RxViewUtils.clicks(binding?.onlineOrderEmergency) {
            listener?.onEmergency()
        }
        RxViewUtils.clicks(binding?.onlineOrderPayBtn) {
            listener?.onPay()
        }
    }

    /**
     * Peek height is 45% of the screen height, e.g. 2000 px gives 900; the context must be an
     * Activity or the cast throws. With fit-to-contents off, half-expanded sits at 0.6 of the
     * parent, and the sheet can be dragged but not hidden.
     */
    private fun setBehavior(state: Int) {
        binding?.onlineOrderBehavior?.apply {
            behavior = BottomSheetBehavior.from(this)
            val dis = 0.45 * ScreenUtil.getScreenHeight(this@OrderBusinessView.context as Activity)
            behavior?.setPeekHeight(dis.toInt())
            behavior?.setFitToContents(false)
            behavior?.setHideable(false)
            behavior?.isDraggable = true
            behavior?.setHalfExpandedRatio(0.6f)
            behavior?.setState(state)
        }
    }

    /**
     * 设置图标高度
     */
    fun setIconMargin(margin: Int) {
        // Skips margins of zero or less; both casts assume the buttons sit in a RelativeLayout,
        // with location pinned bottom-right and emergency to the bottom only.
        if (margin > 0) {
            val locationLL = binding?.onlineOrderLocation?.layoutParams as RelativeLayout.LayoutParams
            locationLL.bottomMargin = margin
            locationLL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            locationLL.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding?.onlineOrderLocation?.layoutParams = locationLL
            val emergencyLL = binding?.onlineOrderEmergency?.layoutParams as RelativeLayout.LayoutParams
            emergencyLL.bottomMargin = margin
            emergencyLL.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding?.onlineOrderEmergency?.layoutParams = emergencyLL
        }
    }

    /**
     * Only the evaluation child is torn down here.
     */
    fun onDestroy() {
        binding?.onlineOrderEvaluate?.onDestroy()
    }

    /**
     * The detail child is shown even for a null result; the pay button and sheet state are updated
     * only when the result is non-null.
     */
    fun setOrderDetail(result: OrderDetailResult?) {
        binding?.onlineOrderDetail?.apply {
            visibility = View.VISIBLE
            setOrderDetail(result)
        }
        result?.apply {
            val status = isOrderStatus(OrderStatus.SERVICE_COMPLETED)
            val settle = isPayable()
            // Pay shows when the service is completed or the order is payable, e.g. a completed,
            // already-paid order still shows it.
            binding?.onlineOrderPayBtn?.visibility = if (status || settle) View.VISIBLE else View.GONE
            // No-charge orders collapse the sheet to its peek height; all others open
            // half-expanded.
            setBehavior(if (result.isNoCharge()) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HALF_EXPANDED)
        }
    }

    /**
     * Wires this panel's listener and hands the other two to the child views.
     */
    fun setOrderListener(businessListener: OrderBusinessListener, detailListener: OrderDetailView.OrderDetailListener, evaluateListener: OrderEvaluateView.OrderEvaluateListener) {
        this.listener = businessListener
        binding?.onlineOrderDetail?.apply {
            visibility = View.VISIBLE
            setOnOrderDetailListener(detailListener)
        }
        binding?.onlineOrderEvaluate?.setOnOrderEvaluateListener(evaluateListener)
    }

    /**
     * Makes the evaluation child visible before passing the comment data on.
     */
    fun setCommentContext(commentedInfo: CommentedInfo?, flag: Boolean) {
        binding?.onlineOrderEvaluate?.visibility = View.VISIBLE
        binding?.onlineOrderEvaluate?.setCommentContext(commentedInfo, flag)
    }

    fun setCommentTemplate(commentInfo: CommentInfo?) {
        binding?.onlineOrderEvaluate?.visibility = View.VISIBLE
        binding?.onlineOrderEvaluate?.setCommentTemplate(commentInfo)
    }

    fun setCommentResult(isSuccess: Boolean) {
        binding?.onlineOrderEvaluate?.setCommentResult(isSuccess)
    }

    interface OrderBusinessListener {

        /**
         * 返回事件
         */
        fun onBack()

        fun onLocation()

        fun onEmergency()

        fun onZoom(isBig: Boolean)

        /**
         * 支付事件
         */
        fun onPay()

    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}

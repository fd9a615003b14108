/*
 * A full-screen popup that lets the user pay an order directly, choose another payment route, pick
 * a member card or close it. Button presses and member-card events go to payListener, and both pay
 * choices carry the zeroAmount flag. updatePrice must run before a pay button is pressed so the
 * flag matches the shown price; until then the flag stays false.
 */
package com.caltevan.client.car.online.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.member.widget.MemberShiftDetailView.OnMemberListener
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.PopupCarOrderPayBinding
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.AppUtil
import com.caltevan.lib.util.TextUtil

class OnlinePayPopup(activity: Activity): PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    /**
     * Inflated without a parent and installed as the popup's contentView in init.
     */
    val binding = DataBindingUtil.inflate<PopupCarOrderPayBinding>(LayoutInflater.from(activity), R.layout.popup_car_order_pay, null,false)

    var orderDetail: OrderDetailResult? = null

    var payListener: OnPayListener? = null

    /**
     * Is true when the last payAmount passed to updatePrice was zero or less.
     */
    var zeroAmount = false

    init {
        isOutsideTouchable = true
        // With clipping disabled, the window can extend past the screen bounds.
        isClippingEnabled = false
        contentView = binding.root
        val params = binding.popupOnlinePayRoot.layoutParams as FrameLayout.LayoutParams
        // Places the panel a quarter of the screen height down; on a display 2000 pixels high,
        // topMargin is 500.
        params.topMargin = (activity.resources.displayMetrics.heightPixels) / 4
        binding.popupOnlinePayRoot.layoutParams = params

        AppUtil.isNavigationBarExist(activity,binding.root)

        RxViewUtils.clicks(binding.popupOnlinePayButton) {
            // While payListener is null, presses are dropped.
            payListener?.onPay(zeroAmount)
        }

        RxViewUtils.clicks(binding.popupOnlinePayOther) {
            payListener?.onOther(zeroAmount)
        }

        binding.popupOnlinePayMember.setMemberListener(object : OnMemberListener {
            override fun onShowRight(id: String, position: Int) {
                payListener?.onMemberCard(id, position)
            }

            override fun onChangeCheck(item: MemberLineResultG?) {
                payListener?.onCheckMemberCard(item)
            }
        })

        binding.popupOnlinePayClose.setOnClickListener {
            dismiss()
        }
    }

    fun updatePrice(payAmount:Double, otherAmount: Double){
        // For example, a payAmount of 0.0 gives true and 0.01 gives false.
        zeroAmount = payAmount <= DEFAULT_VALUE
        val amount = TextUtil.subDoubleText(payAmount)

        val payText = "直接支付${amount}元"

        binding.popupOnlinePayButton.text = payText

        var otherAmountText:String? = null
        // Only a positive other amount is passed on; for zero or less the text stays null. An
        // amount of 12.5 becomes the text "12.5".
        if (otherAmount > 0) {
            otherAmountText = "" + otherAmount
        }
        binding.popupOnlinePayAmount.refreshOrderPrice(amount,otherAmountText)
    }

    interface OnPayListener {
        fun onMemberCard(cardId: String, position: Int)
        fun onCheckMemberCard(choiceMember: MemberLineResultG?)
        fun onPay(isZero: Boolean)
        fun onOther(isZero: Boolean)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}

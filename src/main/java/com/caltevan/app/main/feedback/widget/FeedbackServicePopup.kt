/*
 * Shows a full-screen popup on the feedback screen with two choices, phone call and online
 * service. Each choice hands the current serviceTel to the listener and then dismisses the popup.
 * The caller sets serviceTel and listener before showing the popup. Both are read only when a
 * button is tapped, so later changes still take effect. Taps on the dimmed root and on the close
 * button dismiss the popup, while the inner panel swallows its own taps.
 */
package com.caltevan.app.main.feedback.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil

import com.caltevan.app.main.feedback.FeedbackActivity
import com.caltevan.base.data.global.ServiceTelG
import com.caltevan.gz.ticket.R
import com.caltevan.lib.util.AppUtil
import com.caltevan.ticket.util.RxViewUtils
import com.zh.carbyticket.databinding.PopupTicketFeedbackServiceBinding

class FeedbackServicePopup(activity: FeedbackActivity): PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT) {
    val binding: PopupTicketFeedbackServiceBinding =  DataBindingUtil.inflate<PopupTicketFeedbackServiceBinding>(LayoutInflater.from(activity),R.layout.popup_ticket_feedback_service,null,false) as PopupTicketFeedbackServiceBinding
    var serviceTel: ServiceTelG? = null
    var listener: OnFeedbackServiceListener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        isOutsideTouchable = false
        isClippingEnabled = false
        isFocusable = true
        contentView = binding.root


        AppUtil.isNavigationBarExist(activity, binding.popupFeedbackServiceLayout)


        RxViewUtils.clicks(binding.popupFeedbackServiceRoot) {
            dismiss()
        }
        // An empty handler makes the panel consume its own clicks, so a tap inside it does not
        // reach the root handler above and close the popup.
        RxViewUtils.clicks(binding.popupFeedbackServiceLayout) {}
        RxViewUtils.clicks(binding.popupFeedbackServiceClose) {
            dismiss()
        }
        RxViewUtils.clicks(binding.popupFeedbackServiceTel) {
            // With no listener set, the tap still dismisses the popup and does nothing else.
            listener?.onCall(serviceTel)
            dismiss()
        }
        RxViewUtils.clicks(binding.popupFeedbackServiceOnline) {
            listener?.onLine(serviceTel)
            dismiss()
        }
    }

    interface OnFeedbackServiceListener{
        /**
         * 电话
         */
        fun onCall(biz: ServiceTelG?)

        /**
         * 在线客服
         */
        fun onLine(biz: ServiceTelG?)
    }
}

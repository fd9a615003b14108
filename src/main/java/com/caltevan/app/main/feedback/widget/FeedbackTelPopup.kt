/*
 * Shows a full-screen popup listing SubTelG phone entries in a RecyclerView whose adapter is built
 * over the tels list. Because the adapter is created once, in init, entries come from changing
 * that same list and then refreshing the adapter. Row taps go to FeedbackTelItemClickListener,
 * which is given this popup. The listener field is exposed so an OnFeedbackTelListener can receive
 * onCall. Root and close taps dismiss the popup, while the panel swallows its own taps.
 */
package com.caltevan.app.main.feedback.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.app.main.feedback.FeedbackActivity
import com.caltevan.app.main.feedback.adapter.FeedbackTelAdapter
import com.caltevan.base.data.global.SubTelG
import com.caltevan.gz.ticket.R
import com.caltevan.lib.util.AppUtil
import com.zh.carbyticket.databinding.PopupTicketFeedbackTelBinding

class FeedbackTelPopup(activity: FeedbackActivity): PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT) {
    val binding: PopupTicketFeedbackTelBinding =  DataBindingUtil.inflate<PopupTicketFeedbackTelBinding>(LayoutInflater.from(activity),R.layout.popup_ticket_feedback_tel,null,false) as PopupTicketFeedbackTelBinding
    /**
     * Handed to FeedbackTelAdapter once in init, so the rows shown come from changing this
     * instance in place.
     */
    val tels: ArrayList<SubTelG> = ArrayList()
    var adapter: FeedbackTelAdapter? = null
    var listener: OnFeedbackTelListener? = null

    companion object{
        const val DEFAULT_VALUE = 0
    }

    init {
        isOutsideTouchable = false
        isClippingEnabled = false
        isFocusable = true
        contentView = binding.root


        AppUtil.isNavigationBarExist(activity, binding.popupFeedbackTelLayout)
        // The cast assumes the panel's parent is a FrameLayout. The top margin is 36% of screen
        // height, so a 2000 px tall screen gives 720 px and the panel starts a little above the
        // middle.
        val params = binding.popupFeedbackTelLayout.layoutParams as FrameLayout.LayoutParams
        params.topMargin = (activity.resources.displayMetrics.heightPixels*0.36).toInt()
        binding.popupFeedbackTelLayout.layoutParams = params


        binding.popupFeedbackTelRecycler.layoutManager = LinearLayoutManager(activity)
        adapter = FeedbackTelAdapter(tels)
        binding.popupFeedbackTelRecycler.adapter = adapter
        binding.popupFeedbackTelRecycler.isNestedScrollingEnabled = false
        binding.popupFeedbackTelRecycler.addOnItemTouchListener(FeedbackTelItemClickListener(this))


        binding.popupFeedbackTelClose.setOnClickListener {
            dismiss()
        }
        binding.popupFeedbackTelRoot.setOnClickListener {
            dismiss()
        }
        // An empty handler makes the panel consume its own taps, so they do not reach the root
        // listener, which would dismiss the popup.
        binding.popupFeedbackTelLayout.setOnClickListener {

        }
    }

    interface OnFeedbackTelListener{
        /**
         * 电话
         */
        fun onCall(tel: SubTelG)
    }

}

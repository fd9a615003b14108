/*
 * Full-screen popup for picking the passengers of an intercity car order, either to reschedule or
 * to refund them. The constructor builds the view once. updateForType then switches the titles,
 * the tip text and the adapter's mode, and refreshTickets refills the shared tickets list with
 * unrefunded tickets first. Pressing submit passes pendingTickets to the listener's onSubmit and
 * closes the popup. canRefund decides whether tickets start checked, and servicePhone is appended
 * to the refund tip with a CommonContentCallBack span.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.PopupCarCheckPassengerBinding
import com.caltevan.client.car.intercity.adapter.CarCheckPassengerAdapter
import com.caltevan.client.data.entity.car.TicketInfo
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.AppUtil
import route.RefundState as TicketState
import touch.RecyclerTouchListener

/**
 * The -1, -1 size is MATCH_PARENT for both width and height, so the root covers the whole window
 * and the panel sits inside it.
 */
class CarCheckPassengerPopup(private val activity: Activity,
                             private val canRefund: Boolean,
                             private val servicePhone: String): PopupWindow(-1,-1) {
    companion object {
        const val DEFAULT_MODE = 0
    }

    val binding: PopupCarCheckPassengerBinding
    val tickets: ArrayList<TicketInfo> = ArrayList()
    val pendingTickets: ArrayList<TicketInfo> = ArrayList()

    private var adapter: CarCheckPassengerAdapter? = null

    private var type: Int = DEFAULT_MODE
    var listener: OnCheckListListener? = null

    init {
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(activity),
                        R.layout.popup_car_check_passenger, null, false)
        isOutsideTouchable = false
        isClippingEnabled = false
        isFocusable = true
        contentView = binding.root
        AppUtil.isNavigationBarExist(activity, binding.vCarCheckLayout)
        val layoutParams = binding.vCarCheckLayout.layoutParams
        layoutParams as FrameLayout.LayoutParams
        val height = activity.resources.displayMetrics.heightPixels
        // The panel starts halfway down the screen, so on a 2000 px tall display its top margin is
        // 1000 px.
        layoutParams.topMargin = height / 2
        binding.vCarCheckLayout.layoutParams = layoutParams
        BaseLibUtil.setCustomBold(binding.tvCarCheckTitle)
        binding.vCarCheckRoot.setOnClickListener {
            dismiss()
        }
        // Swallows taps on the panel so they don't fall through to the root, whose click dismisses
        // the popup.
        binding.vCarCheckLayout.setOnClickListener {

        }
        binding.ivCarCheckClose.setOnClickListener {
            dismiss()
        }
        RxViewUtils.clicks(binding.tvCarCheckSubmit) {
            listener?.onSubmit(pendingTickets)
            dismiss()
        }
        binding.rvCarCheck.layoutManager = LinearLayoutManager(activity)
        adapter = CarCheckPassengerAdapter(tickets)
        binding.rvCarCheck.addOnItemTouchListener(RecyclerTouchListener(this))
        binding.rvCarCheck.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    fun updateForType(type: Int = DEFAULT_MODE) {
        this.type = type
        var mode = "退款"
        if (this.type == DEFAULT_MODE) {
            mode = "改签"
        }
        binding.tvCarCheckSubmit.text = "确认$mode"
        binding.tvCarCheckTitle.text = "请选择${mode}的乘客"
        binding.tvCarCheckTip.text = if (this.type == DEFAULT_MODE)
            "每人只能改签一次，请确认好行程"
        else {
            // A blank service phone becomes an empty string, so the span below covers 38..38 and
            // has zero length.
            val phone = servicePhone.let { return@let if (it.isBlank()) null else it } ?: ""
            // The phone number starts right after the 38-character notice text
            SpannableStringBuilder()
                    .append("退款金额预计在7个工作日内原路退回到你的账户中，若有\n任何疑问请拨打客服热线")
                    .append(phone).apply {
                        setSpan(CommonContentCallBack(this@CarCheckPassengerPopup, phone),
                                38, 38 + phone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        // LinkMovementMethod is what lets spans in the refund tip receive taps.
        binding.tvCarCheckTip.movementMethod = LinkMovementMethod.getInstance()
        adapter?.type = type
    }

    fun refreshTickets(list: List<TicketInfo>?) {
        // A null or empty list returns early and leaves the previously held tickets untouched.
        if (list.isNullOrEmpty()) return
        for (item in list) {
            // When refunds are not allowed every ticket starts checked, and otherwise all start
            // unchecked.
            item.isCheck = !canRefund
        }
        // Tickets not yet refunded come first
        val undoList = ArrayList<TicketInfo>()
        val doList = ArrayList<TicketInfo>()
        for (ticket in list) {
            if (!ticket.isTicketState(TicketState.REFUNDED)) {
                undoList.add(ticket)
            } else {
                doList.add(ticket)
            }
        }
        // Refills the same list instance the adapter was built with and keeps the relative order
        // within each group: [A refunded, B, C refunded] becomes [B, A, C].
        tickets.clear()
        tickets.addAll(undoList)
        tickets.addAll(doList)
    }

    interface OnCheckListListener {
        fun onSubmit(list: List<TicketInfo>)
        fun onCall(phone: String?)
    }
}

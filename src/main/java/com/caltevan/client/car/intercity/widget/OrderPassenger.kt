/*
 * Shows the passengers of an order as a count line and a collapsible list backed by
 * OrderPassengerAdapter. The adapter is built over the tickets list owned by this view, so
 * setPassengerList refills that list in place and then notifies the adapter. Taps on a row's seat
 * or QR element reach the listener as onSeat or onElectronic, and tapping the header toggles the
 * list.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.IncludeCarIntercityPassengerBinding
import com.caltevan.client.car.intercity.adapter.OrderPassengerAdapter
import com.caltevan.client.data.entity.car.TicketInfo

/**
 * 订单详情的乘车人：人数、乘车人列表（可收起）；点座位号看座位图，点二维码看电子票。
 */
class OrderPassenger @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Callbacks for row actions. onSeat gets the ticket's dispatch bill number, or empty text when
     * the ticket has none; onElectronic gets the row position.
     */
    interface OnChangeClickListener {
        fun onSeat(dispatchBillNo: String)
        fun onElectronic(position: Int)
    }

    private val binding: IncludeCarIntercityPassengerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_car_intercity_passenger, this, true)
    /**
     * This is the same instance the adapter holds, so it must be changed in place; replacing it
     * would leave the adapter on the old list.
     */
    private val tickets = ArrayList<TicketInfo>()
    private val adapter = OrderPassengerAdapter(tickets)
    private var listener: OnChangeClickListener? = null
    /**
     * Whether the list is open. The value survives setPassengerList, so a list the user collapsed
     * stays collapsed when data is refreshed.
     */
    private var expanded = true

    init {
        BaseLibUtil.setCustomBold(binding.intercityPassengerRealTitle)
        binding.intercityPassengerRecycler.layoutManager = LinearLayoutManager(context)
        binding.intercityPassengerRecycler.adapter = adapter
        binding.intercityPassengerRecycler.isNestedScrollingEnabled = false
        adapter.setOnItemChildClickListener { _, view, position ->
            val ticket = tickets.getOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.item_passenger_seat -> listener?.onSeat(ticket.shiftDispatchBillNo ?: "")
                R.id.item_passenger_qr -> listener?.onElectronic(position)
            }
        }
        binding.intercityPassengerLayout.setOnClickListener {
            expanded = !expanded
            binding.intercityPassengerDetailLayout.visibility = if (expanded) VISIBLE else GONE
            binding.intercityPassengerDown.rotation = if (expanded) 180f else 0f
        }
    }

    /**
     * @param hasCardNo 有乘车人证件号时才显示明细（非实名订单只有人数）
     * @param supportShowSeatNo "1" 时显示座位号
     */
    fun setPassengerList(list: List<TicketInfo>?, hasCardNo: Boolean, supportShowSeatNo: String?) {
        tickets.clear()
        list?.forEach {
            // The seat flag is written onto each ticket object itself, so the caller's list items
            // are modified.
            it.supportShowSeatNo = supportShowSeatNo
            tickets.add(it)
        }
        binding.intercityPassengerRealCount.text = "共${tickets.size}人"
        // Without card numbers, the detail list and the arrow both stay hidden, leaving only the
        // count, e.g. "共3人".
        binding.intercityPassengerDetailLayout.visibility = if (hasCardNo && expanded) VISIBLE else GONE
        binding.intercityPassengerDown.visibility = if (hasCardNo) VISIBLE else GONE
        adapter.notifyDataSetChanged()
    }

    fun setChangeClick(listener: OnChangeClickListener?) {
        this.listener = listener
    }
}

/*
 * Shows a fixed three-column grid of bus cities and reports the one picked. The constructor
 * inflates the layout, gives the recycler a 3-span GridLayoutManager with nested scrolling off,
 * attaches a SpecialTouchListener built with this view, and sets a BusSpecialAdapter built over
 * items. setFixList refills items in place and notifies the adapter; choiceItem looks a city up by
 * position and hands it to the OnSpecialListener. The adapter marks each city cell according to
 * the BusCityStatus whose code matches the city's location state.
 */
package com.caltevan.ticket.expand.bus.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import enums.BusCityStatus
import touch.SpecialTouchListener

class BusSpecialView : FrameLayout {

    /**
     * Handed to the adapter at construction; setFixList changes it in place instead of replacing
     * it, then notifies the adapter.
     */
    private val items = arrayListOf<BusCityInfo>()
    private var adapter: BusSpecialAdapter? = null
    private var listener: OnSpecialListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_special_fix, this, true)

        // The !! throws at construction if the inflated layout has no view with this id.
        val recyclerView = findViewById<RecyclerView>(R.id.widget_special_recycler)!!
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setLayoutManager(GridLayoutManager(context, 3))
        adapter = BusSpecialAdapter(context, items)
        recyclerView.addOnItemTouchListener(SpecialTouchListener(this))
        recyclerView.setAdapter(adapter)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFixList(list: List<BusCityInfo>?, onItemClickListener: OnSpecialListener?) {
        // This is element-wise list equality, so a new list with the same cities in the same order
        // skips the clear and refresh; a null list always differs and leaves the grid empty.
        if (items != list) {
            items.clear()
            if (list != null) {
                items.addAll(list)
            }
            adapter?.notifyDataSetChanged()
        }
        // The listener is replaced on every call, even when the data is unchanged, and passing
        // null removes it.
        listener = onItemClickListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun choiceItem(position: Int) {
        // With no listener the index is never evaluated, so nothing happens; with a listener, a
        // position outside items throws IndexOutOfBoundsException.
        listener?.onChoice(items[position])
    }

    interface OnSpecialListener {
        fun onChoice(choice: BusCityInfo)
    }

    internal inner class BusSpecialAdapter(var context: Context, list: List<BusCityInfo>?) : BaseQuickAdapter<BusCityInfo, BaseViewHolder>(R.layout.item_bus_city_tab, list) {

        override fun convert(holder: BaseViewHolder, info: BusCityInfo) {
            // Status whose code matches the city's location state; NONE when there is no state or no match
            var status = BusCityStatus.NONE
            val state = info.locationState
            if (state != null) {
                status = BusCityStatus.entries.firstOrNull { item -> item.code == state } ?: BusCityStatus.NONE
            }
            // The name falls back to an empty string when displayAlias is null, and the mark's
            // visibility depends only on whether the status is NOT_ACTIVATED or LOCATION_FAILED.
            holder.setText(R.id.city_special_name, info.displayAlias ?: "").setGone(R.id.city_special_mark, status === BusCityStatus.NOT_ACTIVATED || status === BusCityStatus.LOCATION_FAILED)
            if (status !== BusCityStatus.NONE) {
                // The mark text uses one fixed colour for LOCATION_FAILED and another for every
                // other non-NONE status, while the name takes the status's own colour resource.
                val textColor = Color.parseColor(if (status === BusCityStatus.LOCATION_FAILED) "#FF5A5A" else "#999999")
                holder.setTextColor(R.id.city_special_name, ContextCompat.getColor(context, status.colorRes))
                        .setText(R.id.city_special_mark, status.label)
                        .setTextColor(R.id.city_special_mark, textColor)
                        .setBackgroundRes(R.id.city_special_mark, R.drawable.shape_white_2)
            } else {
                // Holders are recycled, so the name colour is reset here; without it a cell reused
                // from a city with a status would keep that status colour.
                holder.setTextColor(R.id.city_special_name, ContextCompat.getColor(context, R.color.black))
            }
        }
    }
}

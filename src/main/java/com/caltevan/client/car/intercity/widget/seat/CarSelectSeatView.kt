/*
 * Custom seat picker. setSeatList transposes a nested seat list into one flat seatList and shows
 * it in a grid RecyclerView whose width depends on the column count and on the width given to
 * setWidgetWidth earlier. The adapter shares seatList, so every change is made in place and
 * followed by an adapter notification. Selection is read from each seat's seatStatus, and
 * setMaxCount trims selections above the limit.
 */
package com.caltevan.client.car.intercity.widget.seat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarSelectSeatViewBinding
import com.caltevan.client.data.bean.SeatBean
import com.caltevan.lib.util.Dip

import route.SeatStatus

import java.util.ArrayList

class CarSelectSeatView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    private val binding: WidgetCarSelectSeatViewBinding
    /**
     * The flat, column-transposed seats; the adapter below holds this same instance, so it is only
     * cleared and refilled, never replaced.
     */
    val seatList = ArrayList<SeatBean>()
    var maxCount = 0
        private set
    private var widgetWidth = 0
    var listener: OnSelectSeatListener? = null

    var adapter: SelectSeatAdapter? =
        SelectSeatAdapter(
            seatList,
            false
        )

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_select_seat_view, this, true)
        binding.vCarHeadRecycler.addOnItemTouchListener(
            CommonContentCallBack(this)
        )
    }

    // Number of seats currently in the selected state
    fun selectCount(): Int {
        return seatList.count { it.seatStatus == SeatStatus.SELECTED }
    }

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
        val seatData = getSeatData()
        if (seatData.size > maxCount) {
            // Trimming starts from the highest seat numbers: with maxCount 2 and seats 3, 5 and 7
            // selected, changeCount is 1 and only seat 7 has isCheck cleared and its cell redrawn.
            val changeCount = seatData.size - maxCount
            val list = seatList.sortedBy { it.seatNo }.asReversed()
            val changeSeatNo = list.filter { it.seatStatus == SeatStatus.SELECTED }.mapNotNull { it.seatNo }

            val buildList = changeSeatNo.take(changeCount)
            seatList.forEachIndexed { index, seatBean ->
                if (buildList.contains(seatBean.seatNo)) {
                    seatList[index].isCheck = false
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSeatList(list: List<List<SeatBean>>) {
        val width = list.size
        seatList.clear()
        val childSize = width
        if (childSize > 0) {
            var mList = emptyList<List<SeatBean>>()
            if (list.isNotEmpty() && list[0].isNotEmpty()) {
                // Each outer index becomes a grid column and inner lists are read from their end:
                // [[a,b],[c,d]] gives b,d,a,c, which is rows "b d" and "a c" in a 2-span grid.
                // Every inner list must be at least as long as list[0].
                mList = (list[0].size - 1 downTo 0).map { col ->
                    (list.indices).map { list[it][col] }
                }
            }
            mList.forEach {
                seatList.addAll(it)
            }
            binding.vCarHeadRecycler.layoutManager = GridLayoutManager(context, childSize)
            binding.vCarHeadRecycler.adapter = adapter
            val params = binding.vCarHeadRecycler.layoutParams
            // Beyond 8 columns each column gets an eighth of widgetWidth and the scroll bar is
            // shown; otherwise each gets 50dp, and the total is capped at widgetWidth.
            if (childSize > 8) {
                binding.vCarHeadScroll.isHorizontalScrollBarEnabled = true
                params?.width = widgetWidth / 8 * childSize
            } else {
                var parentWidth = childSize * Dip.dip2px(50)
                if (parentWidth > widgetWidth) {
                    parentWidth = widgetWidth
                }
                params?.width = parentWidth
                binding.vCarHeadScroll.isHorizontalScrollBarEnabled = false
            }
            binding.vCarHeadRecycler.layoutParams = params
        }
        // This also runs for an empty list, so seats that were cleared disappear.
        adapter?.notifyDataSetChanged()
    }

    fun getSeatData(): MutableList<SeatBean> {
        val list = ArrayList<SeatBean>()
        seatList.sortedBy { it.seatNo }.forEach {
            if (it.seatStatus == SeatStatus.SELECTED) {
                list.add(it)
            }
        }
        return list
    }

    fun setOnSelectSeatListener(listener: OnSelectSeatListener) {
        this.listener = listener
    }

    fun setWidgetWidth(width: Int) {
        // The stored width leaves out 55dp. It stays 0 until this is called, which would give the
        // grid zero width.
        widgetWidth = width - Dip.dip2px(55)
    }

    fun showSeatNo() {
        adapter?.isShowNo = true
    }

    interface OnSelectSeatListener {
        fun onChange()
    }
}

/*
 * Binds the tabs of a picker, reading each item as an IntercityTabItem: the selected tab gets a
 * white background and custom bold text, and the others a fixed non-white background.
 */
package com.caltevan.client.car.intercity.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import e5.IntercityTabItem

class IntercityTabAdapter(data: List<IntercityTabItem>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_car_select_tab, data) {

    public override fun convert(holder: BaseViewHolder, o: Any) {
        val item = o as IntercityTabItem
        val tabSpan = holder.getView<TextView>(R.id.popup_select_tab)
        tabSpan.text = item.text
        tabSpan.setBackgroundColor(if (item.isSelected) Color.WHITE else Color.parseColor("#F5F5F5"))
        // Unselected tabs explicitly reset the text paint to fill-and-stroke with zero stroke
        // width, so a recycled view gets the unselected styling on every bind.
        if (item.isSelected) {
            BaseLibUtil.setCustomBold(tabSpan)
        } else {
            val line = tabSpan.paint
            line?.style = Paint.Style.FILL_AND_STROKE
            line?.strokeWidth = 0f
        }
    }
}

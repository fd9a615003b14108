/*
 * Binds each area row in a list. A chosen item gets highlight text, a white background, a heavier
 * stroke and a selection marker tied to isChoice. Other rows get a grey background. Items matching
 * the areaCode literal tested below get larger text and a lighter stroke when not chosen.
 */
package com.caltevan.client.car.handy.adapter

import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.widget.TextView

import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.AreaInfo
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HandyAreaAdapter(list:MutableList<AreaInfo>): BaseQuickAdapter<AreaInfo, BaseViewHolder>(R.layout.item_handy_area, list) {
    public override fun convert(viewHolder: BaseViewHolder, item: AreaInfo) {
        var textColor = Color.parseColor(if (item.isChoice) "#2F7BF6" else "#333333")
        var bgColor = Color.parseColor(if (item.isChoice) "#FFFFFF"
        else if (item.areaCode == "")  "#F5F5F5" else "#F5F5F5")

        viewHolder.setGone(R.id.v_handy_select,item.isChoice)
            .setBackgroundColor(R.id.v_handy_layout, bgColor)
        var textView = viewHolder.getView<TextView>(R.id.tv_handy_area)
        // Text size is set in pixels converted from dp: 15 for items matching the areaCode test,
        // 13 for the rest.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(if (item.areaCode == "") 15 else 13).toFloat())
        // Selection wins over the areaCode test. Plain rows reset the paint to FILL with zero
        // stroke, because recycled views keep the previous row's paint.
        var strokeWidth = if (item.isChoice) {
            textView.paint.style = Paint.Style.FILL_AND_STROKE
            0.7f
        } else if (item.areaCode == "") {
            textView.paint.style = Paint.Style.FILL_AND_STROKE
            0.5f
        } else {
            textView.paint.style = Paint.Style.FILL
            0.0f
        }
        textView.paint.strokeWidth = strokeWidth
        textView.setTextColor(textColor)
        textView.text = item.areaName
    }
}

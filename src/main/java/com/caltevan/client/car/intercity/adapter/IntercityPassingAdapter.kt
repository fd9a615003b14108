/*
 * Draws one stop of a route timeline for each IntercityPassingBean: its time, its address, a
 * start, end or middle icon, and the connector lines above and below it. isHasTime sets how far
 * the vertical line sits from the row's start. The list field gives the last index. Both are read
 * only at bind time, so a change shows only after rows are rebound. Clicks on the location button
 * go to the adapter's child-click listener.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.caltevan.car.client.R
import com.caltevan.client.data.bean.IntercityPassingBean
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class IntercityPassingAdapter constructor(
    var context: Context,
    list: List<IntercityPassingBean>
) : BaseQuickAdapter<IntercityPassingBean, BaseViewHolder>(R.layout.item_car_intercity_passing, list) {
    /**
     * Only its size is used, to find the last row, so it has to hold the same rows as the
     * adapter's data.
     */
    var list = list
    var isHasTime = true

    public override fun convert(viewHolder: BaseViewHolder, item: IntercityPassingBean) {
        item.apply {
            val view = viewHolder.getView<View>(R.id.intercity_passing_line)
            var lp: ConstraintLayout.LayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            // 85dp leaves room for the time column, and 35dp is used when there is none. dip2px
            // turns the dp value into pixels.
            lp.marginStart = Dip.dip2px(if (isHasTime) 85 else 35)
            view?.layoutParams = lp

            // Smaller text when the time is shown as a range
            viewHolder.getView<TextView>(R.id.intercity_passing_time)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(if (time!=null && time!!.contains("-")) 12 else 15).toFloat())
            viewHolder.setText(R.id.intercity_passing_time, this?.time)
                .setText(R.id.intercity_passing_name, this?.address)
                .setGone(R.id.intercity_passing_location, this?.isPoint!!)
                .addOnClickListener(R.id.intercity_passing_location)

            var icon = viewHolder.getView<ImageView>(R.id.intercity_passing_icon)
            var tvName = viewHolder.getView<TextView>(R.id.intercity_passing_name)
            // Every branch sets the icon, padding and typeface, because recycled rows keep
            // whatever the previous binding left. Types 0 and 1 get bold names and unpadded icons.
            // Any other type gets a grey dot inset by 3dp.
            when (this?.type) {
                0 -> {
                    icon.setImageResource(R.mipmap.car_ic_up)
                    tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    icon.setPadding(0, 0, 0, 0)
                }
                1 -> {
                    icon.setImageResource(R.mipmap.car_ic_down)
                    tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    icon.setPadding(0, 0, 0, 0)
                }
                else -> {
                    tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    icon.setImageResource(R.drawable.car_cyclic_grey_1)
                    val padding = Dip.dip2px(3)
                    icon.setPadding(padding, padding, padding, padding)
                }
            }

            var upLine = viewHolder.getView<View>(R.id.intercity_passing_up_line)
            var downLine = viewHolder.getView<View>(R.id.intercity_passing_down_line)
            val position = viewHolder.layoutPosition
            if (position == 0) {
                upLine.visibility = View.GONE
                downLine.visibility = View.VISIBLE
            } else {
                // With four rows, count is 3, so only row 3 hides its down line, while row 0 hides
                // its up line.
                val count = list!!.size - 1
                upLine.visibility = View.VISIBLE
                if (position == count) {
                    downLine.visibility = View.GONE
                } else {
                    downLine.visibility = View.VISIBLE
                }
            }
        }
    }
}

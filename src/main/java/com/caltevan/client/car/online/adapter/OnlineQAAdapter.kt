/*
 * Binds question-and-answer rows into a list where tapping a row's header can open or close its
 * answer. Open rows are tracked by position in expandedPositions: toggle flips one position and
 * redraws that row, and reset forgets all open rows.
 */
package com.caltevan.client.car.online.adapter

import com.caltevan.base.data.global.CommonContentG
import com.caltevan.car.client.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineQAAdapter(list: List<Any>?) :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_car_price_qa, list) {

    /*已展开的位置*/
    val expandedPositions = ArrayList<Int>()

    override fun convert(holder: BaseViewHolder, item: Any) {
        val question = item as CommonContentG
        val isExpanded = expandedPositions.contains(holder.layoutPosition)
        holder
            .setText(R.id.tv_title, question.title)
            .setText(R.id.tv_content, question.content)
            .setGone(R.id.tv_content, isExpanded)
            .setImageResource(R.id.iv_indicator,
                if (isExpanded) R.mipmap.car_qa_indicator_up else R.mipmap.car_qa_indicator_down)
            .addOnClickListener(R.id.v_header)
            .setGone(R.id.v_split_line, holder.layoutPosition != itemCount - 1)
    }

    fun reset() {
        expandedPositions.clear()
    }

    fun toggle(position: Int) {
        if (expandedPositions.contains(position)) {
            expandedPositions.remove(position)
        } else {
            expandedPositions.add(position)
        }
        notifyItemChanged(position)
    }

}

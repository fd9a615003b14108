/*
 * Lists common problems by title, one row each, and checks each row's layout position against the
 * size of the list given at construction to find the last row. For three items, only position 2
 * counts as last, and the line view's visibility is set from that check, so the final row differs
 * from the others.
 */
package com.caltevan.app.main.feedback.adapter

import com.caltevan.base.data.dao.CommonContents
import com.caltevan.gz.ticket.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedbackProblemAdapter(var list: List<CommonContents>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_ticket_feedback_problem, list) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val problem = item as CommonContents
        val position = holder.layoutPosition
        val last = position == list.size -1
        holder.setText(R.id.item_ticket_problem_name,"${problem.title}")
                .setGone(R.id.item_ticket_problem_line,!last)
    }

}

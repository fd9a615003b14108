/*
 * Shows each SubTelG as one row with its tel and name; items arrive typed as Any and are cast
 * back, so any other type in the list throws ClassCastException.
 */
package com.caltevan.app.main.feedback.adapter

import com.caltevan.base.data.global.SubTelG
import com.caltevan.gz.ticket.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedbackTelAdapter(list: List<SubTelG>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_ticket_feedback_tel, list) {


    override fun convert(holder: BaseViewHolder, item: Any) {
        val sub = item as SubTelG
        holder.setText(R.id.item_feedback_tel,sub.tel)
                .setText(R.id.item_feedback_name,sub.name)
    }
}

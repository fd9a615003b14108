/*
 * Binds one ServiceTelG to each grid cell: its showText goes into the name view, and Glide loads
 * its iconPath into the image view. The same drawable is shown while the image loads and if it
 * fails. Items arrive typed as Any and are cast back, so any other type in the list throws
 * ClassCastException.
 */
package com.caltevan.app.main.feedback.adapter

import android.content.Context
import android.widget.ImageView
import com.caltevan.base.data.global.ServiceTelG
import com.caltevan.gz.ticket.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedbackBizAdapter(
    var context: Context,
    list: List<ServiceTelG>
) : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_ticket_feedback_biz,
    list
) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as ServiceTelG
        holder.setText(R.id.item_ticket_biz_name, item.showText)
        val bizImage = holder.getView<ImageView>(R.id.item_ticket_biz_image)
        val options = RequestOptions()
            .placeholder(R.drawable.ticket_cyclic_purple)
            .error(R.drawable.ticket_cyclic_purple)
        Glide.with(context)
            .load(item.iconPath)
            .apply(options)
            .into(bizImage)
    }

}

/*
 * Binds each BizOrders entry to an item view showing its name and an icon loaded from iconUrl
 * through GlideUtil.
 */
package com.caltevan.app.main.adapter

import android.content.Context
import android.widget.ImageView
import com.caltevan.base.data.dao.BizOrders
import com.caltevan.base.util.GlideUtil
import com.caltevan.gz.ticket.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OwnOrderAdapter(
    var context: Context,data:MutableList<BizOrders>
) : BaseQuickAdapter<BizOrders, BaseViewHolder>(R.layout.item_ticket_own_order, data) {

    /**
     * Every icon is loaded with the same grey shape drawable passed as the resource, whatever the
     * order entry is.
     */
    override fun convert(viewHolder: BaseViewHolder, item: BizOrders) {
        viewHolder.setText(R.id.item_ticket_own_order_text, item.name)
        val imageView: ImageView = viewHolder.getView(R.id.item_ticket_own_order_icon)
        GlideUtil.showImageWithGif(
            context, item.iconUrl, R.drawable.shape_grey_4, imageView)
    }
}

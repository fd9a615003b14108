/*
 * Renders bottom navigation entries. Each item's text colour, drawable resource and image URL are
 * taken from its selected set or its normal set, depending on item.isSelected, so the item's
 * selection state must be updated before the row is rebound.
 */
package com.caltevan.app.main.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.caltevan.base.util.GlideUtil
import com.caltevan.gz.ticket.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import n2.NavItem

class MainBottomAdapter(
    var context: Context, dataList: MutableList<NavItem>
) : BaseQuickAdapter<NavItem, BaseViewHolder>(R.layout.item_ticket_main_bottom,dataList) {

    /**
     * GlideUtil receives both the chosen URL and the chosen drawable resource for the icon view.
     */
    override fun convert(viewHolder: BaseViewHolder, item: NavItem) {
        val color = if (item.isSelected) item.selectedColor else item.normalColor
        viewHolder.setText(R.id.ticket_bottom_text, item.title).setTextColor(R.id.ticket_bottom_text, color)
        val iconView = viewHolder.getView<View>(R.id.ticket_bottom_image) as ImageView
        val imageRes = if (item.isSelected) item.selectedImageRes else item.normalImageRes
        val icon = if (item.isSelected) item.selectedImageUrl else item.normalImageUrl
        GlideUtil.showImageWithGif(context, icon, imageRes, iconView)
    }
}

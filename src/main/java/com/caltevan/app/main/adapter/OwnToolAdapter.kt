/*
 * Binds each NetCityMustItem to a tool item with its name and a local drawable; the constructor
 * accepts a null data list.
 */
package com.caltevan.app.main.adapter

import com.caltevan.gz.ticket.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import e5.NetCityMustItem

class OwnToolAdapter(data: MutableList<NetCityMustItem>?
): BaseQuickAdapter<NetCityMustItem, BaseViewHolder>(R.layout.item_ticket_own_tool, data) {

    /**
     * The icon is set straight from iconRes as a drawable resource id, with no remote loading.
     */
    override fun convert(viewHolder: BaseViewHolder, item: NetCityMustItem) {
        viewHolder.setText(R.id.item_ticket_own_tool_text, item.name)
            .setImageResource(R.id.item_ticket_own_tool_icon, item.iconRes)
    }
}

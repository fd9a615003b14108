/*
 * Lists hot bus lines, each with a name built by BusHotLineFormatter, a price formatted with
 * subZeroAndDot and a rise marker.
 */
package com.caltevan.ticket.expand.bus.adapter

import android.content.Context
import android.widget.TextView
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.HotLine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import hotline.BusHotLineFormatter

class BusHotLineAdapter(var context: Context, data: List<HotLine>) : BaseQuickAdapter<HotLine, BaseViewHolder>(
    R.layout.item_bus_hot_line,
    data
) {
    protected override fun convert(helper: BaseViewHolder, item: HotLine) {
        helper.getView<TextView>(R.id.bus_hot_line_name).setText(
            BusHotLineFormatter.getLineName(
                context, item
            )
        )

        // The rise view is gone only when getRise() equals the empty string; any other value,
        // including null, leaves it visible.
        helper.setText(R.id.bus_hot_line_price, TextUtil.subZeroAndDot(item.getPrice()))
            .setGone(R.id.bus_hot_line_rise, if ((item.getRise() == "")) true else false)
    }
}
